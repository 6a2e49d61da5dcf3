// Stand-in for the Appodeal SDK's BannerCallbacks: the banner events Appodeal reports.
package com.appodeal.ads;

public interface BannerCallbacks {
    void onBannerClicked();

    void onBannerFailedToLoad();

    void onBannerLoaded(int height, boolean isPrecache);

    void onBannerShown();

    void onBannerShowFailed();

    void onBannerExpired();
}
