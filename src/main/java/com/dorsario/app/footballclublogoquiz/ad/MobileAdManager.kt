/*
 * Builds the app's ad manager on the shared base class, passing the `AdmobManager` and
 * `TappxManager` classes to the base initialization.
 */
package com.dorsario.app.footballclublogoquiz.ad

import android.app.Activity
import com.dalmerio.android.app.utils.ad.BaseMobileAdManager
import kotlin.random.Random

class MobileAdManager(activity: Activity) : BaseMobileAdManager(activity) {
    override fun loadRewardedAdAfterClose() = false
    override fun canShowRandomBannerAd() = true
    fun canShowRandomInterstitialAd(): Boolean {
        // `nextInt(10)` returns 0 through 9, so the check is true about once in ten calls.
        val randNumber = Random.nextInt(10)
        return (1 == randNumber)
    }

    fun initialize() {
        super.initialize(listOf(
            AdmobManager::class.java,
            TappxManager::class.java
        ))
    }
}
