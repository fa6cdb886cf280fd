// Stand-in for the SDK class com.kwad.sdk.utils.ab, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ab {
    public ab() {
    }
    public void N(android.content.Context p0, java.lang.String p1) { }
}
