// Stand-in for the Explorestack consent library's ConsentInfoUpdateListener.
package com.explorestack.consent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.explorestack.consent.exception.ConsentManagerException;

public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(@Nullable Consent consent);

    void onFailedToUpdateConsentInfo(@NonNull ConsentManagerException exception);
}
