// Stand-in for UMP's ConsentRequestParameters and its Builder; the settings are accepted and not used.
package com.google.android.ump;

import androidx.annotation.Nullable;

public class ConsentRequestParameters {
    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAgeOfConsent) {
            return this;
        }

        public Builder setConsentDebugSettings(@Nullable ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
