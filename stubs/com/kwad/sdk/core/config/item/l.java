// Stand-in for the SDK class com.kwad.sdk.core.config.item.l, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class l<T0> {
    public l() {
    }
    public l(java.lang.String p0) {
    }
}
