// Stand-in for the SDK class com.kwad.sdk.core.config.item.i, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class i {
    public i() {
    }
}
