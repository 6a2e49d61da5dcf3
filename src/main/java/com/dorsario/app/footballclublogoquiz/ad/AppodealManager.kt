/*
 * Connects the app's shared ad base class to the Appodeal SDK and its consent manager.
 * `initialize` first asks the consent manager for up-to-date consent. When that request answers,
 * it starts Appodeal with interstitial, banner and rewarded video, passing the consent if there is
 * one, and opens the consent dialog when one is required. Interstitial and rewarded video have
 * auto caching turned off, so they load only when `cache` is called explicitly, and their
 * callbacks report status to `adStatusChangeListener`. The `needToLoadBanner` flag lets `onResume`
 * show the banner again.
 */
package com.dorsario.app.footballclublogoquiz.ad

import android.app.Activity
import android.util.Log
import com.appodeal.ads.Appodeal
import com.appodeal.ads.BannerCallbacks
import com.appodeal.ads.InterstitialCallbacks
import com.appodeal.ads.RewardedVideoCallbacks
import com.dorsario.app.footballclublogoquiz.R
import com.explorestack.consent.Consent
import com.explorestack.consent.ConsentForm
import com.explorestack.consent.ConsentFormListener
import com.explorestack.consent.ConsentInfoUpdateListener
import com.explorestack.consent.ConsentManager
import com.explorestack.consent.exception.ConsentManagerException
import com.dalmerio.android.app.utils.ad.AdStatusChangeListener
import com.dalmerio.android.app.utils.ad.BaseAdNetworkManager

class AppodealManager : BaseAdNetworkManager {
    /**
     * Set to true by `loadBannerAd` and to false by `hideBannerAd`, including when a banner fails
     * to show; `onResume` shows the banner again only while this is true.
     */
    private var needToLoadBanner = false

    constructor() : super()
    constructor(adStatusChangeListener: AdStatusChangeListener) : super(adStatusChangeListener)

    override fun initialize(context: Activity) {
        // Consent is kept in shared preferences; `Appodeal.initialize` runs only from inside the
        // listener below, after the consent request has answered one way or the other.
        val consentManager: ConsentManager = ConsentManager.getInstance(context)
        consentManager.setStorage(ConsentManager.Storage.SHARED_PREFERENCE)
        consentManager.requestConsentInfoUpdate(
            context.getString(R.string.appodealAppKey),
            object : ConsentInfoUpdateListener {
                override fun onConsentInfoUpdated(consent: Consent?) {
                    initializeAppodealWithConsent(context, consent)
                    // Appodeal is already started with the current consent at this point; if the
                    // user changes it in the dialog, `onConsentFormClosed` hands the new value to
                    // `Appodeal.updateConsent`.
                    val isShowNeeded = consentManager.shouldShowConsentDialog() == Consent.ShouldShow.TRUE
                    if (isShowNeeded) {
                        requestConsentInfoDialog(context)
                    }
                }
                override fun onFailedToUpdateConsentInfo(exception: ConsentManagerException) {
                    Log.d("AdLog", "consent error ${exception.code} - ${exception.reason}")
                    // A failed consent lookup does not block ads: the SDK still starts, using the
                    // overload that takes no consent object.
                    initializeAppodealWithConsent(context, null)
                }
            }
        )
    }

