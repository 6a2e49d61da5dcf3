package com.dalmerio.android.app.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class BitmapUtils {
    public static Bitmap fillBackground(Bitmap bitmap, int color) {
        // A new bitmap is returned; the given one is left unchanged.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
