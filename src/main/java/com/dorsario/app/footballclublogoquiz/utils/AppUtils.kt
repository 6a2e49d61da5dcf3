/*
 * Builds the store listing address for this app by putting the application package name in the id
 * query value.
 */
package com.dorsario.app.footballclublogoquiz.utils

import android.content.Context

class AppUtils {
    companion object {
        fun getPlayStoreLink(context: Context): String {
            return String.format(
                "%s?id=%s", "https://play.google.com/store/apps/details",
                context.applicationContext.packageName
            )
        }
    }
}
