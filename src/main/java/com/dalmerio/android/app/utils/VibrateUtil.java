/*
 * Gives one brief vibration through the system vibrator, using a one-shot VibrationEffect on
 * Android O and later and the older duration-only call before it.
 */
package com.dalmerio.android.app.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

public class VibrateUtil {
    private static final long LIGHT_VIBRATE_DURATION = 20;

    public static void lightVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Without a vibrator service the call does nothing.
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(LIGHT_VIBRATE_DURATION,
                    VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(LIGHT_VIBRATE_DURATION);
        }
    }
}
