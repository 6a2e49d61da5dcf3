// Stand-in for the Tappx SDK's TappxAdError: the failure reason a banner listener receives.
package com.tappx.sdk.android;

public enum TappxAdError {
    NO_FILL
}
