/*
 * Background job that posts the daily-gift notification: it asks the application's settings
 * repository whether today's coins are still collectable, then builds the matching notification
 * and posts it under a fixed id.
 */
package com.dorsario.app.footballclublogoquiz.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dorsario.app.footballclublogoquiz.QuizApplication

class DailyNotificationWorker(val context: Context, parameters: WorkerParameters) :
    Worker(context, parameters) {

    companion object {
        const val dailyNotificationId = 1
    }

    override fun doWork(): Result {
        var isCollectedDailyGift = false
        try {
            val applicationContext = context.applicationContext
            if (applicationContext is QuizApplication) {
                // If the context is not QuizApplication or the lookup throws, this stays false and
                // the coin-offer text is shown.
                isCollectedDailyGift = !applicationContext.settingsRepository.canReceiveCoinForToday()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val notification = NotificationBuilder.createDailyGiftNotification(context, isCollectedDailyGift)
            NotificationManagerCompat.from(context).notify(dailyNotificationId, notification)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Success is returned even when posting failed, so WorkManager does not retry the run.
        return Result.success()
    }
}
