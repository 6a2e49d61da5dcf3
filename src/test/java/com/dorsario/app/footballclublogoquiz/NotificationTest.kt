/*
 * Runs the daily notification worker directly and reads what it posted, checking that the text
 * depends on whether today's gift was collected. The worker runs on a synchronous executor, so
 * doWork returns its result before the notification is read. Opening the start screen between two
 * runs collects the gift, which changes the next run's title.
 */
package com.dorsario.app.footballclublogoquiz

import android.app.Notification
import android.app.NotificationManager
import androidx.work.ListenableWorker
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestWorkerBuilder
import com.dorsario.app.footballclublogoquiz.notification.DailyNotificationWorker
import com.dorsario.app.footballclublogoquiz.ui.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication() as QuizApplication

    @Before
    fun setUp() = Host.prepare(app)

    private fun runWorker(): Notification {
        val worker = TestWorkerBuilder.from(app, DailyNotificationWorker::class.java, SynchronousExecutor())
            .build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        // Reads the notification posted under id 1; the shadow gives null if nothing was posted
        // under that id, and the caller's next read would then fail.
        return shadowOf(app.getSystemService(NotificationManager::class.java)!!).getNotification(1)
    }

    private fun Notification.title() = extras.getString(Notification.EXTRA_TITLE)

    // Job 18: "gift available" before today's gift, "keep playing" after it; the tap opens the start screen.
    @Test
    fun dailyWorkerPostsGiftOrKeepPlayingAndOpensStartScreen() {
        val gift = runWorker()
        assertEquals("Your daily gift is ready", gift.title())
        assertEquals("Collect your 5 free coins today!", gift.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("default", gift.channelId)
        // The shadow of the content intent shows whether the tap opens an activity and which one
        // it names.
        val tap = shadowOf(gift.contentIntent)
        assertTrue(tap.isActivityIntent)
        assertEquals(StartActivity::class.java.name, tap.savedIntents.last().component!!.className)

        Robolectric.buildActivity(StartActivity::class.java).setup() // collects today's gift
        Host.settle()
        // The second run is read back under the same id 1.
        assertEquals("Keep playing", runWorker().title())
    }
}
