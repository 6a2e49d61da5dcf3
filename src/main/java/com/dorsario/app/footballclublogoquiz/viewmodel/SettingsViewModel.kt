/*
 * Holds the quiz's settings and coin state for the UI, reading current values directly from the
 * SettingsRepository and writing changes through coroutines launched in viewModelScope. Initial
 * preferences are loaded once through initialSetupEvent. Coin totals reach observers through
 * numCoinsLiveData after each coin write. Sound and vibration calls check the stored toggles at
 * the moment they are made, and sounds stay silent until soundPool is assigned by the owner.
 */
package com.dorsario.app.footballclublogoquiz.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.dorsario.app.footballclublogoquiz.data.other.ReceiveCoinEvent
import com.dorsario.app.footballclublogoquiz.data.repository.SettingsPreferences
import com.dorsario.app.footballclublogoquiz.data.repository.SettingsRepository
import com.dorsario.app.footballclublogoquiz.utils.SoundPoolUtils
import com.dalmerio.android.app.utils.VibrateUtil
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SettingsViewModel(private val repository: SettingsRepository) : ViewModel() {

    /**
     * The block runs once the LiveData gains an active observer. It emits the fetched preferences
     * and only then marks the view model as initialized.
     */
    val initialSetupEvent = liveData<SettingsPreferences> {
        val initialPreferences = repository.fetchInitialPreferences()
        emit(initialPreferences)
        isInitialized = true
    }

    /**
     * Stays false until the first preferences have been emitted, so callers can tell whether
     * initialSetupEvent has delivered yet.
     */
    var isInitialized = false

    private val settingsPreferenceFlow: Flow<SettingsPreferences> = repository.settingsPreferencesFlow

    /**
     * No sources are ever added to this mediator. Values arrive only through postValue after a
     * coin update, and numCoinsLiveData exposes it read-only.
     */
    private val numCoinMediator = MediatorLiveData<Int>()
    val numCoinsLiveData: LiveData<Int> = numCoinMediator

    val currentCoin: Int
        get() = repository.numberCoins

    /**
     * numCoinChange is handed to the repository as a change, not a new total. The resulting total
     * is read back and posted after the update returns.
     */
    fun updateNumCoins(numCoinChange: Int) {
        viewModelScope.launch {
            repository.updateNumberCoins(numCoinChange)
            numCoinMediator.postValue(repository.numberCoins)
        }
    }

    /**
     * Events worth zero or fewer coins are ignored. Daily and hourly gifts stamp the current time
     * before the coins are added; any other event only adds coins.
     */
    fun receiveCoinFromEvent(event: ReceiveCoinEvent) {
        val numCoin = ReceiveCoinEvent.getNumberCoinOfEvent(event)
        if (numCoin > 0) {
            viewModelScope.launch {
                when (event) {
                    ReceiveCoinEvent.DailyGift -> repository.setLastTimeReceiveDailyCoin(Date())
                    ReceiveCoinEvent.HourlyGift -> repository.setLastTimeReceiveHourlyCoin(Date())
                    else -> {}
                }
                repository.updateNumberCoins(numCoin)
                numCoinMediator.postValue(repository.numberCoins)
            }
        }
    }

    val lastTimeReceiveDailyCoin: Long
        get() = repository.lastTimeReceiveDailyCoin

    val lastDateReceiveDailyCoin: Date?
        get() = repository.lastDateReceiveDailyCoin

    /**
     * A null time is ignored and leaves the stored value unchanged.
     */
    fun setLastDateReceiveDailyCoin(time: Date?) {
        if (time != null)
            viewModelScope.launch {
                repository.setLastTimeReceiveDailyCoin(time)
            }
    }

    val lastTimeReceiveHourlyCoin: Long
        get() = repository.lastTimeReceiveHourlyCoin

    val lastDateReceiveHourCoin: Date?
        get() = repository.lastDateReceiveHourlyCoin

    /**
     * As with the daily setter, a null time is ignored.
     */
    fun setLastDateReceiveHourCoin(time: Date?) {
        if (time != null)
            viewModelScope.launch {
                repository.setLastTimeReceiveHourlyCoin(time)
            }
    }

    val canReceiveDailyCoinForToday
        get() = repository.canReceiveCoinForToday()

    val isTooltipViewed: Boolean
        get() = repository.isTooltipViewed

    fun setTooltipViewed(viewed: Boolean) {
        viewModelScope.launch {
            repository.setTooltipViewed(viewed)
        }
    }

    val isSoundEnabled: Boolean
        get() = repository.isSoundEnabled

    fun setSoundEnabled(enable: Boolean) {
        enableSound(enable)
    }

    val isVibrateEnabled: Boolean
        get() = repository.isVibrateEnabled

    fun setVibrateEnabled(enable: Boolean) {
        enableVibrate(enable)
    }

    private fun enableSound(enable: Boolean) {
        viewModelScope.launch {
            repository.enableSound(enable)
        }
    }

    private fun enableVibrate(enable: Boolean) {
        viewModelScope.launch {
            repository.enableVibrate(enable)
        }
    }

    /**
     * Stays null until assigned from outside. While it is null, every play call below is silent
     * even with sound enabled.
     */
    var soundPool: SoundPoolUtils? = null

    fun playClickSound(context: Context) {
        if (isSoundEnabled) {
            soundPool?.playClick()
        }
    }

    /**
     * Vibration and sound are gated by separate toggles, so either can fire without the other.
     */
    fun clickSoundAndVibrate(context: Context) {
        if (isVibrateEnabled) {
            VibrateUtil.lightVibrate(context)
        }
        if (isSoundEnabled) {
            soundPool?.playClick()
        }
    }

    fun playTickSound(context: Context) {
        if (isSoundEnabled) {
            soundPool?.playTick()
        }
    }

    fun playCorrectSound(context: Context) {
        if (isSoundEnabled) {
            soundPool?.playWon()
        }
    }

    fun playErrorSound(context: Context) {
        if (isSoundEnabled) {
            soundPool?.playError()
        }
    }

    fun playWhistleSound(context: Context) {
        if (isSoundEnabled) {
            soundPool?.playWhistle()
        }
    }

    fun playEffectSound(context: Context) {
        if (isSoundEnabled) {
            soundPool?.playEffect()
        }
    }

    companion object {
        /**
         * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000, which fits in an Int.
         */
        const val TIME_OF_DAY = 24 * 60 * 60 * 1000
    }
}
