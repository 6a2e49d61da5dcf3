/*
 * Creates the app's notification channel and the daily-gift notification that
 * DailyNotificationWorker posts. On Android O and later the channel must be registered before
 * posting, because the notification is built against the same channel id; on older versions the
 * channel step does nothing.
 */
package com.dorsario.app.footballclublogoquiz.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.data.other.ReceiveCoinEvent
import com.dorsario.app.footballclublogoquiz.ui.start.StartActivity

class NotificationBuilder {
    companion object {

        private const val NOTIFICATION_CHANNEL_ID = "10001"
        /**
         * Channel id shared by the channel registration and the notification builder; on Android O
         * and later the two must match or the notification is not shown.
         */
        private const val DEFAULT_NOTIFICATION_CHANNEL = "default"

        fun createNotificationChannel(context: Context) {
            try {
                // Notification channels are only available in OREO and higher.
                // So, add a check on SDK version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val notificationChannel = NotificationChannel(
                        DEFAULT_NOTIFICATION_CHANNEL,
                        context.getString(R.string.defaultNotificationChanelName),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                        .apply {
                            description = context.getString(R.string.defaultNotificationChanelDescription)
                        }

                    // Register the channel with the system. You can't change the importance
                    // or other notification behaviors after this.
                    val notificationManager =
                        context.getSystemService(NotificationManager::class.java)
                    // Registering an existing channel id again keeps the user's changed settings,
                    // so this call can be repeated.
                    notificationManager?.createNotificationChannel(notificationChannel)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Builds the daily gift notification.
         *
         * @param context, context used to build the notification.
         * @param isDailyGiftReceived, whether today's gift was already collected.
         */
        fun createDailyGiftNotification(context: Context, isDailyGiftReceived: Boolean): Notification {
            val startActivityIntent = Intent(context, StartActivity::class.java)
            // NEW_TASK lets a non-activity context such as the worker's start the activity;
            // CLEAR_TOP drops activities above an existing StartActivity.
            startActivityIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            // Builds a back stack from StartActivity's declared parent chain, so Back after a tap
            // behaves like normal navigation.
            val startActivityPendingIntent = TaskStackBuilder.create(context).run {
                addNextIntentWithParentStack(startActivityIntent)
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent across
                // notifications; FLAG_IMMUTABLE is required when targeting Android 12 and later.
                getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            }

            val contentTitle: String
            val contentText: String
            // Already collected today: invite the player back; otherwise advertise the gift with
            // the coin amount of ReceiveCoinEvent.DailyGift.
            if (isDailyGiftReceived) {
                contentTitle = context.getString(R.string.continuePlayGameTitle)
                contentText = context.getString(R.string.continuePlayGameMsg)
            } else {
                contentTitle = context.getString(R.string.dailyGiftNotificationTitle)
                contentText = context.getString(R.string.dailyGiftNotificationMsg, ReceiveCoinEvent.DailyGift.numCoins)
            }

            // Build the notification with all the parameters.
            val notificationBuilder = NotificationCompat.Builder(context, DEFAULT_NOTIFICATION_CHANNEL)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(startActivityPendingIntent)
                .setAutoCancel(true)
                .setLargeIcon((AppCompatResources.getDrawable(context, R.drawable.ic_coins) as BitmapDrawable?)?.bitmap)  // notification icon
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(Notification.DEFAULT_ALL)

            return notificationBuilder.build()
        }
    }
}
