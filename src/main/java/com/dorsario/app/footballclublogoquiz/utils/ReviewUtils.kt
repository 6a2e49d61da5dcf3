/*
 * Asks Google Play for an in-app review and, when that request fails, shows the app's own rate
 * dialog instead. On success the review flow is launched and its end state is only logged. The
 * fallback dialog offers three choices: open the Play Store page, dismiss for now, or never ask
 * again. The last choice is saved in the settings repository, and it stops the dialog from showing
 * on any later call. The dialog is also skipped when the activity is closing or the application is
 * not a QuizApplication.
 */
package com.dorsario.app.footballclublogoquiz.utils

import android.app.Activity
import android.util.Log
import com.dorsario.app.footballclublogoquiz.QuizApplication
import com.dorsario.app.footballclublogoquiz.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewManagerFactory
import com.dalmerio.android.app.utils.PlayStoreUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReviewUtils {
    companion object {
        fun showReviewDialog(activity: Activity) {
            val manager = ReviewManagerFactory.create(activity)
            val request = manager.requestReviewFlow()
            // This listener runs once the request finishes, and its success decides between the
            // Play flow and the fallback dialog.
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // We can get the ReviewInfo object
                    val reviewInfo = task.result
                    // Nothing depends on how the flow ends; its outcome is never passed back to
                    // the caller.
                    val flow = manager.launchReviewFlow(activity, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                        // The flow has finished; only log its state
                        Log.d("minhpa",
                            "review result: ${flow.isSuccessful} - ${flow.isComplete} - ${flow.isCanceled}")
                    }
                } else {
                    // In-app review unavailable, fall back to our own rate dialog
                    showNormalReviewDialog(activity)
                }
            }
        }

        private fun showNormalReviewDialog(activity: Activity) {
            // The request callback arrives asynchronously, so the activity may already be closing.
            // The application check also makes the cast on the next line hold.
            if (activity.isDestroyed || activity.isFinishing ||
                    activity.application !is QuizApplication)
                return

            val app = activity.application as QuizApplication
            // Only the neutral button sets this flag; "remind me later" leaves it unset, so the
            // dialog can appear again.
            if (!app.settingsRepository.isNeverShowRateApp) {
                MaterialAlertDialogBuilder(activity)
                    .setTitle(R.string.rateAppDialogTitle)
                    .setMessage(R.string.rateAppDialogContent)
                    .setPositiveButton(R.string.rateNow) { dialog, _ ->
                        // Show Play Store
                        PlayStoreUtil.openAppPage(activity)
                        dialog.dismiss()
                    }
                    .setNegativeButton(R.string.remindMeLater) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setNeutralButton(R.string.noThank) { dialog, _ ->
                        if (activity.application is QuizApplication) {
                            // The flag is written off the main thread in a GlobalScope coroutine,
                            // so the write does not depend on the activity's lifetime. The dialog
                            // is dismissed without waiting for it.
                            GlobalScope.launch(Dispatchers.IO) {
                                app.settingsRepository.setNeverShowRateApp(true)
                            }
                        }
                        dialog.dismiss()
                    }
                    .show()
            }
        }
    }
}
