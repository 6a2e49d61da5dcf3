/*
 * Helpers for looking up resource ids by name and for building URIs into the app's assets.
 */
package com.dalmerio.android.app.utils;

import android.content.Context;
import android.net.Uri;

public class ResourceUtil {
    public static final String TYPE_STRING = "string";
    public static final String TYPE_DRAWABLE = "drawable";

    public static int getResourceId(Context context, String resourceName, String typeString) {
        // getIdentifier returns 0 when no resource of that name and type exists in this app's
        // package.
        int resourceId = context.getResources().getIdentifier(resourceName, typeString,
                context.getPackageName());
        return resourceId;
    }

    public static Uri getAssetFileUri(String assetFilePath) {
        return Uri.parse("file:///android_asset/" + assetFilePath);
    }
}
