/*
 * Walks the play screen's navigation: next and previous ask for confirmation unless the current
 * logo is passed, and leaving by system back or the top bar always asks. After each step the
 * repository's selected logo shows which club is now on screen. The last part rebuilds the play
 * screen with no selected logo, to show that it reports the loss and still lets the player leave.
 */
package com.dorsario.app.footballclublogoquiz

import android.view.View
import com.dorsario.app.footballclublogoquiz.Play.tap
import com.dorsario.app.footballclublogoquiz.ui.play.PassedLogoDialog
import com.dorsario.app.footballclublogoquiz.ui.play.PlayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlayNavigationTest {
    @Before
    fun setUp() = Play.player()

    @Test
    fun changingLogoAsksUnlessPassedAndLeavingAlwaysAsks() {
        // Logo 0 of level 1 is Arsenal; the previous button is hidden on the first logo.
        val play = Play.open(0)
        val next = play.requireViewById<View>(R.id.btnNextLogo)
        val previous = play.requireViewById<View>(R.id.btnPreviousLogo)
        fun club() = Play.app.quizRepository.selectedLogo!!.name
        assertEquals(View.GONE, previous.visibility)

        next.performClick()
        val ask = Play.alert()!!
        // The message is built from a string resource with "next" as its argument, so the test
        // compares against the same formatted text.
        assertTrue(play.getString(R.string.confirmChangeLogoMessage, "next") in Play.texts(ask.window!!.decorView))
        assertEquals("Arsenal", club())
        ask.tap("Yes")
        Play.idle()
        assertEquals("Liverpool", club())
        // Liverpool's nine letters give nine visible slots.
        assertEquals(9, Play.slots(play).size)
        assertEquals(View.VISIBLE, previous.visibility)

        previous.performClick()
        // Answering No keeps the current logo.
        Play.alert()!!.tap("No")
        Play.idle()
        assertEquals("Liverpool", club())
        previous.performClick()
        Play.alert()!!.tap("Yes")
        Play.idle()
        assertEquals("Arsenal", club())

        // A passed logo moves on at once.
        Play.spell(play, "arsenal")
        Play.idle()
        Play.shown<PassedLogoDialog>(play, "PassedLogoDialog")!!.requireView().requireViewById<View>(R.id.btnClose).performClick()
        // No alert this time: with Arsenal passed, next changes the logo at once.
        next.performClick()
        Play.idle()
        assertEquals("Liverpool", club())

        // Back, from the system or the top bar, asks before leaving.
        @Suppress("DEPRECATION") play.onBackPressed()
        Play.alert()!!.tap("No")
        // Declining the leave alert keeps the activity running.
        assertFalse(play.isFinishing)
        play.requireViewById<View>(R.id.btnBack).performClick()
        val leave = Play.alert()!!
        assertTrue(play.getString(R.string.confirmQuitQuizMessage) in Play.texts(leave.window!!.decorView))
        assertFalse(play.isFinishing)
        leave.tap("Yes")
        assertTrue(play.isFinishing)

        // A screen back without its logo (its process had ended) says so, and closing that still leaves.
        Play.app.quizRepository.selectedLogo = null
        val lost = Robolectric.buildActivity(PlayActivity::class.java).setup().get()
        Play.idle()
        // Two alerts in turn: the one about the missing logo, closed by the close string, then the
        // quit confirmation.
        Play.alert()!!.tap(play.getString(R.string.close))
        Play.alert()!!.tap("Yes")
        assertTrue(lost.isFinishing)
    }
}
