// Stand-in for the AdColony AdMob adapter class, named in AdRequest.Builder.addNetworkExtrasBundle.
package com.jirbo.adcolony;

public class AdColonyAdapter {
}
