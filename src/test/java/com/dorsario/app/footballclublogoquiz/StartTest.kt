/*
 * Robolectric tests for the start screen, its dialogs and what the app sets up at launch. Each
 * test runs after Host.prepare(app), opens StartActivity through start(), then works through
 * views, started intents and dialogs. Started intents are read from the activity's shadow. Dialogs
 * are read from ShadowDialog's list, which keeps every dialog shown during the test, and
 * Host.textViews gives their text. Stored settings are checked by taking the first value of
 * settingsPreferencesFlow inside runBlocking.
 */
package com.dorsario.app.footballclublogoquiz

import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dorsario.app.footballclublogoquiz.ui.settings.SettingsActivity
import com.dorsario.app.footballclublogoquiz.ui.start.StartActivity
import com.dorsario.app.footballclublogoquiz.utils.ReviewUtils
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * The cast gives access to settingsRepository. It throws if the manifest's application class
     * is not QuizApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as QuizApplication

    @Before
    fun setUp() = Host.prepare(app)

    /**
     * setup() takes the activity through create, start, resume and visible. Host.settle() then
     * runs before the activity is returned, so every test sees the screen after that settling.
     */
    private fun start(): StartActivity =
        Robolectric.buildActivity(StartActivity::class.java).setup().get().also { Host.settle() }

    private fun texts(v: View) = Host.textViews(v).map { it.text.toString() }

    /**
     * A dialog counts as the coin dialog when one of its text views reads exactly "+5". Because
     * ShadowDialog keeps dialogs that were already dismissed, the count grows with each gift shown
     * and never shrinks.
     */
    private fun coinDialogs() = ShadowDialog.getShownDialogs().filter { "+5" in texts(it.window!!.decorView) }

    // Job 1: channel from QuizApplication, top bar coins, footer banner, daily work enqueued.
    @Test
    fun appStartShowsTopBarBannerAndSchedulesDailyNotification() {
        // This runs before start(), so the "default" channel must be created by QuizApplication
        // itself and not by an activity.
        val channel = app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("default")
        assertEquals("Daily reminders", channel!!.name)

        val activity = start()
        assertEquals(app.settingsRepository.numberCoins.toString(),
            activity.findViewById<TextView>(R.id.txtNumCoins)!!.text.toString())
        val footer = activity.findViewById<FrameLayout>(R.id.footerBar)!!
        // The banner check only asks that some child of the footer is visible, whatever that view
        // is.
        assertTrue((0 until footer.childCount).any { footer.getChildAt(it).visibility == View.VISIBLE })

        // Exactly one unique work item under this name, still ENQUEUED, shows the daily
        // notification was scheduled once and has not run yet.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("DailyGiftCoinNotification").get()
        assertEquals(1, work.size)
        assertEquals(WorkInfo.State.ENQUEUED, work[0].state)
    }

    // Job 2: the first open of a day pays +5 once (new player 10 -> 15) with the dialog; a second open pays nothing.
    @Test
    fun dailyGiftPaysOnceOnFirstOpenOfTheDay() {
        val first = start()
        // 15 comes from a new player's 10 coins plus the 5 coin gift.
        assertEquals("15", first.findViewById<TextView>(R.id.txtNumCoins)!!.text.toString())
        val dialogs = coinDialogs()
        assertEquals(1, dialogs.size)
        assertTrue("Daily gift" in texts(dialogs[0].window!!.decorView))
        // Reading the stored value as well as the label shows the gift was saved and not only
        // displayed.
        assertEquals(15, runBlocking { app.settingsRepository.settingsPreferencesFlow.first().numCoins })

        val second = start()
        assertEquals("15", second.findViewById<TextView>(R.id.txtNumCoins)!!.text.toString())
        // The count stays at 1, not 2, so the second start on the same day showed no new gift
        // dialog.
        assertEquals(1, coinDialogs().size)
        assertEquals(15, runBlocking { app.settingsRepository.settingsPreferencesFlow.first().numCoins })
    }

    // Job 16: rate us, more apps, settings, exit with confirmation.
    @Test
    fun startScreenButtons() {
        val activity = start()
        val shadow = shadowOf(activity)
        // The gift dialog is closed first so the exit dialog found later by getLatestDialog is the
        // newest one.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }

        activity.findViewById<View>(R.id.btnRateUs)!!.performClick()
        // nextStartedActivity removes the intent it returns, so each later call reads the intent
        // started by the next click.
        val rate = shadow.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=${app.packageName}", rate.dataString)

        activity.findViewById<View>(R.id.btnSettings)!!.performClick()
        assertEquals(SettingsActivity::class.java.name, shadow.nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.btnMoreApp)!!.performClick()
        Host.settle()
        // The cast throws if no fragment was added under this tag.
        val more = activity.supportFragmentManager.findFragmentByTag("ApplicationListDialog") as DialogFragment
        val list = more.requireView().findViewById<RecyclerView>(R.id.lvApplication)!!
        // Four app entries are expected; item 0 must be laid out, which the settle above allows
        // for.
        assertEquals(4, list.adapter!!.itemCount)
        val item = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("English Wordle", item.findViewById<TextView>(R.id.txtApplicationName)!!.text.toString())
        item.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.dorsario.app.englishwordle",
            shadow.nextStartedActivity.dataString)
        more.requireView().findViewById<View>(R.id.btnClose)!!.performClick()
        Host.settle()

        activity.findViewById<View>(R.id.btnExit)!!.performClick()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue("Exit game?" in texts(exit.window!!.decorView))
        // The activity is still running after the Exit button click; only the dialog's "Exit"
        // choice finishes it.
        assertFalse(activity.isFinishing)
        Host.textViews(exit.window!!.decorView).first { it.text.toString() == "Exit" }.performClick()
        assertTrue(activity.isFinishing)
    }

    // Job 17: in-app review fails here, so the app's own rate dialog shows; "never" is stored and honoured.
    @Test
    fun reviewFallsBackToRateDialogAndNeverIsStored() {
        val activity = start()
        // Counting the dialogs first means the final check measures only the dialogs shown by the
        // two review calls.
        val before = ShadowDialog.getShownDialogs().size
        ReviewUtils.showReviewDialog(activity)
        Host.settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Enjoying the quiz?",
            dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // The neutral button is the one expected to store neverShowRateApp.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        Host.settle()
        assertTrue(runBlocking { app.settingsRepository.settingsPreferencesFlow.first().neverShowRateApp })

        ReviewUtils.showReviewDialog(activity)
        Host.settle()
        // before + 1 means the first call showed one dialog and the second, made after "never" was
        // stored, showed none.
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size)
    }
}
