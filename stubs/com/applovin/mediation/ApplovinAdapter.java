// Stand-in for the AppLovin AdMob adapter class, named in AdRequest.Builder.addNetworkExtrasBundle.
package com.applovin.mediation;

public class ApplovinAdapter {
}
