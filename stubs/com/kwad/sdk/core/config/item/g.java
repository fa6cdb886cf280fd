// Stand-in for the SDK class com.kwad.sdk.core.config.item.g, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class g {
    public g() {
    }
    public g(java.lang.String p0, float p1) {
    }
}
