// Stand-in for the SDK class com.kwad.sdk.core.config.item.p, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class p {
    public p() {
    }
    public p(java.lang.String p0, java.lang.String p1) {
    }
}
