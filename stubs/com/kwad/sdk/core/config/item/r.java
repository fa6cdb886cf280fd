// Stand-in for the SDK class com.kwad.sdk.core.config.item.r, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class r {
    public r() {
    }
    public r(java.lang.String p0, java.lang.String p1) {
    }
    public r(java.lang.String p0) {
    }
}
