/*
 * Reads and writes boolean flags in one private preferences file, swallowing every exception so
 * callers get the default or false instead of a crash.
 */
package com.dalmerio.android.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {
    private static final String PREFERENCE_NAME = "shared_preferences";


    private static synchronized SharedPreferences getSharedPreference(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized boolean getBooleanValue(Context context, String key) {
        return getBooleanValue(context,key,false);
    }

    public static synchronized boolean getBooleanValue(Context context, String key,boolean defValue) {
        boolean res = defValue;

        // Any exception, such as a ClassCastException when the key holds a non-boolean, falls back
        // to defValue.
        try {
            SharedPreferences preference = getSharedPreference(context);
            res = preference.getBoolean(key, defValue);
        } catch (Exception e) {
        }
        return res;
    }

    public static synchronized boolean setBooleanValue(Context context, String key, boolean value) {
        boolean res = false;

        try {
            SharedPreferences preference = getSharedPreference(context);
            SharedPreferences.Editor edit = preference.edit();
            // apply() writes to disk asynchronously, so true means the change was queued, not that
            // it is already saved.
            edit.putBoolean(key, value).apply();
            res = true;
        } catch (Exception e) {
        }

        return res;
    }
}
