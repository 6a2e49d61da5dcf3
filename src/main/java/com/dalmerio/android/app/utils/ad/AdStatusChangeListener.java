package com.dalmerio.android.app.utils.ad;

/**
 * Receives what an ad network reports about its interstitial, rewarded video and banner ads.
 */
public interface AdStatusChangeListener {
    void onInterstitialAdStatusChanged(boolean isLoaded);

    void onInterstitialAdFailToLoad();

    void onRewardedVideoAdStatusChanged(boolean isLoaded);

    void onRewardedVideoAdFailToLoad();

    void onRewardedVideoAdClosed();

    /**
     * Networks report the amount in their own number type (an int for AdMob, a double for Appodeal).
     */
    void onRewardReceived(Number amount);

    void onBannerAdStatusChanged(boolean isLoaded);

    void onBannerAdFailToLoad();
}
