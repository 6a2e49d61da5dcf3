// Stand-in for the AppLovin AdMob adapter's AppLovinExtras: its Builder makes an empty extras bundle.
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinExtras {
    private AppLovinExtras() {
    }

    public static class Builder {
        public Bundle build() {
            return new Bundle();
        }
    }
}
