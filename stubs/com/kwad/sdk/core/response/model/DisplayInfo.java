// Stand-in for the SDK class com.kwad.sdk.core.response.model.DisplayInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class DisplayInfo {
    public DisplayInfo() {
    }
    public DisplayInfo(java.lang.String p0, int p1, int p2, boolean p3, boolean p4) {
    }
}
