/*
 * Runs AdMob with AppLovin, AdColony and InMobi mediation for banner, interstitial and rewarded
 * ads, and reports each load, show and close to the adStatusChangeListener inherited from
 * BaseAdNetworkManager. initialize must run first. It builds the shared adRequest that every load
 * uses, and it starts an asynchronous consent check whose result is pushed to each mediated
 * network before adRequest is rebuilt. Each full-screen ad is held in a field from a successful
 * load until it is dismissed or fails to show, so a new load is needed before the next show. The
 * banner is an AdView found in the activity layout, kept across hide and load calls and destroyed
 * in onDestroy.
 */
package com.dorsario.app.footballclublogoquiz.ad

import android.app.Activity
import android.util.Log
import android.view.View
import com.applovin.mediation.AppLovinExtras
import com.applovin.mediation.ApplovinAdapter
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.dorsario.app.footballclublogoquiz.R
import com.google.ads.mediation.adcolony.AdColonyMediationAdapter
import com.google.ads.mediation.inmobi.InMobiConsent
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.jirbo.adcolony.AdColonyAdapter
import com.jirbo.adcolony.AdColonyBundleBuilder
import com.dalmerio.android.app.utils.ad.AdStatusChangeListener
import com.dalmerio.android.app.utils.ad.BaseAdNetworkManager
import org.json.JSONException
import org.json.JSONObject

class AdmobManager : BaseAdNetworkManager {

    /**
     * Set in requestConsentInformation and read again in the consent callbacks and in
     * loadConsentForm to check the current consentStatus.
     */
    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null

    /**
     * Built by createAdRequest, first from initialize and again after a successful consent update;
     * because the property is lateinit, any load method called before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adRequest : AdRequest
    /**
     * Points at the layout's AdView after loadBannerAd; hideBannerAd pauses it and onDestroy
     * destroys it.
     */
    private var bannerAd: AdView? = null
    /**
     * Non-null only between a successful load and the end of a show attempt; canShowInterstitialAd
     * and canShowRewardedVideoAd use this to tell whether an ad is ready.
     */
    private var interstitialAd: InterstitialAd? = null
    private var rewardedAd: RewardedAd? = null

    constructor() : super()

    constructor(adStatusChangeListener: AdStatusChangeListener) : super(adStatusChangeListener)

    override fun initialize(context: Activity) {
        AppLovinSdk.initializeSdk(context)

        // createAdRequest writes the test device IDs into the global request configuration, and
        // the builder below starts from that configuration via toBuilder, so the child-directed
        // tags are added on top of the test IDs rather than replacing them.
        createAdRequest()
        // The consent update finishes later in a callback; until then, loads use the request built
        // just above.
        requestConsentInformation(context)

        val configurationBuilder = MobileAds.getRequestConfiguration().toBuilder()

        // These tags apply to every request made after setRequestConfiguration, including requests
        // rebuilt after consent, because createAdRequest also starts from the current
        // configuration.
        configurationBuilder.setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
        configurationBuilder.setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
        configurationBuilder.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_PG)
        MobileAds.setRequestConfiguration(configurationBuilder.build())

