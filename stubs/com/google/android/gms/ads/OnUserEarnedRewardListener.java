// Stand-in for the AdMob SDK's OnUserEarnedRewardListener and its reward item (amount).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(@NonNull RewardItem rewardItem);

    final class RewardItem {
        private final int amount;

        public RewardItem(int amount) {
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }
    }
}
