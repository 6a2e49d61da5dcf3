/*
 * Checks what a passed logo offers: the passed dialog's share, Facebook share, coin doubling and
 * close buttons, the wiki button, and the system share of the logo image. Each test starts from
 * the play screen of logo 0 with Arsenal already spelled, so the passed dialog is open. Started
 * activities are read from the shadow's queue in order, so each tap is followed at once by reading
 * the intent it started.
 */
package com.dorsario.app.footballclublogoquiz

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.dorsario.app.footballclublogoquiz.ui.play.PassedLogoDialog
import com.facebook.FacebookActivity
import com.dorsario.app.footballclublogoquiz.ui.play.PlayActivity
import com.dorsario.app.footballclublogoquiz.ui.wiki.WikiActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlayShareTest {
    /**
     * Set anew before each test by passArsenal.
     */
    private lateinit var play: PlayActivity

    /** Arsenal, spelled right. */
    @Before
    fun passArsenal() {
        Play.player()
        play = Play.open(0)
        Play.spell(play, "arsenal")
        Play.idle()
    }

    /**
     * Null when the dialog is not added or not visible.
     */
    private fun passedDialog() = Play.shown<PassedLogoDialog>(play, "PassedLogoDialog")

    private fun tapInDialog(id: Int) = passedDialog()!!.requireView().requireViewById<View>(id).performClick()

    @Test
    fun passedDialogSharesDoublesCoinsAndCloses() {
        assertTrue("+2" in Play.texts(passedDialog()!!.requireView()))

        tapInDialog(R.id.btnShare)
        // The plain share goes through the system chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(play).nextStartedActivity.action)

        tapInDialog(R.id.btnSharePlusCoin)
        // Share-for-coins starts the Facebook SDK's own activity.
        assertEquals(FacebookActivity::class.java.name, shadowOf(play).nextStartedActivity.component!!.className)

        val coins = Play.coins()
        assertEquals(View.VISIBLE, passedDialog()!!.requireView().requireViewById<View>(R.id.btnDoubleCoins).visibility)
        tapInDialog(R.id.btnDoubleCoins)
        Play.idle()
        // Doubling adds 10 to the balance read just before the tap, and an alert reports +10.
        assertEquals(coins + 10, Play.coins())
        assertTrue("+10" in Play.texts(Play.alert()!!.window!!.decorView))

        tapInDialog(R.id.btnClose)
        Play.idle()
        // After close the fragment is gone or hidden, so shown returns null.
        assertNull(passedDialog())
    }

    @Test
    fun wikiButtonOpensTheClubsPageWithAProgressBar() {
        play.requireViewById<View>(R.id.btnWiki).performClick()
        val opened = shadowOf(play).nextStartedActivity
        assertEquals(WikiActivity::class.java.name, opened.component!!.className)
        val wiki = Robolectric.buildActivity(WikiActivity::class.java, opened).setup().get()
        val web = wiki.requireViewById<WebView>(R.id.webView)
        // The wiki screen loads the passed logo's own wikiUrl, looked up here by logoId 1.
        assertEquals(Play.logo(1).wikiUrl, shadowOf(web).lastLoadedUrl)
        val progress = wiki.requireViewById<View>(R.id.progressBar)
        val client = shadowOf(web).webViewClient
        // The client's callbacks are called by hand, since no page really loads, to see the bar
        // shown on start and hidden on finish.
        client.onPageStarted(web, Play.logo(1).wikiUrl, null)
        assertEquals(View.VISIBLE, progress.visibility)
        client.onPageFinished(web, Play.logo(1).wikiUrl)
        assertEquals(View.GONE, progress.visibility)
    }

    @Test
    fun systemShareSendsTheCachedLogoThroughTheFileProvider() {
        play.requireViewById<View>(R.id.btnSystemShare).performClick()
        val chooser = shadowOf(play).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the send intent in EXTRA_INTENT.
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        // Without the read grant, the receiving app could not open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        @Suppress("DEPRECATION") val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI is made of the provider's authority, the cached_images path and the file name.
        assertEquals("content://com.dorsario.app.footballclublogoquiz.cachedprovider/cached_images/cache_img.png", stream.toString())
        val cached = File(play.cacheDir, "cache_img.png")
        // The shared file must exist in the cache dir and decode as a bitmap.
        assertNotNull(BitmapFactory.decodeFile(cached.path))
        // The shared text ends with the app's package id as a query parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("?id=com.dorsario.app.footballclublogoquiz"))
    }
}
