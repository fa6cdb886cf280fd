// Stand-in for the SDK class com.kwad.sdk.utils.z, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class z {
    public z() {
    }
    public void putValue(org.json.JSONObject p0, java.lang.String p1, long p2) { }
}