    /**
     * Both branches register the same three ad types in one bitmask; only the consent argument
     * differs.
     */
    private fun initializeAppodealWithConsent(context: Activity, consent: Consent?) {
        if (consent != null) {
            Appodeal.initialize(
                context,
                context.getString(R.string.appodealAppKey),
                Appodeal.INTERSTITIAL or Appodeal.BANNER_VIEW or Appodeal.REWARDED_VIDEO,
                consent
            )
        } else {
            Appodeal.initialize(
                context,
                context.getString(R.string.appodealAppKey),
                Appodeal.INTERSTITIAL or Appodeal.BANNER_VIEW or Appodeal.REWARDED_VIDEO
            )
        }
        // Of the banner events, only show failures change state: the banner is destroyed,
        // `needToLoadBanner` is cleared, and the listener is told the banner failed to load.
        Appodeal.setBannerCallbacks(object : BannerCallbacks {
            override fun onBannerClicked() {}
            override fun onBannerFailedToLoad() {
                Log.d("AdLog", "Appodeal Banner fail to load")
            }
            override fun onBannerLoaded(height: Int, isPrecache: Boolean) {}
            override fun onBannerShown() {}
            override fun onBannerShowFailed() {
                Log.d("AdLog", "Appodeal Banner fail to show")
                hideBannerAd(context)
                adStatusChangeListener?.onBannerAdFailToLoad()
            }
            override fun onBannerExpired() {}
        })
        // These callbacks and the auto-cache settings are installed again on every `onResume`.
        initializeAppodealInterstitialAd()
        initializeAppodealRewardedVideoAd()
    }

    override fun onResume(context: Activity) {
        initializeAppodealInterstitialAd()
        initializeAppodealRewardedVideoAd()
        if (needToLoadBanner) {
            Appodeal.show(context, Appodeal.BANNER_VIEW)
        }
    }

    override fun finish() {
        // Destroys all three ad types; `onDestroy` below does nothing, so this is this class's
        // only teardown.
        Appodeal.destroy(Appodeal.INTERSTITIAL or Appodeal.BANNER_VIEW or Appodeal.REWARDED_VIDEO)
    }

