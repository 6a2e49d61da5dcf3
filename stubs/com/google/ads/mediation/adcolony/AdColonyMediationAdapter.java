// Stand-in for the AdColony AdMob adapter's AdColonyMediationAdapter: getAppOptions and the privacy setters the app calls, which are not used.
package com.google.ads.mediation.adcolony;

public class AdColonyMediationAdapter {
    private static final AppOptions appOptions = new AppOptions();

    public static AppOptions getAppOptions() {
        return appOptions;
    }

    public static class AppOptions {
        public AppOptions setPrivacyFrameworkRequired(String framework, boolean required) {
            return this;
        }

        public AppOptions setPrivacyConsentString(String framework, String consentString) {
            return this;
        }
    }
}
