// Stand-in for UMP's ConsentDebugSettings: only the type that ConsentRequestParameters.Builder takes.
package com.google.android.ump;

public class ConsentDebugSettings {
}
