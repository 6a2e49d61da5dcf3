/*
 * Tests the settings repository's coin balance, its forward-only gift times and its once-a-day
 * gift rule. After each write it reads both the repository's in-memory field and the preferences
 * its flow stores, so both must agree. The date helper is first checked on day edges on its own;
 * then the rule is driven by setting the last gift time directly.
 */
package com.dorsario.app.footballclublogoquiz

import com.dalmerio.android.app.utils.DateTimeUtil.isInSameDay
import com.dorsario.app.footballclublogoquiz.data.repository.SettingsPreferences
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    /**
     * Taken once per test instance; the runner gives each test a new application.
     */
    private val repository = (RuntimeEnvironment.getApplication() as QuizApplication).settingsRepository

    /**
     * The first emission of the stored preferences, read after the writes have finished.
     */
    private suspend fun stored() = repository.settingsPreferencesFlow.first()

    // Coins change by a signed delta on the stored balance, which starts at 10.
    @Test
    fun coinUpdatesAddTheirDeltaToTheStoredBalance() = runBlocking {
        repository.updateNumberCoins(5)
        // 10 + 5 gives 15, then 15 − 3 gives 12, and the stored value matches.
        assertEquals(15, repository.numberCoins)
        repository.updateNumberCoins(-3)
        assertEquals(12, repository.numberCoins)
        assertEquals(12, stored().numCoins)
    }

    // Daily and hourly gift times are stored only when later than the stored one.
    @Test
    fun giftTimesOnlyMoveForward() = runBlocking {
        // Any fixed instant serves; the test uses only times relative to it.
        val t = 1_700_000_000_000L
        val gifts = listOf(
            Triple(repository::setLastTimeReceiveDailyCoin, SettingsPreferences::lastTimeReceiveDailyCoin, { repository.lastTimeReceiveDailyCoin }),
            Triple(repository::setLastTimeReceiveHourlyCoin, SettingsPreferences::lastTimeReceiveHourlyCoin, { repository.lastTimeReceiveHourlyCoin }),
        )
        // Each triple pairs a setter, the stored field and the in-memory getter, so both gifts go
        // through the same checks.
        for ((set, storedTime, memoryTime) in gifts) {
            set(Date(t))
            set(Date(t - 60_000))
            // The time a minute earlier was ignored both in storage and in memory.
            assertEquals(t, storedTime(stored()))
            assertEquals(t, memoryTime())
            set(Date(t + 1))
            // One millisecond later is enough to move the time forward.
            assertEquals(t + 1, storedTime(stored()))
            assertEquals(t + 1, memoryTime())
        }
    }

    // The daily gift is due when none is recorded or the last one fell on another local calendar day.
    @Test
    fun dailyGiftIsDueOncePerCalendarDay() {
        fun at(year: Int, day: Int, hour: Int, minute: Int, second: Int) = Calendar.getInstance().run {
            // clear() zeroes every field first, so only the given parts count and no milliseconds
            // of the current time are left over.
            clear()
            set(Calendar.YEAR, year)
            set(Calendar.DAY_OF_YEAR, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, second)
            timeInMillis
        }
        // One second after midnight and one second before the next midnight share a day; times
        // across midnight, or a year apart with the same day number, do not.
        assertTrue(isInSameDay(at(2026, 100, 0, 0, 1), at(2026, 100, 23, 59, 59)))
        assertFalse(isInSameDay(at(2026, 100, 23, 59, 59), at(2026, 101, 0, 0, 1)))
        assertFalse(isInSameDay(at(2025, 100, 12, 0, 0), at(2026, 100, 12, 0, 0)))

        assertTrue(repository.canReceiveCoinForToday())
        // A gift taken now means none is due today.
        repository.lastTimeReceiveDailyCoin = System.currentTimeMillis()
        assertFalse(repository.canReceiveCoinForToday())
        // A gift one day back makes today's due again.
        repository.lastTimeReceiveDailyCoin = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.timeInMillis
        assertTrue(repository.canReceiveCoinForToday())
    }
}
