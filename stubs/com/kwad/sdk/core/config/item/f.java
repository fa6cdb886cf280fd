// Stand-in for the SDK class com.kwad.sdk.core.config.item.f, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class f {
    public f() {
    }
    public f(java.lang.String p0, double p1) {
    }
}
