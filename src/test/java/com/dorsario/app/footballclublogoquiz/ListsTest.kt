/*
 * Drives the level list and logo list screens against the app's real repository, checking what
 * each row shows and where a tap leads. Each test resets the host with Host.prepare and seeds
 * progress by passing logos through the repository. It then builds the activity and lets
 * Host.settle run the main looper, so data loaded off the main thread reaches the adapters. Rows
 * are read through their view holders, so the assertions see bound views rather than adapter data.
 * The repository's selected level and logo show what a tap stored before the next screen starts.
 */
package com.dorsario.app.footballclublogoquiz

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorsario.app.footballclublogoquiz.ui.levellist.LevelListActivity
import com.dorsario.app.footballclublogoquiz.ui.logolist.LogoListActivity
import com.dorsario.app.footballclublogoquiz.ui.play.PlayActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    private val app = RuntimeEnvironment.getApplication() as QuizApplication
    /**
     * A getter rather than a stored value, so each use reads the repository of the application
     * current at that moment.
     */
    private val repository get() = app.quizRepository

    /** Passes one logo of the given level. */
    private fun passLogo(levelId: Long, index: Int) = runBlocking {
        // Takes the first emission of the level's logo flow, picks one logo by list index and
        // passes it; an index beyond the level's count makes the list lookup throw.
        repository.passLogo(repository.getLogosByLevel(levelId).first()[index])
    }

    @Before
    fun setUp() = Host.prepare(app)

    private fun levelList() =
        Robolectric.buildActivity(LevelListActivity::class.java).setup().get().also { Host.settle() }

    /**
     * Both !! throw if the list or the holder at that position is missing, for example when that
     * row has not been laid out and bound yet.
     */
    private fun item(activity: Activity, listId: Int, position: Int) =
        activity.findViewById<RecyclerView>(listId)!!.findViewHolderForAdapterPosition(position)!!.itemView

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /** The drawn fill of a level's bar: the bar's width against its group's. */
    private fun fill(view: View) = view.findViewById<View>(R.id.pbLevelProgress)!!.let {
        // The ratio of the bar's measured width to its parent's: a level of 5 with 1 passed is
        // drawn near 0.2; a parent not yet laid out has width 0 and the division gives NaN or
        // infinity.
        it.width.toFloat() / (it.parent as View).width
    }

    // Job 3: levels with name, bar and "passed/total"; a tap opens the logo list of that level.
    @Test
    fun levelListShowsProgressAndOpensTheLevel() {
        // All six logos of level 1 are passed, so it should read full, and one logo of level 2.
        repeat(6) { passLogo(1, it) }
        passLogo(2, 0)
        val activity = levelList()
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.lvLevels)!!.adapter!!.itemCount)
        val first = item(activity, R.id.lvLevels, 0)
        assertEquals("Level 1", text(first, R.id.txtLevelName))
        // Each row's text is passed/total: 6 of 6, 1 of 5 and 0 of 5.
        assertEquals(listOf("6/6", "1/5", "0/5"), (0..2).map { text(item(activity, R.id.lvLevels, it), R.id.txtLevelProgress) })
        // Fills are rounded to the nearest 1/50 before comparing, so a drawn 0.198 counts as 0.2.
        assertEquals(listOf(1f, 0.2f, 0f), (0..2).map { fill(item(activity, R.id.lvLevels, it)) }.map { Math.round(it * 50) / 50f })

        // A holder of the full level of 6, recycled for the level of 5 with 1 passed.
        val list = activity.findViewById<RecyclerView>(R.id.lvLevels)!!
        // Rebinds the holder at position 0 with the data of position 1, as a recycle would, to
        // show the bar shrinks from full to 0.2 instead of keeping its old width.
        list.adapter!!.bindViewHolder(list.findViewHolderForAdapterPosition(0)!!, 1)
        Host.settle()
        assertEquals(0.2f, fill(first), 0.02f)

        // Tapping the second row's container stores level 2 as selected in the repository and
        // starts the logo list.
        item(activity, R.id.lvLevels, 1).findViewById<View>(R.id.levelItemContainer)!!.performClick()
        assertEquals(LogoListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("Level 2", repository.selectedLevel!!.name)
    }

    // Job 4: the chosen level's logos, its name as title, the passed mark, a tap opens play.
    @Test
    fun logoListShowsTheLevelAndOpensPlay() {
        // Only the second logo of level 2 is passed, so only its mark should show.
        passLogo(2, 1)
        val levels = levelList()
        item(levels, R.id.lvLevels, 1).findViewById<View>(R.id.levelItemContainer)!!.performClick()
        // The logo list is built from the intent the level list started, so it gets the same
        // extras the real navigation passes.
        val activity = Robolectric.buildActivity(LogoListActivity::class.java, shadowOf(levels).nextStartedActivity)
            .setup().get()
        Host.settle()

        assertEquals("Level 2", activity.findViewById<TextView>(R.id.txtTitle)!!.text.toString())
        assertEquals(5, activity.findViewById<RecyclerView>(R.id.lvLogos)!!.adapter!!.itemCount)
        val marks = (0 until 5).map { item(activity, R.id.lvLogos, it).findViewById<View>(R.id.imgComplete)!!.visibility }
        // Unpassed logos hide their mark with GONE, not INVISIBLE.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE), marks)

        item(activity, R.id.lvLogos, 2).findViewById<View>(R.id.logoItemContainer)!!.performClick()
        assertEquals(PlayActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The tap stores both the logo and its index in the repository before play starts.
        assertEquals("Juventus", repository.selectedLogo!!.name)
        assertEquals(2, repository.selectedLogoIdx)
    }
}
