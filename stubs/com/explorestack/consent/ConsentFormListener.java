// Stand-in for the Explorestack consent library's ConsentFormListener.
package com.explorestack.consent;

import androidx.annotation.NonNull;

import com.explorestack.consent.exception.ConsentManagerException;

public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(@NonNull Consent consent);

    void onConsentFormError(@NonNull ConsentManagerException error);
}
