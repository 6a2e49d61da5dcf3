// Stand-in for the AdMob SDK's LoadAdError: a load failure; there is no response info here.
package com.google.android.gms.ads;

import androidx.annotation.Nullable;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    @Nullable
    public String getResponseInfo() {
        return null;
    }
}