        MobileAds.initialize(context)
    }

    override fun onDestroy() {
        bannerAd?.destroy()
        // Callbacks are detached before the references are dropped, so a late dismiss or failure
        // does not change fields or call the listener after teardown.
        interstitialAd?.fullScreenContentCallback = null
        rewardedAd?.fullScreenContentCallback = null

        bannerAd = null
        interstitialAd = null
        rewardedAd = null
    }

    override fun onResume(context: Activity) {
    }

    override fun finish() {
    }

    override fun loadInterstitialAd(context: Activity) {
        // Loads asynchronously with the ad unit ID from resources; a success replaces any stored
        // ad, and a failure also clears an ad stored earlier.
        InterstitialAd.load(context, context.getString(R.string.admobFullscreenId), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)

                interstitialAd = null
                adStatusChangeListener?.onInterstitialAdFailToLoad()
            }

            override fun onAdLoaded(loadedInterstitialAd: InterstitialAd) {
                super.onAdLoaded(loadedInterstitialAd)

                interstitialAd = loadedInterstitialAd
                adStatusChangeListener?.onInterstitialAdStatusChanged(true)
            }
        })
    }

    override fun canShowInterstitialAd(context: Activity): Boolean {
        // Both a live activity and a loaded ad are needed, so a show is never attempted on a
        // destroyed activity.
        return !context.isDestroyed && interstitialAd != null
    }

    override fun showInterstitialAd(context: Activity) {
        if (!canShowInterstitialAd(context))
            return

        // The callback is set before show so that either outcome, dismissal or failure, releases
        // the ad.
        interstitialAd?.apply {
            fullScreenContentCallback = object : FullScreenContentCallback() {

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                // After a dismissal the ad is discarded and the listener is told none is ready, so
                // the caller must call loadInterstitialAd before the next show.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()

                    interstitialAd?.fullScreenContentCallback = null
                    interstitialAd = null
                    adStatusChangeListener?.onInterstitialAdStatusChanged(false)
                }

                // A show failure is handled like a dismissal: the ad is dropped and the status
                // becomes false.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)

                    interstitialAd?.fullScreenContentCallback = null
                    interstitialAd = null
                    adStatusChangeListener?.onInterstitialAdStatusChanged(false)
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                }
            }
            show(context)
        }
    }

    override fun loadRewardedVideoAd(context: Activity) {
        // Mirrors loadInterstitialAd, using the rewarded ad unit ID and the rewarded listener
        // calls.
        RewardedAd.load(context, context.getString(R.string.admobRewardedId), adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)

                rewardedAd = null
                adStatusChangeListener?.onRewardedVideoAdFailToLoad()
            }

            override fun onAdLoaded(loadedRewardedVideoAd: RewardedAd) {
                super.onAdLoaded(loadedRewardedVideoAd)

                rewardedAd = loadedRewardedVideoAd
                adStatusChangeListener?.onRewardedVideoAdStatusChanged(true)
            }
        })
    }

    override fun canShowRewardedVideoAd(context: Activity): Boolean {
        return !context.isDestroyed && rewardedAd != null
    }

    override fun showRewardedVideoAd(context: Activity) {
        if (!canShowRewardedVideoAd(context))
            return

        rewardedAd?.apply {
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    super.onAdDismissedFullScreenContent()

                    rewardedAd?.fullScreenContentCallback = null
                    rewardedAd = null
                    adStatusChangeListener?.onRewardedVideoAdStatusChanged(false)
                    // The status change to false is reported before the close, so a listener
                    // handling the close already sees no rewarded ad ready.
                    adStatusChangeListener?.onRewardedVideoAdClosed()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when fullscreen content failed to show.
                    super.onAdFailedToShowFullScreenContent(adError)

                    rewardedAd?.fullScreenContentCallback = null
                    rewardedAd = null
                    adStatusChangeListener?.onRewardedVideoAdStatusChanged(false)
                    // A failure to show is reported through the same onRewardedVideoAdFailToLoad
                    // call used for a failed load, after the status change to false.
                    adStatusChangeListener?.onRewardedVideoAdFailToLoad()
                }
            }

            // The reward amount comes from the reward item the SDK passes to this listener and is
            // reported apart from the close callbacks.
            show(context, OnUserEarnedRewardListener() {
                // Handle the reward.
                adStatusChangeListener?.onRewardReceived(it.amount)
            })
        }
    }

    /**
     * The view's ad is paused, not destroyed (a destroyed AdView is not to be used again), and
     * bannerAd keeps the view. loadBannerAd looks the view up again, resumes it and makes it
     * visible; onDestroy destroys it.
     */
    override fun hideBannerAd(context: Activity) {
        bannerAd?.visibility = View.GONE
        bannerAd?.pause()
    }

    override fun loadBannerAd(context: Activity) {
        Log.d("quizdev", "Admob banner load")

        // If the layout has no view with this ID, findViewById returns null, bannerAd becomes
        // null, the apply block is skipped and the listener hears nothing.
        val bannerAdView = context.findViewById<AdView>(R.id.adMobBannerView)
        bannerAd = bannerAdView

        try {
            bannerAdView?.apply {

                visibility = View.VISIBLE
                // resume undoes the pause done by hideBannerAd, so a hidden banner can be shown
                // and reloaded without creating a new view.
                resume()
                // Each call replaces the listener and starts a new load with the shared adRequest.
                adListener = object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Log.d("quizdev", "AdMob banner load fail: ${loadAdError.message} - ${loadAdError.responseInfo}")

                        adStatusChangeListener?.onBannerAdFailToLoad()
                    }
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        Log.d("quizdev", "Admob Banner load success")

                        adStatusChangeListener?.onBannerAdStatusChanged(true)
                    }
                }
                loadAd(adRequest)
            }
        } catch (exception: Exception) {
            // An exception thrown while setting up or loading is reported the same way as a failed
            // load.
            exception.printStackTrace()
            adStatusChangeListener?.onBannerAdFailToLoad()
        }
    }

    override fun canShowBannerAd(context: Activity): Boolean {
        // Always true; whether a banner appears depends on loadBannerAd finding the view and the
        // load succeeding.
        return true
    }

    /**
     * A successful update marks every mediated network as consented unless consentStatus says the
     * user's answer is still required. A failed update marks them all as not consented.
     */
    private fun requestConsentInformation(context: Activity) {
        val params = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(null)
                .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(context)
        consentInformation?.requestConsentInfoUpdate(context, params, {
            // For example, a status of OBTAINED or NOT_REQUIRED gives true and REQUIRED gives
            // false; any other status, UNKNOWN included, also gives true.
            val consented = consentInformation?.consentStatus != ConsentInformation.ConsentStatus.REQUIRED
            updateInMobiConsent(consented)
            updateAdColonyConsent(consented)
            updateAppLovinConsent(context, consented)
            // Rebuilt so that later loads use a request made after the networks' consent was
            // updated.
            createAdRequest()

            // The form is loaded only when the platform reports one is available; whether it is
            // shown is decided in loadConsentForm.
            if (consentInformation?.isConsentFormAvailable == true) {
                loadConsentForm(context)
            }
        }, {
            updateInMobiConsent(false)
            updateAdColonyConsent(false)
            updateAppLovinConsent(context, false)
        })
    }

    private fun loadConsentForm(context: Activity) {
        UserMessagingPlatform.loadConsentForm(context, {
            consentForm = it

            // Only a REQUIRED status shows the form; for any other status the loaded form is kept
            // in consentForm but not shown.
            when (consentInformation?.consentStatus) {
                ConsentInformation.ConsentStatus.REQUIRED -> {
                    // Reload the form after it is dismissed
                    consentForm?.show(context, {
                        // Loading again after dismissal shows the form again only while the status
                        // is still REQUIRED, so the loop ends once the user's choice changes the
                        // status.
                        loadConsentForm(context)
                    })
                }
            }
        }, {
            // A failed form load drops the form and marks every network as not consented.
            consentForm = null
            updateInMobiConsent(false)
            updateAdColonyConsent(false)
            updateAppLovinConsent(context, false)
        })
    }

    private fun createAdRequest() {
        // Registered as test devices in the global request configuration, which initialize then
        // extends with its own tags.
        val devices = listOf("0FD43A6F861F88FBD82254789255BE94", "2E2B827AFDCF79A5293CCCA84393BF35")

        val configurationBuilder = MobileAds.getRequestConfiguration().toBuilder().setTestDeviceIds(devices)
        MobileAds.setRequestConfiguration(configurationBuilder.build())

        // Both popup flags are set before AdColonyBundleBuilder.build() is called below.
        AdColonyBundleBuilder.setShowPrePopup(false)
        AdColonyBundleBuilder.setShowPostPopup(false)

        val appLovinExtrasBundle = AppLovinExtras.Builder().build()

        val adRequestBuilder = AdRequest.Builder()
        adRequestBuilder
                .addNetworkExtrasBundle(AdColonyAdapter::class.java, AdColonyBundleBuilder.build())
                .addNetworkExtrasBundle(ApplovinAdapter::class.java, appLovinExtrasBundle)

        // Replaces the shared adRequest, so loads started after this use the new network extras.
        adRequest = adRequestBuilder.build()
    }

    private fun updateInMobiConsent(consented: Boolean) {
        val consentObject = JSONObject()
        try {
            // If put throws, the stack trace is printed and the object, possibly without both
            // keys, is still passed to InMobiConsent.
            consentObject.put("gdpr_consent_available", consented)
            consentObject.put("gdpr", if (consented) "1" else "0")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        InMobiConsent.updateGDPRConsent(consentObject)
    }

    private fun updateAdColonyConsent(consented: Boolean) {
        val adColonyAppOptions = AdColonyMediationAdapter.getAppOptions()
        // The same consented value sets both the GDPR framework flag and the consent string "1" or
        // "0".
        adColonyAppOptions.setPrivacyFrameworkRequired("GDPR", consented)
        adColonyAppOptions.setPrivacyConsentString("GDPR", if (consented) "1" else "0")
    }

    private fun updateAppLovinConsent(context: Activity, consented: Boolean) {
        AppLovinPrivacySettings.setHasUserConsent(consented, context)
        // Do-not-sell is set to true on every call, whatever the consent value.
        AppLovinPrivacySettings.setDoNotSell(true, context)
    }
}
