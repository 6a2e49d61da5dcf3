/*
 * Acts as the home screen. Each button first plays the click sound and vibration through the
 * inherited settingsViewModel, then opens the level list, the settings screen, the Play Store
 * page, the app list dialog or an exit confirmation. One ApplicationListDialog is built in
 * onCreate and reused for every More Apps tap, and onDestroy releases its view model reference.
 * Each onCreate also asks NotificationScheduler to schedule the daily notification.
 */
package com.dorsario.app.footballclublogoquiz.ui.start

import android.content.Intent
import android.os.Bundle
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.databinding.ActivityStartBinding
import com.dorsario.app.footballclublogoquiz.notification.NotificationScheduler
import com.dorsario.app.footballclublogoquiz.ui.base.BaseTopBarActivity
import com.dorsario.app.footballclublogoquiz.ui.levellist.LevelListActivity
import com.dorsario.app.footballclublogoquiz.ui.settings.SettingsActivity
import com.developer.kalert.KAlertDialog
import com.dalmerio.android.app.utils.PlayStoreUtil

class StartActivity : BaseTopBarActivity<ActivityStartBinding>() {
    /**
     * This is assigned in onCreate and is lateinit, so onDestroy checks that it was initialized
     * before using it.
     */
    private lateinit var applicationListDialog: ApplicationListDialog

    override fun getViewBinding(): ActivityStartBinding = ActivityStartBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the activity's settingsViewModel lets the dialog's close button give the same
        // click feedback.
        applicationListDialog = ApplicationListDialog(settingsViewModel)
        binding.run {
            btnStartGame.setOnClickListener {
                settingsViewModel.clickSoundAndVibrate(this@StartActivity)
                startActivity(Intent(this@StartActivity, LevelListActivity::class.java))
            }
            btnSettings.setOnClickListener {
                settingsViewModel.clickSoundAndVibrate(this@StartActivity)
                startActivity(Intent(this@StartActivity, SettingsActivity::class.java))
            }
            btnRateUs.setOnClickListener {
                settingsViewModel.clickSoundAndVibrate(this@StartActivity)
                PlayStoreUtil.openAppPage(this@StartActivity)
            }
            btnMoreApp.setOnClickListener {
                settingsViewModel.clickSoundAndVibrate(this@StartActivity)
                // The same dialog instance is shown on each tap under a fixed tag.
                showDialogFragment(
                    dialog = applicationListDialog,
                    tag = "ApplicationListDialog",
                )
            }
            btnExit.setOnClickListener {
                settingsViewModel.clickSoundAndVibrate(this@StartActivity)
                // The exit alert finishes the activity only on confirm, and the confirm tap plays
                // its own click feedback.
                KAlertDialog(this@StartActivity, KAlertDialog.WARNING_TYPE)
                    .setTitleText(getString(R.string.confirmExitGameTitle))
                    .setContentText(getString(R.string.confirmExitGameDescription))
                    .setConfirmText(getString(R.string.exit))
                    .setConfirmClickListener {
                        settingsViewModel.clickSoundAndVibrate(this@StartActivity)
                        finish()
                    }.setCancelText(getString(R.string.cancel))
                    .show()
            }
        }

        // Daily Notification
        NotificationScheduler.scheduleDailyNotification(this@StartActivity)
    }

    override fun isFirstActivity(): Boolean = true

    override val isBackButtonEnabled = false

    override fun onDestroy() {
        // Reading an uninitialized lateinit property throws, so this check covers an onDestroy
        // that runs before onCreate assigned the dialog.
        if (this::applicationListDialog.isInitialized) {
            applicationListDialog.destroy()
        }
        super.onDestroy()
    }
}