    private fun initializeAppodealInterstitialAd() {
        // With auto caching off, nothing is fetched until `loadInterstitialAd` calls `cache`. Each
        // closed, failed or expired event reports the interstitial as unavailable (`false`).
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false)
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialClicked() {}
            override fun onInterstitialClosed() {
                adStatusChangeListener?.onInterstitialAdStatusChanged(false)
            }
            override fun onInterstitialLoaded(isPrecache: Boolean) {
                Log.d("AdLog", "appodeal interstitial loaded")
                adStatusChangeListener?.onInterstitialAdStatusChanged(true)
            }
            override fun onInterstitialFailedToLoad() {
                Log.d("AdLog", "appodeal interstitial not loaded")
                adStatusChangeListener?.onInterstitialAdStatusChanged(false)
                adStatusChangeListener?.onInterstitialAdFailToLoad()
            }
            override fun onInterstitialShown() {}
            override fun onInterstitialShowFailed() {
                adStatusChangeListener?.onInterstitialAdStatusChanged(false)
            }
            override fun onInterstitialExpired() {
                adStatusChangeListener?.onInterstitialAdStatusChanged(false)
            }
        })
    }

    override fun canShowInterstitialAd(context: Activity) = Appodeal.canShow(Appodeal.INTERSTITIAL)

    override fun loadInterstitialAd(context: Activity) {
        // Skips the cache request when an interstitial is already loaded, so repeated calls do not
        // start another load.
        if (!Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.cache(context, Appodeal.INTERSTITIAL)
        }
    }

    override fun showInterstitialAd(context: Activity) {
        // When Appodeal cannot show an interstitial, this returns silently and no listener
        // callback fires.
        if (Appodeal.canShow(Appodeal.INTERSTITIAL)) {
            Appodeal.show(context, Appodeal.INTERSTITIAL)
        }
    }

    private fun initializeAppodealRewardedVideoAd() {
        Appodeal.setAutoCache(Appodeal.REWARDED_VIDEO, false)
        Appodeal.setRewardedVideoCallbacks(object : RewardedVideoCallbacks {
            override fun onRewardedVideoClicked() {}
            // A close always reports the video as unavailable and closed, whether or not it was
            // watched to the end. The reward comes only through `onRewardedVideoFinished`.
            override fun onRewardedVideoClosed(finished: Boolean) {
                adStatusChangeListener?.onRewardedVideoAdStatusChanged(false)
                adStatusChangeListener?.onRewardedVideoAdClosed()
            }
            override fun onRewardedVideoFinished(amount: Double, name: String?) {
                // Only the reward amount is passed on; the reward name is dropped.
                adStatusChangeListener?.onRewardReceived(amount)
            }
            override fun onRewardedVideoLoaded(isPrecache: Boolean) {
                Log.d("AdLog", "appodeal rewarded loaded")
                adStatusChangeListener?.onRewardedVideoAdStatusChanged(true)
            }
            override fun onRewardedVideoFailedToLoad() {
                Log.d("AdLog", "appodeal rewarded not loaded")
                adStatusChangeListener?.onRewardedVideoAdStatusChanged(false)
                adStatusChangeListener?.onRewardedVideoAdFailToLoad()
            }
            override fun onRewardedVideoShown() {}
            override fun onRewardedVideoShowFailed() {
                adStatusChangeListener?.onRewardedVideoAdStatusChanged(false)
            }
            override fun onRewardedVideoExpired() {
                adStatusChangeListener?.onRewardedVideoAdStatusChanged(false)
            }
        })
    }

    override fun canShowRewardedVideoAd(context: Activity) = Appodeal.canShow(Appodeal.REWARDED_VIDEO)

    override fun loadRewardedVideoAd(context: Activity) {
        // Same rule as for interstitials: only request a cache when no rewarded video is loaded
        // yet.
        if (!Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
            Appodeal.cache(context, Appodeal.REWARDED_VIDEO)
        }
    }

    override fun showRewardedVideoAd(context: Activity) {
        if (Appodeal.canShow(Appodeal.REWARDED_VIDEO)) {
            Appodeal.show(context, Appodeal.REWARDED_VIDEO)
        }
    }

    override fun canShowBannerAd(context: Activity) = Appodeal.canShow(Appodeal.BANNER_VIEW)

    override fun hideBannerAd(context: Activity) {
        needToLoadBanner = false
        Appodeal.destroy(Appodeal.BANNER_VIEW)
    }

    override fun loadBannerAd(context: Activity) {
        Log.d("AdLog", "Appodeal loadBannerAd")
        needToLoadBanner = true
        // The banner is placed in the view with id `appodealBannerView` in the given activity. The
        // flag is set before showing, so `onResume` repeats the show.
        Appodeal.setBannerViewId(R.id.appodealBannerView)
        Appodeal.show(context, Appodeal.BANNER_VIEW)
    }

    /**
     * `consentFormListener` refers to the local `consentForm`, which is assigned only after the
     * listener is built. Loading then calls `onConsentFormLoaded`, which shows the dialog only if
     * the activity is neither finishing nor destroyed.
     */
    private fun requestConsentInfoDialog(context: Activity) {
        // Assigned after the listener is built; the listener reads it once the form has loaded
        var consentForm: ConsentForm? = null
        val consentFormListener: ConsentFormListener = object : ConsentFormListener {
            override fun onConsentFormLoaded() {
                if (!context.isFinishing && !context.isDestroyed) {
                    consentForm?.showAsDialog()
                }
            }
            override fun onConsentFormOpened() {}
            override fun onConsentFormClosed(consent: Consent) {
                Log.d("AdLog", "onConsentFormClosed")
                Appodeal.updateConsent(consent)
            }
            override fun onConsentFormError(error: ConsentManagerException) {
                Log.d("AdLog", "onConsentFormError: ${error.reason}")
            }
        }
        consentForm = ConsentForm.Builder(context)
            .withListener(consentFormListener)
            .build()
        // `consentForm` was assigned on the line above, so the assertion holds; `load` only starts
        // loading the form, and showing it waits for the listener.
        consentForm!!.load()
    }

    /**
     * All Appodeal cleanup happens in `finish`.
     */
    override fun onDestroy() {}
}
