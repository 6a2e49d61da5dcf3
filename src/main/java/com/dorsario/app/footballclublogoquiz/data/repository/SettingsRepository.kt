/*
 * Keeps the quiz's settings and coin state in a Preferences DataStore, with a copy of each value
 * held in in-memory properties. Readers either collect settingsPreferencesFlow, which turns each
 * store snapshot into a SettingsPreferences without touching the in-memory copies, or call
 * fetchInitialPreferences, which reads the first snapshot and also refreshes them. Each setter
 * runs inside dataStore.edit, reads the stored value through the same private getter the mapper
 * uses, and writes the key and its copy together. Absent keys resolve to the companion defaults on
 * every read path, so an empty store reports 10 coins, sound and vibrate on, and no coin ever
 * received.
 */
package com.dorsario.app.footballclublogoquiz.data.repository

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import com.dalmerio.android.app.utils.DateTimeUtil
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class SettingsRepository(
    private val dataStore: DataStore<Preferences>
) {

    companion object {
        const val TAG = "SettingsPreferencesRepository"
        const val DEFAULT_TOOLTIP_VIEWED = false
        const val DEFAULT_NEVER_SHOW_RATE_APP = false
        const val DEFAULT_SOUND_ENABLED = true
        const val DEFAULT_VIBRATE_ENABLED = true
        const val DEFAULT_NUM_COINS = 10
        const val DEFAULT_LAST_TIME_RECEIVE_DAILY_COIN = 0L
        const val DEFAULT_LAST_TIME_RECEIVE_HOURLY_COIN = 0L
    }

    /**
     * Epoch-millisecond timestamps; the Date getters below treat 0, the default, as never
     * received.
     */
    var lastTimeReceiveDailyCoin = DEFAULT_LAST_TIME_RECEIVE_DAILY_COIN
    var lastTimeReceiveHourlyCoin = DEFAULT_LAST_TIME_RECEIVE_HOURLY_COIN
    /**
     * These copies change only through the setters below or fetchInitialPreferences, so until one
     * of those runs they hold the companion defaults rather than stored values.
     */
    var isTooltipViewed: Boolean = DEFAULT_TOOLTIP_VIEWED
        private set
    var isNeverShowRateApp: Boolean = DEFAULT_NEVER_SHOW_RATE_APP
        private set
    var isSoundEnabled: Boolean = DEFAULT_SOUND_ENABLED
        private set
    var isVibrateEnabled: Boolean = DEFAULT_VIBRATE_ENABLED
        private set
    var numberCoins: Int = DEFAULT_NUM_COINS
        private set

    /**
     * catch sits before map, so a failed read still emits one SettingsPreferences built entirely
     * from defaults. The in-memory copies stay as they are because setData is left false.
     */
    val settingsPreferencesFlow: Flow<SettingsPreferences> = dataStore.data
        .catch { exception ->
            // Fall back to empty preferences when the store can't be read
            Log.e(TAG, "Error reading preferences.", exception)
            emit(emptyPreferences())
        }
        .map { preferences ->
            mapSettingsPreferences(preferences)
        }

    /**
     * Uses the in-memory timestamp, not the store. It returns true when no coin was ever received;
     * otherwise it returns true only when DateTimeUtil.isInSameDay reports that the stored time
     * and now are not in the same day.
     */
    fun canReceiveCoinForToday(): Boolean =
        if (lastDateReceiveDailyCoin != null)
            !DateTimeUtil.isInSameDay(lastDateReceiveDailyCoin!!.time, Date().time)
        else true

    /**
     * Any value of 0 or below maps to null, which is what canReceiveCoinForToday checks first.
     */
    val lastDateReceiveDailyCoin: Date?
        get() = if (lastTimeReceiveDailyCoin > 0) Date(lastTimeReceiveDailyCoin) else null

    val lastDateReceiveHourlyCoin: Date?
        get() = if (lastTimeReceiveHourlyCoin > 0) Date(lastTimeReceiveHourlyCoin) else null

    /**
     * The stored value is read inside the edit block, so the comparison and the write happen in
     * one DataStore transaction. Writing the same value again leaves both the key and the
     * in-memory copy untouched.
     */
    suspend fun setTooltipViewed(viewed: Boolean) {
        dataStore.edit { preferences ->
            if (getTooltipViewedFromPreference(preferences) != viewed) {
                isTooltipViewed = viewed
                preferences[PreferencesKeys.TOOLTIP_VIEWED] = viewed
            }
        }
    }

    suspend fun setNeverShowRateApp(isNever: Boolean) {
        dataStore.edit { preferences ->
            if (getNeverShowRateAppFromPreference(preferences) != isNever) {
                isNeverShowRateApp = isNever
                preferences[PreferencesKeys.NEVER_SHOW_RATE_APP] = isNever
            }
        }
    }

    suspend fun enableSound(enable: Boolean) {
        dataStore.edit { preferences ->
            if (getSoundEnabledFromPreference(preferences) != enable) {
                isSoundEnabled = enable
                preferences[PreferencesKeys.SOUND_ENABLED] = enable
            }
        }
    }

    suspend fun enableVibrate(enable: Boolean) {
        dataStore.edit { preferences ->
            if (getVibrateEnabledFromPreference(preferences) != enable) {
                isVibrateEnabled = enable
                preferences[PreferencesKeys.VIBRATE_ENABLED] = enable
            }
        }
    }

    /**
     * A zero delta skips the edit entirely. Otherwise the sum is stored as is, with no floor: when
     * 10 is stored and delta is -3, both the key and numberCoins become 7.
     */
    suspend fun updateNumberCoins(delta: Int) {
        if (delta != 0) {
            dataStore.edit { preferences ->
                val newNumCoins = getNumCoinsFromPreference(preferences) + delta
                numberCoins = newNumCoins
                preferences[PreferencesKeys.NUM_COINS] = newNumCoins
            }
        }
    }

    /**
     * Only a strictly newer time is saved, so the timestamp never moves backwards. With 5000
     * stored, a time of 4000 or 5000 leaves both the key and the in-memory copy unchanged.
     */
    suspend fun setLastTimeReceiveDailyCoin(time: Date) {
        dataStore.edit { preferences ->
            if (getLastTimeReceiveDailyCoinFromPreference(preferences) < time.time) {
                lastTimeReceiveDailyCoin = time.time
                preferences[PreferencesKeys.LAST_TIME_RECEIVE_DAILY_COIN] = time.time
            }
        }
    }

    /**
     * Follows the same newer-only rule as the daily timestamp, applied to its own key.
     */
    suspend fun setLastTimeReceiveHourlyCoin(time: Date) {
        dataStore.edit { preferences ->
            if (getLastTimeReceiveHourlyCoinFromPreference(preferences) < time.time) {
                lastTimeReceiveHourlyCoin = time.time
                preferences[PreferencesKeys.LAST_TIME_RECEIVE_HOURLY_COIN] = time.time
            }
        }
    }

    /**
     * first() suspends until the store delivers one snapshot. setData is true, so this call is
     * what loads stored values into the in-memory copies. Unlike the flow, there is no catch here,
     * so a read error reaches the caller.
     */
    suspend fun fetchInitialPreferences(): SettingsPreferences =
        mapSettingsPreferences(dataStore.data.first().toPreferences(), true)

    /**
     * Each getter falls back to its companion default for an absent key. The setters and the
     * mapper share these getters, so they always agree on what an unset value means.
     */
    private fun getTooltipViewedFromPreference(preferences: Preferences) = preferences[PreferencesKeys.TOOLTIP_VIEWED] ?: DEFAULT_TOOLTIP_VIEWED

    private fun getNeverShowRateAppFromPreference(preferences: Preferences) = preferences[PreferencesKeys.NEVER_SHOW_RATE_APP] ?: DEFAULT_NEVER_SHOW_RATE_APP

    private fun getSoundEnabledFromPreference(preferences: Preferences) = preferences[PreferencesKeys.SOUND_ENABLED] ?: DEFAULT_SOUND_ENABLED

    private fun getVibrateEnabledFromPreference(preferences: Preferences) = preferences[PreferencesKeys.VIBRATE_ENABLED] ?: DEFAULT_VIBRATE_ENABLED

    private fun getNumCoinsFromPreference(preferences: Preferences) = preferences[PreferencesKeys.NUM_COINS] ?: DEFAULT_NUM_COINS

    private fun getLastTimeReceiveDailyCoinFromPreference(preferences: Preferences) = preferences[PreferencesKeys.LAST_TIME_RECEIVE_DAILY_COIN] ?: DEFAULT_LAST_TIME_RECEIVE_DAILY_COIN

    private fun getLastTimeReceiveHourlyCoinFromPreference(preferences: Preferences) = preferences[PreferencesKeys.LAST_TIME_RECEIVE_HOURLY_COIN] ?: DEFAULT_LAST_TIME_RECEIVE_HOURLY_COIN

    // When setData is true, the in-memory copies are refreshed as well
    private fun mapSettingsPreferences(preferences: Preferences, setData: Boolean = false): SettingsPreferences {
        // All seven values are read before any in-memory copy is assigned, so the returned object
        // and the copies come from the same snapshot.
        val newTooltipViewed = getTooltipViewedFromPreference(preferences)
        val newNeverShowRateApp = getNeverShowRateAppFromPreference(preferences)
        val newSoundEnabled = getSoundEnabledFromPreference(preferences)
        val newVibrateEnabled = getVibrateEnabledFromPreference(preferences)
        val newNumberCoins = getNumCoinsFromPreference(preferences)
        val newLastTimeReceiveDailyCoin = getLastTimeReceiveDailyCoinFromPreference(preferences)
        val newLastTimeReceiveHourlyCoin = getLastTimeReceiveHourlyCoinFromPreference(preferences)
        if (setData) {
            isTooltipViewed = newTooltipViewed
            isNeverShowRateApp = newNeverShowRateApp
            isSoundEnabled = newSoundEnabled
            isVibrateEnabled = newVibrateEnabled
            numberCoins = newNumberCoins
            lastTimeReceiveDailyCoin = newLastTimeReceiveDailyCoin
            lastTimeReceiveHourlyCoin = newLastTimeReceiveHourlyCoin
        }
        return SettingsPreferences(newTooltipViewed, newNeverShowRateApp, newSoundEnabled, newVibrateEnabled,
            newNumberCoins, newLastTimeReceiveDailyCoin, newLastTimeReceiveHourlyCoin)
    }

    /**
     * These strings are the names stored on disk. Renaming one makes existing values unreachable,
     * and reads of that key would then fall back to the defaults.
     */
    private object PreferencesKeys {
        val TOOLTIP_VIEWED = booleanPreferencesKey("tooltipViewed")
        val NEVER_SHOW_RATE_APP = booleanPreferencesKey("neverShowRateApp")
        val SOUND_ENABLED = booleanPreferencesKey("soundEnabled")
        val VIBRATE_ENABLED = booleanPreferencesKey("vibrateEnabled")
        val NUM_COINS = intPreferencesKey("numCoins")
        val LAST_TIME_RECEIVE_DAILY_COIN = longPreferencesKey("lastTimeReceiveDailyCoin")
        val LAST_TIME_RECEIVE_HOURLY_COIN = longPreferencesKey("lastTimeReceiveHourlyCoin")
    }

}
