// Stand-in for the InMobi AdMob adapter's InMobiConsent: the GDPR consent object is accepted and not used.
package com.google.ads.mediation.inmobi;

import org.json.JSONObject;

public final class InMobiConsent {
    private InMobiConsent() {
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
    }
}
