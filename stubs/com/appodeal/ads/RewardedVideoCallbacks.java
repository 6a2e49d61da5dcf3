// Stand-in for the Appodeal SDK's RewardedVideoCallbacks: the rewarded video events Appodeal reports.
package com.appodeal.ads;

import androidx.annotation.Nullable;

public interface RewardedVideoCallbacks {
    void onRewardedVideoClicked();

    void onRewardedVideoClosed(boolean finished);

    void onRewardedVideoFinished(double amount, @Nullable String name);

    void onRewardedVideoLoaded(boolean isPrecache);

    void onRewardedVideoFailedToLoad();

    void onRewardedVideoShown();

    void onRewardedVideoShowFailed();

    void onRewardedVideoExpired();
}
