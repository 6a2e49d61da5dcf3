package com.dorsario.app.footballclublogoquiz

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.lifecycle.LiveData
import com.developer.kalert.KAlertDialog
import com.dorsario.app.footballclublogoquiz.ad.AdmobManager
import com.dorsario.app.footballclublogoquiz.ad.AppodealManager
import com.dorsario.app.footballclublogoquiz.ad.MobileAdManager
import com.dorsario.app.footballclublogoquiz.ad.TappxManager
import com.dorsario.app.footballclublogoquiz.ui.levellist.LevelListActivity
import com.dorsario.app.footballclublogoquiz.ui.start.StartActivity
import com.tappx.sdk.android.TappxBanner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdTest {
    @Before
    fun setUp() = Player.prepare()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun <T> record(data: LiveData<T>) = mutableListOf<T>().also { values -> data.observeForever { values.add(it) } }

    @Test
    fun bannerInTheFooterAndInterstitialsOnListsAndLogoChanges() = with(Player) {
        val start = start(StartActivity::class.java)
        val footer = start.findViewById<ViewGroup>(R.id.footerBar)!!
        // the banner starts at a random network of the list: AdMob's view or a Tappx banner
        assertNotEquals(footer.findViewById<View>(R.id.adMobBannerView)!!.isShown, footer.children.any { it is TappxBanner })

        runBlocking { app.settingsRepository.setTooltipViewed(true) }
        // recorded from the first resume on, which may try one already
        val levels = Robolectric.buildActivity(LevelListActivity::class.java).create()
        val listAd = record(ads(levels.get()).interstitialAdLoadedLiveData)
        levels.start().postCreate(null).resume().visible()
        Host.settle()
        // one return to the list in ten or so tries an interstitial: loaded, shown, closed
        repeat(300) { if (listAd.isEmpty()) levels.pause().resume().also { idle() } }
        assertEquals(listOf(true, false), listAd)

        val play = openPlay()
        val changeAd = record(ads(play).interstitialAdLoadedLiveData)
        repeat(30) {
            if (changeAd.isEmpty()) {
                play.findViewById<View>(if (play.findViewById<View>(R.id.btnNextLogo)!!.isShown) R.id.btnNextLogo else R.id.btnPreviousLogo)!!.performClick()
                (dialog as? KAlertDialog)?.takeIf { it.isShowing }?.window?.decorView?.let { yes(it) }?.performClick()
                Host.settle()
            }
        }
        assertEquals(listOf(true, false), changeAd)
    }

    private fun yes(view: View): View? =
        Host.textViews(view).firstOrNull { it is Button && it.text == Player.app.getString(R.string.yes) }

    @Test
    fun aFailingNetworkHandsTheRequestToTheNextOne() = with(Player) {
        val start = start(StartActivity::class.java)
        val tappxFirst = MobileAdManager(start).apply { initialize(listOf(TappxManager::class.java, AdmobManager::class.java)) }
        val interstitial = record(tappxFirst.interstitialAdLoadedLiveData)
        tappxFirst.loadInterstitialAd() // Tappx has none and says so at once
        idle()
        assertEquals(listOf(true), interstitial)
        assertTrue(tappxFirst.canShowInterstitialAd())
        tappxFirst.showInterstitialAd()
        idle()
        assertEquals(listOf(true, false), interstitial)

        // Appodeal's manager is a network it takes as well; its reward reaches onRewardedReceived
        val appodealNext = MobileAdManager(start).apply { initialize(listOf(TappxManager::class.java, AppodealManager::class.java)) }
        idle()
        var rewards = 0
        appodealNext.onRewardedReceived = { rewards++ }
        val rewarded = record(appodealNext.rewardedAdLoadedLiveData)
        appodealNext.loadRewardedVideoAd()
        idle()
        appodealNext.showRewardedVideoAd()
        idle()
        assertEquals(listOf(true, false), rewarded)
        assertEquals(1, rewards)

        // past the last network the request ends as not loaded
        val tappxOnly = MobileAdManager(start).apply { initialize(listOf(TappxManager::class.java)) }
        val none = record(tappxOnly.interstitialAdLoadedLiveData)
        tappxOnly.loadInterstitialAd()
        assertEquals(listOf(false), none)
    }
}
