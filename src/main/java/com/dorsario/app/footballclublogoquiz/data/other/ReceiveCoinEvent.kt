/*
 * Maps each coin-granting event to a fixed coin reward and to a localized title read from string
 * resources through the given Context.
 */
package com.dorsario.app.footballclublogoquiz.data.other

import android.content.Context
import com.dorsario.app.footballclublogoquiz.R

enum class ReceiveCoinEvent {
    DailyGift,
    HourlyGift,
    ViewVideoAds,
    FacebookShareApp,
    WinGame;

    val numCoins: Int
        get() = when (this) {
            DailyGift -> 5
            HourlyGift -> 1
            // Video ads and app sharing both grant 10 coins, the largest reward of the five
            // events.
            ViewVideoAds, FacebookShareApp -> 10
            WinGame -> 2
        }

    fun getEventName(context: Context): String {
        return when (this) {
            DailyGift -> context.getString(R.string.dailyGiftTitle)
            HourlyGift -> context.getString(R.string.hourlyGiftTitle)
            // Three events share the bonusCoins title, so only DailyGift and HourlyGift get their
            // own names.
            ViewVideoAds -> context.getString(R.string.bonusCoins)
            FacebookShareApp -> context.getString(R.string.bonusCoins)
            WinGame -> context.getString(R.string.bonusCoins)
        }
    }

    companion object {
        /**
         * Returns the same value as reading event.numCoins directly.
         */
        fun getNumberCoinOfEvent(event: ReceiveCoinEvent) = event.numCoins
    }
}
