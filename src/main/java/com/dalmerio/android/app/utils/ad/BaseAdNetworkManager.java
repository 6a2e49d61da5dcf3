/*
 * Sets the contract for one ad network adapter: lifecycle hooks plus load, readiness check and
 * show or hide steps for interstitial, rewarded video and banner ads, with outcomes reported to
 * the stored listener.
 */
package com.dalmerio.android.app.utils.ad;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One ad network. Its results are reported to the adStatusChangeListener, which is null when the
 * manager was made without one.
 */
public abstract class BaseAdNetworkManager {
    @Nullable
    private AdStatusChangeListener adStatusChangeListener;

    public BaseAdNetworkManager() {
    }

    /**
     * BaseMobileAdManager builds adapters by reflection through this constructor, so any subclass
     * it uses needs a public one taking only the listener.
     */
    public BaseAdNetworkManager(@NonNull AdStatusChangeListener adStatusChangeListener) {
        this.adStatusChangeListener = adStatusChangeListener;
    }

    @Nullable
    public AdStatusChangeListener getAdStatusChangeListener() {
        return adStatusChangeListener;
    }

    public abstract void initialize(@NonNull Activity context);

    public abstract void onResume(@NonNull Activity context);

    public abstract void onDestroy();

    public abstract void finish();

    public abstract void loadInterstitialAd(@NonNull Activity context);

    public abstract boolean canShowInterstitialAd(@NonNull Activity context);

    public abstract void showInterstitialAd(@NonNull Activity context);

    public abstract void loadRewardedVideoAd(@NonNull Activity context);

    public abstract boolean canShowRewardedVideoAd(@NonNull Activity context);

    public abstract void showRewardedVideoAd(@NonNull Activity context);

    public abstract void loadBannerAd(@NonNull Activity context);

    public abstract boolean canShowBannerAd(@NonNull Activity context);

    /**
     * BaseMobileAdManager calls this on the failing network before moving its banner to the next
     * one.
     */
    public abstract void hideBannerAd(@NonNull Activity context);
}
