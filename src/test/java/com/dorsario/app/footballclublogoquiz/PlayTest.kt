/*
 * Holds the helpers the play tests share, plus a test of spelling a logo's name. Play gets a
 * returning player to a play screen by the same taps a player makes. It then reads the screen
 * back: answer slots, letter pool, coins, sounds played and the dialog or alert on top. The looper
 * helpers sleep on the test thread and advance the main looper's clock, because data store and
 * database work finish on other threads and post back. The test spells the name wrong, clears it
 * by tapping the slots, then spells it right and checks that the pass took effect.
 */
package com.dorsario.app.footballclublogoquiz

import android.app.Dialog
import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.developer.kalert.KAlertDialog
import com.dorsario.app.footballclublogoquiz.ui.base.BaseTopBarActivity
import com.dorsario.app.footballclublogoquiz.ui.levellist.LevelListActivity
import com.dorsario.app.footballclublogoquiz.ui.logolist.LogoListActivity
import com.dorsario.app.footballclublogoquiz.ui.play.PassedLogoDialog
import com.dorsario.app.footballclublogoquiz.ui.play.PlayActivity
import com.dorsario.app.footballclublogoquiz.utils.SoundPoolUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The play screen as a player reaches and uses it; shared by the play tests. */
internal object Play {
    /**
     * A getter, so each read reaches the application of the running test.
     */
    val app get() = RuntimeEnvironment.getApplication() as QuizApplication

    /** A returning player: the tour was seen. */
    fun player() {
        Host.prepare(app)
        // Written through the settings repository inside runBlocking, so it is stored before any
        // screen opens.
        runBlocking { app.settingsRepository.setTooltipViewed(true) }
    }

    /** Level list → level 1 → logo [index] → play screen, after its loading animation. */
    fun open(index: Int): PlayActivity {
        val levels = Robolectric.buildActivity(LevelListActivity::class.java).setup().get()
        // Level 1 is the first row.
        tapItem(levels.requireViewById(R.id.lvLevels), 0, R.id.levelItemContainer)
        val logos = Robolectric.buildActivity(LogoListActivity::class.java, shadowOf(levels).nextStartedActivity).setup().get()
        tapItem(logos.requireViewById(R.id.lvLogos), index, R.id.logoItemContainer)
        val play = Robolectric.buildActivity(PlayActivity::class.java, shadowOf(logos).nextStartedActivity).setup().get()
        // Polls until at least one answer slot is visible, then idle moves the clock on past the
        // loading animation.
        until { slots(play).isNotEmpty() }
        idle()
        return play
    }

