/*
 * Sends earning, spending and sharing events to Firebase Analytics, using its standard event and
 * parameter names. Each method fills a new Bundle and logs one event. Any exception is printed and
 * then swallowed, so an analytics failure never reaches the caller.
 */
package com.dorsario.app.footballclublogoquiz.utils

import android.os.Bundle
import com.dorsario.app.footballclublogoquiz.data.other.HintType
import com.dorsario.app.footballclublogoquiz.data.other.ReceiveCoinEvent
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseAnalyticUtils {
    companion object {
        fun logReceiveCoinEvent(analytics: FirebaseAnalytics, event: ReceiveCoinEvent) {
            try {
                val bundle = Bundle()
                // VALUE takes a double, so the coin count is converted, and the event's name is
                // reported as the currency name.
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, event.numCoins.toDouble())
                bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, event.name)
                analytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, bundle)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        fun logUseHintEvent(analytics: FirebaseAnalytics, hintType: HintType) {
            try {
                val bundle = Bundle().apply {
                    putString(FirebaseAnalytics.Param.ITEM_NAME, hintType.name)
                    // The hint's cost is logged as the amount spent, always under the fixed
                    // currency name coins.
                    putDouble(FirebaseAnalytics.Param.VALUE, hintType.cost.toDouble())
                    putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "coins")
                }
                analytics.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, bundle)

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        fun logShareEvent(analytics: FirebaseAnalytics, network: String) {
            try {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "shareApp")
                // The network string goes in CONTENT_TYPE, while the item name is always shareApp.
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, network)
                analytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
