// Stand-in for the Tappx SDK's Tappx: its privacy manager accepts the consent choice and does not use it.
package com.tappx.sdk.android;

import android.content.Context;

public final class Tappx {
    private static final PrivacyManager privacyManager = new PrivacyManager();

    private Tappx() {
    }

    public static PrivacyManager getPrivacyManager(Context context) {
        return privacyManager;
    }

    public static final class PrivacyManager {
        public void denyPersonalInfoConsent() {
        }
    }
}
