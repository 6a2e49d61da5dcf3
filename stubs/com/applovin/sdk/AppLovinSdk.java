// Stand-in for the AppLovin SDK's AppLovinSdk: initialization does nothing here.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
    }
}
