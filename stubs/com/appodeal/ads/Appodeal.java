// Stand-in for the Appodeal SDK's Appodeal: cache answers with a loaded ad and show with its events, all on the main thread; a rewarded video pays 10 before it closes.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.explorestack.consent.Consent;

import java.lang.ref.WeakReference;

public final class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER_VIEW = 2;
    public static final int REWARDED_VIDEO = 4;

    /**
     * The reward is fixed here. The real SDK reports the amount and currency set for the placement
     * on the Appodeal side.
     */
    private static final double REWARD_AMOUNT = 10;
    private static final String REWARD_NAME = "coins";

    private static int initializedTypes;
    private static int loadedTypes;
    private static int bannerViewId;
    private static WeakReference<View> shownBanner = new WeakReference<>(null);
    private static BannerCallbacks bannerCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    private Appodeal() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes, Consent consent) {
        initialize(activity, appKey, adTypes);
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initializedTypes = adTypes;
        loadedTypes = 0;
    }

    /**
     * The consent is dropped here, and the Consent passed to initialize is ignored too, whereas
     * the real SDK applies it to its ad networks.
     */
    public static void updateConsent(Consent consent) {
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    /** Nothing loads by itself here; only cache loads. */
    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void setBannerViewId(int viewId) {
        bannerViewId = viewId;
    }

    public static boolean isLoaded(int adType) {
        return (loadedTypes & adType) != 0;
    }

    public static boolean canShow(int adType) {
        return (initializedTypes & adType) != 0 && (adType == BANNER_VIEW || isLoaded(adType));
    }

    public static void cache(Activity activity, int adTypes) {
        post(() -> {
            loadedTypes |= adTypes & (INTERSTITIAL | REWARDED_VIDEO);
            if ((adTypes & INTERSTITIAL) != 0 && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialLoaded(false);
            }
            if ((adTypes & REWARDED_VIDEO) != 0 && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoLoaded(false);
            }
        });
    }

    public static void show(Activity activity, int adType) {
        if (adType == BANNER_VIEW) {
            View banner = activity.findViewById(bannerViewId);
            post(() -> showBanner(banner));
        } else if (adType == INTERSTITIAL) {
            boolean loaded = isLoaded(INTERSTITIAL);
            loadedTypes &= ~INTERSTITIAL;
            post(() -> {
                if (interstitialCallbacks == null) {
                    return;
                }
                if (loaded) {
                    interstitialCallbacks.onInterstitialShown();
                    interstitialCallbacks.onInterstitialClosed();
                } else {
                    interstitialCallbacks.onInterstitialShowFailed();
                }
            });
        } else if (adType == REWARDED_VIDEO) {
            boolean loaded = isLoaded(REWARDED_VIDEO);
            loadedTypes &= ~REWARDED_VIDEO;
            post(() -> {
                if (rewardedVideoCallbacks == null) {
                    return;
                }
                if (loaded) {
                    rewardedVideoCallbacks.onRewardedVideoShown();
                    rewardedVideoCallbacks.onRewardedVideoFinished(REWARD_AMOUNT, REWARD_NAME);
                    rewardedVideoCallbacks.onRewardedVideoClosed(true);
                } else {
                    rewardedVideoCallbacks.onRewardedVideoShowFailed();
                }
            });
        }
    }

    public static void destroy(int adTypes) {
        loadedTypes &= ~adTypes;
        View banner = shownBanner.get();
        if ((adTypes & BANNER_VIEW) != 0 && banner != null) {
            banner.setVisibility(View.GONE);
            shownBanner.clear();
        }
    }

    private static void showBanner(View banner) {
        if (banner == null) {
            if (bannerCallbacks != null) {
                bannerCallbacks.onBannerShowFailed();
            }
            return;
        }
        banner.setVisibility(View.VISIBLE);
        shownBanner = new WeakReference<>(banner);
        if (bannerCallbacks != null) {
            bannerCallbacks.onBannerLoaded(banner.getHeight(), false);
            bannerCallbacks.onBannerShown();
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
