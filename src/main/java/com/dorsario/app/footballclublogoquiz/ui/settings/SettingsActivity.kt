/*
 * Settings screen that toggles sound and vibration and can wipe quiz progress. Each button first
 * calls clickSoundAndVibrate on the inherited settings view model. The toggles then flip the
 * stored flag and rewrite the ON/OFF label. Reset asks for confirmation with a warning dialog. It
 * then shows a non-cancelable progress dialog while quizViewModel.resetAll runs through
 * executeAsyncTask, and finishes with a success dialog.
 */
package com.dorsario.app.footballclublogoquiz.ui.settings

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.dorsario.app.footballclublogoquiz.QuizApplication
import com.dorsario.app.footballclublogoquiz.R
import com.dorsario.app.footballclublogoquiz.databinding.ActivitySettingsBinding
import com.dorsario.app.footballclublogoquiz.ui.base.BaseTopBarActivity
import com.dorsario.app.footballclublogoquiz.utils.executeAsyncTask
import com.dorsario.app.footballclublogoquiz.viewmodel.QuizViewModel
import com.dorsario.app.footballclublogoquiz.viewmodel.QuizViewModelFactory
import com.developer.kalert.KAlertDialog
import java.util.Locale

class SettingsActivity : BaseTopBarActivity<ActivitySettingsBinding>() {

    /**
     * Built lazily through a factory fed with the application's quiz repository; the cast requires
     * the app to run as QuizApplication.
     */
    private val quizViewModel: QuizViewModel by viewModels {
        QuizViewModelFactory((application as QuizApplication).quizRepository)
    }

    override val topBarTitle: String
        get() = getString(R.string.settings)

    override fun getViewBinding(): ActivitySettingsBinding = ActivitySettingsBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnSound.setOnClickListener {
            settingsViewModel.clickSoundAndVibrate(this)
            // Toggle by negating the stored value. For example, sound on becomes false, is saved,
            // and the label is set from that same local value instead of being read back.
            val soundEnabled = settingsViewModel.isSoundEnabled.not()
            settingsViewModel.setSoundEnabled(soundEnabled)
            updateSoundStatus(soundEnabled)
        }

        binding.btnVibrate.setOnClickListener {
            settingsViewModel.clickSoundAndVibrate(this)
            val vibrateEnabled = settingsViewModel.isVibrateEnabled.not()
            settingsViewModel.setVibrateEnabled(vibrateEnabled)
            updateVibrateStatus(vibrateEnabled)
        }

        binding.btnResetGame.setOnClickListener {
            settingsViewModel.clickSoundAndVibrate(this)
            showConfirmResetGameDialog()
        }
    }

    /**
     * Refreshes both labels from the stored settings whenever the base class rebinds the view.
     */
    override fun bindViewBySettings() {
        super.bindViewBySettings()
        updateSoundStatus(settingsViewModel.isSoundEnabled)
        updateVibrateStatus(settingsViewModel.isVibrateEnabled)
    }

    private fun updateSoundStatus(isEnabled: Boolean) {
        // Locale.ROOT keeps the upper-casing independent of the device language, so letters such
        // as "i" map the same everywhere.
        binding.btnSoundStatus.text = if (isEnabled) getString(R.string.on).uppercase(Locale.ROOT) else getString(R.string.off).uppercase(Locale.ROOT)
    }

    private fun updateVibrateStatus(isEnabled: Boolean) {
        binding.btnVibrateStatus.text = if (isEnabled) getString(R.string.on).uppercase(Locale.ROOT) else getString(R.string.off).uppercase(Locale.ROOT)
    }

    private fun showConfirmResetGameDialog() {
        KAlertDialog(this, KAlertDialog.WARNING_TYPE)
            .also {
                // Backing out, touching outside or pressing "no" only closes the warning;
                // resetGame runs only from the confirm button.
                it.setCancelable(true)
                it.setCanceledOnTouchOutside(true)
            }
            .setTitleText(getString(R.string.confirmResetGameTitle))
            .setContentText(getString(R.string.confirmResetGameDescription))
            .setConfirmText(getString(R.string.reset)).setConfirmClickListener {
                settingsViewModel.clickSoundAndVibrate(this)
                // The confirmation is dismissed before the reset starts, so it is not left under
                // the progress dialog.
                it.dismiss()
                resetGame()
            }
            .setCancelText(getString(R.string.no))
            .show()
    }

    private fun resetGame() {
        val pDialog = KAlertDialog(this, KAlertDialog.PROGRESS_TYPE)
        pDialog.progressHelper.barColor = Color.parseColor("#A5DC86")
        pDialog.setTitleText(getString(R.string.loading))
        // Not cancelable, so the user cannot close the progress dialog while the reset runs; it
        // closes only in onPostExecute.
        pDialog.setCancelable(false)

        // The callbacks run in order: show the progress dialog, run resetAll, then dismiss it and
        // show the success dialog that the user closes with OK.
        lifecycleScope.executeAsyncTask(onPreExecute = {
            pDialog.show()
        }, doInBackground = {
            quizViewModel.resetAll()
        }, onPostExecute = {
            pDialog.dismissWithAnimation()
            KAlertDialog(this, KAlertDialog.SUCCESS_TYPE)
                .setTitleText(getString(R.string.resetGameDone))
                .setConfirmText(getString(R.string.ok))
                .setConfirmClickListener {
                    settingsViewModel.clickSoundAndVibrate(this)
                    it.dismiss()
                }.show()
        })
    }
}
