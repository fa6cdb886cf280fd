// Stand-in for the SDK class com.kwad.sdk.core.response.adinfo.AdStyleHelper, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.adinfo;

public class AdStyleHelper {
    public AdStyleHelper() {
    }
    public static boolean isCloseAllowed(Object p0) { return false; }
}
