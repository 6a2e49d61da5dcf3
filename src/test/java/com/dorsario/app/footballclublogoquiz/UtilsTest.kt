/*
 * A single Robolectric test of shared helpers: showing a dialog fragment, looking up resources,
 * reading and writing preferences, and the sound asset paths. Player.prepare runs first, and
 * Player.start opens StartActivity, whose fragment manager and settings view model the dialog
 * uses.
 */
package com.dorsario.app.footballclublogoquiz

import android.content.Context
import com.dalmerio.android.app.utils.DialogFragmentUtils
import com.dalmerio.android.app.utils.ResourceUtil
import com.dalmerio.android.app.utils.SharedPreferenceUtil
import com.dorsario.app.englishwordle.utils.SoundConstants
import com.dorsario.app.footballclublogoquiz.ui.base.CollectMoreCoinDialog
import com.dorsario.app.footballclublogoquiz.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    @Before
    fun setUp() = Player.prepare()

    @Test
    fun makersUtilitiesAndSoundPaths() = with(Player) {
        val start = start(StartActivity::class.java)
        val collect = CollectMoreCoinDialog(start.settingsViewModel)
        var shown = 0
        repeat(2) { // the second call finds it added and does nothing
            DialogFragmentUtils.showDialogFragment(start.supportFragmentManager, collect, "collect") { shown++ }
            // Running the pending transactions commits the first add. Without this, the second
            // call would not yet find the fragment added and could show it again.
            start.supportFragmentManager.executePendingTransactions()
        }
        // The callback ran only for the call that actually showed the dialog.
        assertEquals(1, shown)
        assertTrue(collect.dialog!!.isShowing)

        assertEquals(R.string.dailyGiftTitle, ResourceUtil.getResourceId(app, "dailyGiftTitle", ResourceUtil.TYPE_STRING))
        assertEquals(R.drawable.ic_gift, ResourceUtil.getResourceId(app, "ic_gift", ResourceUtil.TYPE_DRAWABLE))
        // Asking for a name under the wrong resource type gives 0, not an error.
        assertEquals(0, ResourceUtil.getResourceId(app, "ic_gift", ResourceUtil.TYPE_STRING))
        assertEquals("file:///android_asset/logos/arsenal.png", ResourceUtil.getAssetFileUri("logos/arsenal.png").toString())

        // With no stored key, the getter returns false unless a default is given, as the next line
        // shows with true.
        assertFalse(SharedPreferenceUtil.getBooleanValue(app, "rated"))
        assertTrue(SharedPreferenceUtil.getBooleanValue(app, "rated", true))
        assertTrue(SharedPreferenceUtil.setBooleanValue(app, "rated", true))
        assertTrue(SharedPreferenceUtil.getBooleanValue(app, "rated"))
        // The helper writes to the "shared_preferences" file, so a value read straight from that
        // file matches.
        val file = app.getSharedPreferences("shared_preferences", Context.MODE_PRIVATE)
        assertTrue(file.getBoolean("rated", false))
        file.edit().putInt("count", 3).commit()
        // Here count holds the int 3, so the boolean read falls back to the default and returns
        // true.
        assertTrue(SharedPreferenceUtil.getBooleanValue(app, "count", true)) // not a boolean: the default

        assertEquals(
            listOf("sounds/click.ogg", "sounds/tick.ogg", "sounds/congratulation.mp3", "sounds/error.ogg", "sounds/whistle.mp3"),
            with(SoundConstants) { listOf(clickPath, tickPath, correctPath, errorPath, whistlePath) }
        )
    }
}
