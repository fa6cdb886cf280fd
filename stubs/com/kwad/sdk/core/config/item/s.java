// Stand-in for the SDK class com.kwad.sdk.core.config.item.s, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class s {
    public s() {
    }
    public s(java.lang.String p0, java.util.ArrayList<java.lang.String> p1) {
    }
}
