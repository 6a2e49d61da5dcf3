/*
 * Drives the settings screen: the sound and vibrate toggles, their ON/OFF labels and stored
 * values, the reset-game confirmation and its effect on progress, and the click feedback the
 * buttons give. The first test seeds a passed logo with used hints through the quiz repository, so
 * reset has something to clear. The second reaches the sound pool through a private field and the
 * vibrator through its shadow to see what each click produced.
 */
package com.dorsario.app.footballclublogoquiz

import android.app.Dialog
import android.media.SoundPool
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import com.dorsario.app.footballclublogoquiz.ui.settings.SettingsActivity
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
import org.robolectric.shadows.ShadowVibrator

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication() as QuizApplication

    @Before
    fun setUp() = Host.prepare(app)

    /**
     * Host.settle lets stored settings reach the screen before labels are read.
     */
    private fun settings() =
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get().also { Host.settle() }

    private fun SettingsActivity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun SettingsActivity.labels() =
        listOf(R.id.btnSoundStatus, R.id.btnVibrateStatus).map { findViewById<TextView>(it)!!.text.toString() }

    /**
     * Matches any text view by exact text, not only buttons.
     */
    private fun Dialog.tap(text: String) = Host.textViews(window!!.decorView).first { it.text.toString() == text }.performClick()

    private fun Dialog.has(text: String) = Host.textViews(window!!.decorView).any { it.text.toString() == text }

    // Job 14: sound/vibrate toggles are stored and labelled ON/OFF; reset clears passed marks and hints.
    @Test
    fun togglesAreStoredAndResetClearsProgress() {
        val quiz = app.quizRepository
        val logo = runBlocking {
            // The first logo of level 1 is passed and gets two hints marked used.
            quiz.getLogosByLevel(1).first()[0].also { logo ->
                quiz.passLogo(logo)
                quiz.updateLogoHints(quiz.getHintOfLogo(logo.logoId).apply {
                    showInfo1HintUsed = true
                    removeWrongCharactersHintUsed = true
                })
            }
        }
        val activity = settings()
        assertEquals(listOf("ON", "ON"), activity.labels())
        activity.click(R.id.btnSound)
        activity.click(R.id.btnVibrate)
        // Lets the writes reach storage before the flow is read.
        Host.settle()
        assertEquals(listOf("OFF", "OFF"), activity.labels())
        val stored = runBlocking { app.settingsRepository.settingsPreferencesFlow.first() }
        assertFalse(stored.isSoundEnabled || stored.isVibrateEnabled)
        // A new screen also reads OFF, so the labels come from storage and not from the old
        // activity.
        assertEquals(listOf("OFF", "OFF"), settings().labels())

        activity.click(R.id.btnResetGame)
        // The reset confirmation is the latest dialog shown.
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(confirm.has("Reset game?"))
        confirm.tap("Reset")
        Host.settle()
        // Once reset completes, a new dialog reports it.
        assertTrue(ShadowDialog.getLatestDialog().has("Game reset"))
        runBlocking {
            // No logo of level 1 stays passed, and neither hint is still marked used.
            assertTrue(quiz.getLogosByLevel(1).first().none { it.passed == true })
            val hints = quiz.getHintOfLogo(logo.logoId)
            assertFalse(hints.showInfo1HintUsed == true || hints.removeWrongCharactersHintUsed == true)
        }
    }

    // Job 15: the click sound and the light vibration come only while each is enabled.
    @Test
    fun clickSoundAndVibrationOnlyWhenEnabled() {
        val activity = settings()
        // The private soundPool field of the view model's SoundPoolUtils, read so its shadow can
        // report played resources.
        val pool = shadowOf(SoundPoolUtils::class.java.getDeclaredField("soundPool")
            .apply { isAccessible = true }.get(activity.settingsViewModel.soundPool) as SoundPool)
        val vibrator = shadowOf(activity.getSystemService(Vibrator::class.java))

        activity.click(R.id.btnVibrate) // both on: sound and a 20 ms vibration; vibrate turns off
        assertTrue(pool.wasResourcePlayed(R.raw.click))
        assertEquals(20L, vibrator.milliseconds)
        Host.settle()

        // Cleared between steps so each check sees only the next click.
        pool.clearPlayed()
        // Static, so it clears the recorded vibration for every vibrator shadow; a later 0 then
        // means the click did not vibrate.
        ShadowVibrator.reset()
        activity.click(R.id.btnSound) // sound on, vibrate off; sound turns off
        assertTrue(pool.wasResourcePlayed(R.raw.click))
        assertEquals(0L, vibrator.milliseconds)
        Host.settle()

        pool.clearPlayed()
        // Reset game serves here only as a button to click; with both toggles off it gives no
        // sound and no vibration.
        activity.click(R.id.btnResetGame) // both off
        assertFalse(pool.wasResourcePlayed(R.raw.click))
        assertEquals(0L, vibrator.milliseconds)
    }
}
