// Stand-in for the SDK class com.kwad.sdk.core.config.item.m, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class m {
    public m() {
    }
    public m(java.lang.String p0, Object p1) {
    }
    public m(java.lang.String p0, java.lang.String p1, boolean p2) {
    }
}
