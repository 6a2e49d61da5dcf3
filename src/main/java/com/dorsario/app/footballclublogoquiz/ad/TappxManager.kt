/*
 * Tappx supports only banners here. Interstitial and rewarded requests report failure to the
 * listener at once, and their `canShow` checks return false. The banner is created in the
 * activity's `footerBar` FrameLayout, centered, with smart size, and its load failures go to the
 * listener. `initialize` denies personal-information consent, and hiding or destroying detaches
 * the listener and destroys the banner.
 */
package com.dorsario.app.footballclublogoquiz.ad

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dorsario.app.footballclublogoquiz.R
import com.tappx.sdk.android.Tappx
import com.tappx.sdk.android.TappxAdError
import com.tappx.sdk.android.TappxBanner
import com.tappx.sdk.android.TappxBannerListener
import com.dalmerio.android.app.utils.ad.AdStatusChangeListener
import com.dalmerio.android.app.utils.ad.BaseAdNetworkManager

class TappxManager : BaseAdNetworkManager {
    /**
     * Stays null until `loadBannerAd` finds `footerBar`; the safe calls in `hideBannerAd` and
     * `onDestroy` then do nothing.
     */
    private var tappxBanner: TappxBanner? = null
    constructor() : super()
    constructor(adStatusChangeListener: AdStatusChangeListener) : super(adStatusChangeListener)

    override fun initialize(context: Activity) {
        // Tappx is set to deny personal-information consent on every initialize, without checking
        // any user choice.
        Tappx.getPrivacyManager(context).denyPersonalInfoConsent()
    }

    override fun onDestroy() {
        tappxBanner?.setListener(null)
        tappxBanner?.destroy()
    }

    override fun loadInterstitialAd(context: Activity) {
        // There is no Tappx interstitial here, so a load request is answered with an immediate
        // failure callback; the other interstitial and rewarded methods do the same.
        adStatusChangeListener?.onInterstitialAdFailToLoad()
    }

    override fun showInterstitialAd(context: Activity) {
        adStatusChangeListener?.onInterstitialAdFailToLoad()
    }

    override fun loadRewardedVideoAd(context: Activity) {
        adStatusChangeListener?.onRewardedVideoAdFailToLoad()
    }

    override fun showRewardedVideoAd(context: Activity) {
        adStatusChangeListener?.onRewardedVideoAdFailToLoad()
    }

    override fun hideBannerAd(context: Activity) {
        // The banner is hidden and destroyed, but the view stays in `footerBar` and the field
        // keeps its reference.
        tappxBanner?.visibility = View.GONE
        tappxBanner?.setListener(null)
        tappxBanner?.destroy()
    }

    override fun loadBannerAd(context: Activity) {
        // If the activity has no `footerBar`, no banner is created and no failure is reported.
        val footerBar = context.findViewById<FrameLayout>(R.id.footerBar)
        footerBar?.let {
            // Each call creates a new banner and stores it in the field that `hideBannerAd` and
            // `onDestroy` act on.
            tappxBanner = TappxBanner(context, context.getString(R.string.tapxxAppKey))
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.CENTER
            tappxBanner?.layoutParams = params
            // The listener is attached before `loadAd`, so a failure during the first load reaches
            // `adStatusChangeListener`.
            tappxBanner?.setListener(object : TappxBannerListener {
                override fun onBannerClicked(banner: TappxBanner?) {}
                override fun onBannerCollapsed(banner: TappxBanner?) {}
                override fun onBannerExpanded(banner: TappxBanner?) {}
                override fun onBannerLoaded(banner: TappxBanner?) {}
                override fun onBannerLoadFailed(banner: TappxBanner?, error: TappxAdError?) {
                    Log.d("AdLog", "Tappx banner load fail: ${error?.name}")
                    adStatusChangeListener?.onBannerAdFailToLoad()
                }
            })
            tappxBanner?.setAdSize(TappxBanner.AdSize.SMART_BANNER)
            // The banner is added to the layout before loading, and centered by its `FrameLayout`
            // gravity.
            footerBar.addView(tappxBanner)
            tappxBanner?.loadAd()
        }
    }

    override fun canShowInterstitialAd(context: Activity) = false

    override fun canShowRewardedVideoAd(context: Activity) = false

    /**
     * Always true, even before a banner exists; whether one appears depends on `loadBannerAd`
     * finding `footerBar`.
     */
    override fun canShowBannerAd(context: Activity) = true

    override fun onResume(context: Activity) {}

    override fun finish() {}
}
