package com.dalmerio.android.app.utils.ad;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Drives a list of ad networks for one activity. Each request goes to the networks in the list's
 * order: when a network reports a failure, the next one is tried.
 */
public abstract class BaseMobileAdManager implements AdStatusChangeListener {
    private final Activity activity;
    private final List<BaseAdNetworkManager> adNetworkManagers = new ArrayList<>();
    private final Random random = new Random();
    private final MutableLiveData<Boolean> interstitialAdLoadedLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> rewardedAdLoadedLiveData = new MutableLiveData<>();
    @Nullable
    private Function0<Unit> onRewardedReceived;

    private int interstitialAdIndex = 0;
    private int rewardedVideoAdIndex = 0;
    private int bannerAdIndex = 0;
    private int bannerAdTriedCount = 0;

    public BaseMobileAdManager(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * Whether the next rewarded ad is loaded as soon as one closes.
     */
    protected abstract boolean loadRewardedAdAfterClose();

    /**
     * Whether the banner starts at a random network of the list instead of the first one.
     */
    protected abstract boolean canShowRandomBannerAd();

    /**
     * Creates each network with this manager as its listener, then initializes it. A class that
     * cannot be created is left out.
     */
    public void initialize(@NonNull List<Class<? extends BaseAdNetworkManager>> adNetworkManagerClasses) {
        for (Class<? extends BaseAdNetworkManager> adNetworkManagerClass : adNetworkManagerClasses) {
            try {
                BaseAdNetworkManager adNetworkManager = adNetworkManagerClass
                        .getConstructor(AdStatusChangeListener.class)
                        .newInstance(this);
                adNetworkManager.initialize(activity);
                adNetworkManagers.add(adNetworkManager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @NonNull
    public LiveData<Boolean> getInterstitialAdLoadedLiveData() {
        return interstitialAdLoadedLiveData;
    }

    @NonNull
    public LiveData<Boolean> getRewardedAdLoadedLiveData() {
        return rewardedAdLoadedLiveData;
    }

    @Nullable
    public Function0<Unit> getOnRewardedReceived() {
        return onRewardedReceived;
    }

    public void setOnRewardedReceived(@Nullable Function0<Unit> onRewardedReceived) {
        this.onRewardedReceived = onRewardedReceived;
    }

    public void onResume() {
        for (BaseAdNetworkManager adNetworkManager : adNetworkManagers) {
            adNetworkManager.onResume(activity);
        }
    }

    public void onDestroy() {
        for (BaseAdNetworkManager adNetworkManager : adNetworkManagers) {
            adNetworkManager.onDestroy();
        }
    }

    public void finish() {
        for (BaseAdNetworkManager adNetworkManager : adNetworkManagers) {
            adNetworkManager.finish();
        }
    }

    //region Interstitial
    public void loadInterstitialAd() {
        loadInterstitialAd(0);
    }

    /**
     * Past the end of the list every network has failed, and the ad is reported as not loaded.
     */
    private void loadInterstitialAd(int index) {
        interstitialAdIndex = index;
        if (index < adNetworkManagers.size()) {
            adNetworkManagers.get(index).loadInterstitialAd(activity);
        } else {
            interstitialAdLoadedLiveData.setValue(false);
        }
    }

    public boolean canShowInterstitialAd() {
        for (BaseAdNetworkManager adNetworkManager : adNetworkManagers) {
            if (adNetworkManager.canShowInterstitialAd(activity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the ad of the first network in the list that has one ready.
     */
    public void showInterstitialAd() {
        for (BaseAdNetworkManager adNetworkManager : adNetworkManagers) {
            if (adNetworkManager.canShowInterstitialAd(activity)) {
                adNetworkManager.showInterstitialAd(activity);
                return;
            }
        }
    }

    @Override
    public void onInterstitialAdStatusChanged(boolean isLoaded) {
        interstitialAdLoadedLiveData.setValue(isLoaded);
    }

    @Override
    public void onInterstitialAdFailToLoad() {
        loadInterstitialAd(interstitialAdIndex + 1);
    }
    //endregion Interstitial

    //region Rewarded Video
    public void loadRewardedVideoAd() {
        loadRewardedVideoAd(0);
    }

    private void loadRewardedVideoAd(int index) {
        rewardedVideoAdIndex = index;
        if (index < adNetworkManagers.size()) {
            adNetworkManagers.get(index).loadRewardedVideoAd(activity);
        } else {
            rewardedAdLoadedLiveData.setValue(false);
        }
    }

    public void showRewardedVideoAd() {
        for (BaseAdNetworkManager adNetworkManager : adNetworkManagers) {
            if (adNetworkManager.canShowRewardedVideoAd(activity)) {
                adNetworkManager.showRewardedVideoAd(activity);
                return;
            }
        }
    }

    @Override
    public void onRewardedVideoAdStatusChanged(boolean isLoaded) {
        rewardedAdLoadedLiveData.setValue(isLoaded);
    }

    @Override
    public void onRewardedVideoAdFailToLoad() {
        loadRewardedVideoAd(rewardedVideoAdIndex + 1);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (loadRewardedAdAfterClose()) {
            loadRewardedVideoAd();
        }
    }

    /**
     * The amount is not passed on; the app decides what a watched video is worth.
     */
    @Override
    public void onRewardReceived(Number amount) {
        if (onRewardedReceived != null) {
            onRewardedReceived.invoke();
        }
    }
    //endregion Rewarded Video

    //region Banner
    public void loadBannerAd() {
        if (adNetworkManagers.isEmpty()) {
            return;
        }
        bannerAdIndex = canShowRandomBannerAd() ? random.nextInt(adNetworkManagers.size()) : 0;
        bannerAdTriedCount = 1;
        adNetworkManagers.get(bannerAdIndex).loadBannerAd(activity);
    }

    @Override
    public void onBannerAdStatusChanged(boolean isLoaded) {
        // A loaded banner is already on screen; nothing else to do.
    }

    /**
     * The failed banner is hidden and the next network, wrapping round to the start of the list,
     * loads one, until every network has been tried once.
     */
    @Override
    public void onBannerAdFailToLoad() {
        if (adNetworkManagers.isEmpty()) {
            return;
        }
        adNetworkManagers.get(bannerAdIndex).hideBannerAd(activity);
        if (bannerAdTriedCount < adNetworkManagers.size()) {
            bannerAdTriedCount++;
            bannerAdIndex = (bannerAdIndex + 1) % adNetworkManagers.size();
            adNetworkManagers.get(bannerAdIndex).loadBannerAd(activity);
        }
    }
    //endregion Banner
}
