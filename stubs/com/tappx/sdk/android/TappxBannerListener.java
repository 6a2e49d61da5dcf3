// Stand-in for the Tappx SDK's TappxBannerListener: the banner events TappxBanner reports.
package com.tappx.sdk.android;

import androidx.annotation.Nullable;

public interface TappxBannerListener {
    void onBannerClicked(@Nullable TappxBanner banner);

    void onBannerCollapsed(@Nullable TappxBanner banner);

    void onBannerExpanded(@Nullable TappxBanner banner);

    void onBannerLoaded(@Nullable TappxBanner banner);

    void onBannerLoadFailed(@Nullable TappxBanner banner, @Nullable TappxAdError error);
}
