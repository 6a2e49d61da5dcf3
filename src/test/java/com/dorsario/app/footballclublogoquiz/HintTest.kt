/*
 * Drives the hint buttons of PlayActivity under Robolectric and checks what each hint costs, what
 * it changes on screen and what stays saved for a logo. Each step sets or reads the coin balance,
 * clicks a hint button, then reads or taps the ConfirmUseHintDialog that the click may open. The
 * main looper is idled after clicks so that posted work runs before the asserts. The first test
 * walks one logo through all four hints in order, so its coin counts carry from step to step.
 */
package com.dorsario.app.footballclublogoquiz

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.dorsario.app.footballclublogoquiz.Play.tap
import com.dorsario.app.footballclublogoquiz.ui.base.CollectMoreCoinDialog
import com.dorsario.app.footballclublogoquiz.ui.play.ConfirmUseHintDialog
import com.dorsario.app.footballclublogoquiz.ui.play.PlayActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HintTest {
    @Before
    fun setUp() = Play.player()

    /**
     * updateNumberCoins is given a change, not a total, so the difference from the current balance
     * is passed: with 12 coins, setCoins(40) adds 28.
     */
    private fun setCoins(n: Int) = runBlocking { Play.app.settingsRepository.updateNumberCoins(n - Play.coins()) }

    /**
     * Gives null when Play.shown finds no ConfirmUseHintDialog, which later checks use to show
     * that a hint was already paid for.
     */
    private fun confirm(play: PlayActivity) = Play.shown<ConfirmUseHintDialog>(play, "ConfirmUseHintDialog")?.requireView()

    private fun hint(play: PlayActivity, button: Int) {
        play.requireViewById<View>(button).performClick()
        // Idling runs the work the click posted, so the dialog exists before confirm looks for it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A finger's touch, down and up: unlike performClick, it is refused by a button that takes no clicks. */
    private fun touch(play: PlayActivity, button: Int) = play.requireViewById<View>(button).let { view ->
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 1f, 1f, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun View.tap(id: Int) = requireViewById<View>(id).performClick()

    private fun infoShown() = Play.texts(Play.alert()!!.window!!.decorView)

    /**
     * Blank cells are dropped and the letters are sorted, so the check does not depend on pool
     * order.
     */
    private fun pooled(play: PlayActivity) = Play.pool(play).map { Play.label(it) }.filter { it != " " }.sorted().joinToString("")

    @Test
    fun hintsChargeTheirCostsAndDoTheirEffects() {
        var play = Play.open(0) // Arsenal
        val arsenal = Play.logo(1)
        // 40 coins cover the reveal (5), removal (20) and club info (10), which leaves 5, below
        // the player info's cost of 10.
        setCoins(40)

        hint(play, R.id.btnShowACharacterHint)
        assertEquals("-5", confirm(play)!!.requireViewById<TextView>(R.id.txtHintCost).text.toString())
        confirm(play)!!.tap(R.id.btnUseHint)
        assertEquals(View.VISIBLE, play.requireViewById<View>(R.id.txtSelectCharacterToolTip).visibility)
        assertEquals(40, Play.coins()) // paid when a slot is picked
        // Tapping the first slot reveals A there and takes the 5 coins, going from 40 to 35.
        Play.slots(play)[0].performClick()
        Play.idle()
        assertEquals("A      ", Play.answer(play))
        assertEquals(35, Play.coins())

        hint(play, R.id.btnRemoveWrongCharactersHint)
        confirm(play)!!.tap(R.id.btnUseHint)
        Play.idle()
        // Only the pool copies of the answer's letters remain: ARSENAL sorted gives AAELNRS, and
        // 35 drops to 15.
        assertEquals("AAELNRS", pooled(play))
        assertEquals(15, Play.coins())

        hint(play, R.id.btnShowClubInfoHint)
        confirm(play)!!.tap(R.id.btnUseHint)
        Play.idle()
        assertTrue(arsenal.information1 in infoShown())
        assertEquals(5, Play.coins())
        Play.alert()!!.tap("Close")

        // Too few coins: the dialog offers to collect more.
        hint(play, R.id.btnShowPlayerInfoHint)
        assertEquals(View.VISIBLE, confirm(play)!!.requireViewById<View>(R.id.txtCollectMoreCoinFirst).visibility)
        confirm(play)!!.tap(R.id.btnUseHint)
        Play.idle()
        // No coins are taken on this path; the balance stays at 5.
        assertNotNull(Play.shown<CollectMoreCoinDialog>(play, "collectMoreCoinDialog"))
        Play.shown<CollectMoreCoinDialog>(play, "collectMoreCoinDialog")!!.requireView().tap(R.id.btnClose)

        // A video pays for the hint instead.
        hint(play, R.id.btnShowPlayerInfoHint)
        confirm(play)!!.tap(R.id.btnWatchVideoToUseHint)
        Play.idle()
        assertTrue(arsenal.information2 in infoShown())
        assertEquals(5, Play.coins())
        Play.alert()!!.tap("Close")

        // Bought info shows again for free, without asking.
        hint(play, R.id.btnShowPlayerInfoHint)
        assertNull(confirm(play))
        assertTrue(arsenal.information2 in infoShown())
        assertEquals(5, Play.coins())

        // Each logo's remove-wrong-letters button follows that logo's own hints.
        play.requireViewById<View>(R.id.btnNextLogo).performClick()
        Play.alert()!!.tap("Yes")
        Play.idle()
        // The next logo has bought no removal, so the touch opens the confirm dialog, which is
        // closed without buying.
        touch(play, R.id.btnRemoveWrongCharactersHint)
        confirm(play)!!.tap(R.id.btnClose)
        Play.idle()
        play.requireViewById<View>(R.id.btnPreviousLogo).performClick()
        Play.alert()!!.tap("Yes")
        Play.idle()
        // Back on Arsenal, where removal was bought, the touch opens no dialog.
        touch(play, R.id.btnRemoveWrongCharactersHint)
        assertNull(confirm(play))

        // The revealed letter and the removed letters are kept for this logo.
        play.finish()
        // Reopening logo 0 rebuilds the screen, so the checks that follow see only what was kept.
        play = Play.open(0)
        assertEquals("A      ", Play.answer(play))
        assertEquals("AAELNRS", pooled(play))
        Play.spell(play, "r") // into the first empty slot, past the revealed one
        assertEquals("AR     ", Play.answer(play))
        hint(play, R.id.btnShowClubInfoHint)
        // Club info was bought earlier, so it shows with no dialog and the balance stays at 5.
        assertNull(confirm(play))
        assertEquals(5, Play.coins())
    }

    @Test
    fun aHintNeedsAtLeastItsCostInCoins() {
        val play = Play.open(0)
        mapOf(
            R.id.btnShowACharacterHint to 5, R.id.btnRemoveWrongCharactersHint to 20,
            R.id.btnShowClubInfoHint to 10, R.id.btnShowPlayerInfoHint to 10
        ).forEach { (button, cost) ->
            for ((coins, label) in listOf(cost - 1 to R.string.collect, cost to R.string.useHint)) {
                setCoins(coins)
                hint(play, button)
                val dialog = confirm(play)!!
                assertEquals(play.getString(label), Play.texts(dialog.requireViewById(R.id.btnUseHint)).joinToString(""))
                val enough = dialog.requireViewById<View>(R.id.txtUseHintConfirmMessage).visibility == View.VISIBLE
                val short = dialog.requireViewById<View>(R.id.txtCollectMoreCoinFirst).visibility == View.VISIBLE
                // Exactly one of the two messages shows: the confirm text when the coins reach the
                // cost, the collect notice otherwise.
                assertEquals(listOf(coins >= cost, coins < cost), listOf(enough, short))
                // The dialog is closed before the next round, so each round starts with no dialog
                // shown.
                dialog.tap(R.id.btnClose)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }
}
