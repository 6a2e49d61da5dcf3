/*
 * Wraps a SoundPool for short game sound effects. initialize builds the pool and always loads
 * click and tick; it loads whistle, win, error and effect only when loadExtra is true. Each play
 * method then plays its stored sample ID. Calls go initialize, then any play methods, then
 * destroy. Play calls made before initialize or after destroy do nothing, because the pool is null
 * then.
 */
package com.dorsario.app.footballclublogoquiz.utils

import android.app.Activity
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import com.dorsario.app.footballclublogoquiz.R

class SoundPoolUtils {
    companion object {
        /**
         * At most six sounds can play at the same time.
         */
        const val maxStream = 6
        /**
         * This value serves as the legacy constructor's stream type and as the base of the
         * priority arguments passed to load.
         */
        const val streamType = 1
    }

    /**
     * Each sample ID is recorded here once its load completes.
     */
    private val loadedStatusMap = HashMap<Int, Boolean>()
    private var soundPool : SoundPool? = null
    /**
     * Each ID stays 0 until its sound is loaded, and play skips ID 0.
     */
    private var clickId = 0
    private var tickId = 0
    private var whistleId = 0
    private var wonId = 0
    private var errorId = 0
    private var effectId = 0

    fun initialize(context: Activity, loadExtra: Boolean = false) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            soundPool = SoundPool.Builder()
                .setAudioAttributes(audioAttributes)
                .setMaxStreams(maxStream)
                .build()
        } else {
            @Suppress("DEPRECATION")
            soundPool = SoundPool(maxStream, streamType, 0)
        }

        if (soundPool != null) {
            // The listener is registered before any load starts, so no completion callback is
            // missed.
            soundPool!!.setOnLoadCompleteListener { _, sampleId, _ ->
                if (!loadedStatusMap.containsKey(sampleId))
                    loadedStatusMap[sampleId] = true
            }

            clickId = soundPool!!.load(context, R.raw.click, streamType)
            tickId = soundPool!!.load(context, R.raw.tick, streamType + 1)

            // Remaining sounds are loaded only when requested
            if (loadExtra) {
                // Example: calling initialize(activity) without loadExtra leaves whistleId at 0,
                // so playWhistle() plays nothing.
                whistleId = soundPool!!.load(context, R.raw.whistle, streamType + 1)
                wonId = soundPool!!.load(context, R.raw.congratulation, streamType + 2)
                errorId = soundPool!!.load(context, R.raw.error, streamType + 2)
                effectId = soundPool!!.load(context, R.raw.effect, streamType + 2)
            }
        }
    }

    fun destroy() {
        // Call this only after initialize. Setting the pool to null makes later play calls do
        // nothing.
        soundPool!!.release()
        soundPool = null
    }

    private fun play(soundId: Int) {
        soundPool?.let { soundPool ->
            if (soundId > 0) {
                // Plays at full left and right volume, with priority 1, no looping and normal
                // speed.
                soundPool.play(soundId, 1F, 1F, 1, 0, 1F)
            }
        }
    }

    fun playClick() {
        play(clickId)
    }

    fun playTick() {
        play(tickId)
    }

    fun playWhistle() {
        play(whistleId)
    }

    fun playWon() {
        play(wonId)
    }

    fun playError() {
        play(errorId)
    }

    fun playEffect() {
        play(effectId)
    }
}
