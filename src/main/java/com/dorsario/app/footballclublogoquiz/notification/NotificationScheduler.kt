/*
 * Registers a repeating WorkManager job that runs DailyNotificationWorker about once a day.
 */
package com.dorsario.app.footballclublogoquiz.notification

import android.content.Context
import android.util.Log
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit

class NotificationScheduler {
    companion object {
        fun scheduleDailyNotification(context: Context) {
            Log.d("quizdev", "start schedule")
            // A one-day period with a two-hour flex: each run falls within the last two hours of
            // its period.
            val notificationWork =
                PeriodicWorkRequest.Builder(
                    DailyNotificationWorker::class.java,
                    1,
                    TimeUnit.DAYS,
                    2, TimeUnit.HOURS
                ).build()
            // REPLACE under this unique name means a repeated call swaps the existing schedule for
            // a new one rather than adding a second job.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    "DailyGiftCoinNotification",
                    ExistingPeriodicWorkPolicy.REPLACE,
                    notificationWork
                )
        }
    }
}
