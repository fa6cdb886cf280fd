// Stand-in for the SDK class com.kwad.sdk.core.config.item.o, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class o {
    public o() {
    }
    public o(java.lang.String p0, long p1) {
    }
    public o(java.lang.String p0) {
    }
}
