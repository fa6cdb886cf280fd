// Stand-in for the SDK class com.kwad.sdk.core.config.item.j, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class j {
    public j() {
    }
    public j(java.lang.String p0) {
    }
}
