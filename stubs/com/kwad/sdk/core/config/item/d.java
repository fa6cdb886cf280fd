// Stand-in for the SDK class com.kwad.sdk.core.config.item.d, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class d {
    public d() {
    }
    public d(java.lang.String p0, boolean p1) {
    }
    public d(java.lang.String p0) {
    }
}