    /** Runs the main looper, its clock 2.5 s on, while background work (DataStore, Room) comes back. */
    fun idle() = repeat(10) {
        // Ten rounds of 30 ms real sleep and 250 ms of looper time: 2.5 s on the looper clock for
        // about 0.3 s of real time.
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    private fun until(done: () -> Boolean) {
        // A ten-second real-time limit; when it passes, until returns without failing and the
        // caller's next step shows the failure.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun tapItem(list: RecyclerView, position: Int, id: Int) {
        // A holder exists only once the row is bound, so the tap waits for it.
        until { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<View>(id).performClick()
    }

    fun coins() = app.settingsRepository.numberCoins

    /**
     * Reads level 1's logos and picks one by logoId; first throws if no logo has that id.
     */
    fun logo(id: Long) = app.quizRepository.let { runBlocking { it.getLogosByLevel(1).first() } }.first { it.logoId == id }

    fun label(cell: View) = cell.requireViewById<TextView>(R.id.character).text.toString()

    private fun cells(play: PlayActivity, id: Int) =
        play.requireViewById<ViewGroup>(id).children.flatMap { (it as ViewGroup).children }.toList()

    /** The answer slots the player fills (padding cells are invisible). */
    fun slots(play: PlayActivity) = cells(play, R.id.answerCharactersContainer).filter { it.visibility == View.VISIBLE }

    fun pool(play: PlayActivity) = cells(play, R.id.questionCharactersContainer)

    /**
     * Joins the labels of the visible slots; an empty slot reads as a space, as the blank answer
     * checked below shows.
     */
    fun answer(play: PlayActivity) = slots(play).joinToString("") { label(it) }

    fun spell(play: PlayActivity, word: String) = word.forEach { c ->
        pool(play).first { label(it) == c.uppercase() }.performClick()
    }

    fun played(play: PlayActivity, sound: Int): Boolean {
        // Goes through two private fields, the activity's SoundPoolUtils and then its SoundPool,
        // so the shadow can say whether a sound resource was played.
        val utils = BaseTopBarActivity::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(play)
        val pool = SoundPoolUtils::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(utils)
        return shadowOf(pool as SoundPool).wasResourcePlayed(sound)
    }

    fun <T : DialogFragment> shown(play: PlayActivity, tag: String): T? =
        @Suppress("UNCHECKED_CAST") (play.supportFragmentManager.findFragmentByTag(tag) as T?)?.takeIf { it.isVisible }

    /** The KAlertDialog on top, if one is showing. */
    fun alert(): KAlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<KAlertDialog>().lastOrNull { it.isShowing }

    fun texts(view: View) = Host.textViews(view).map { it.text.toString() }

    /**
     * Only a Button with exactly that text is tapped; first throws if none matches.
     */
    fun Dialog.tap(text: String) = Host.textViews(window!!.decorView).first { it is Button && it.text == text }.performClick()
}

@RunWith(RobolectricTestRunner::class)
class PlayTest {
    @Before
    fun setUp() = Play.player()

    @Test
    fun spellingTheClubPassesTheLogoAndAWrongSpellingDoesNot() {
        val play = Play.open(0) // Arsenal, 8 cells a row
        val slots = Play.slots(play)
        // Arsenal's seven letters take seven visible slots.
        assertEquals(7, slots.size)
        assertEquals("       ", Play.answer(play))
        val pool = Play.pool(play).map { Play.label(it) }
        // Sixteen pool cells, two full rows of 8.
        assertEquals(16, pool.size)
        "ARSENAL".groupingBy { it.toString() }.eachCount().forEach { (c, n) -> assertTrue(pool.count { it == c } >= n) }
        val coins = Play.coins()

        // The right letters in the wrong order fill every slot, which triggers a check that fails.
        Play.spell(play, "lanesra")
        assertEquals("LANESRA", Play.answer(play))
        Play.idle()
        // A wrong answer plays the error sound, leaves the logo unpassed and opens no dialog.
        assertTrue(Play.played(play, R.raw.error))
        assertFalse(Play.logo(1).passed == true)
        assertEquals(null, Play.shown<PassedLogoDialog>(play, "PassedLogoDialog"))

        // A tapped slot sends its letter back to the pool.
        slots.forEach { it.performClick() }
        assertEquals("       ", Play.answer(play))
        // The pool reads as before the wrong spelling, so each letter went back to its own cell.
        assertEquals(pool, Play.pool(play).map { Play.label(it) })

        Play.spell(play, "arsenal")
        Play.idle()
        assertTrue(Play.played(play, R.raw.congratulation))
        assertTrue(Play.logo(1).passed == true)
        // Passing adds 2 coins to the balance read before spelling.
        assertEquals(coins + 2, Play.coins())
        val dialog = Play.shown<PassedLogoDialog>(play, "PassedLogoDialog")!!
        assertTrue("Arsenal" in Play.texts(dialog.requireView()))
        listOf(R.id.btnWiki, R.id.btnFacebookShare, R.id.btnSystemShare, R.id.imgPassed).forEach {
            assertEquals(View.VISIBLE, play.requireViewById<View>(it).visibility)
        }
        // The letter hint button is hidden once the logo is passed.
        assertEquals(View.GONE, play.requireViewById<View>(R.id.btnShowACharacterHint).visibility)
    }
}
