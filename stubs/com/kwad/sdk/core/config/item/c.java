// Stand-in for the SDK class com.kwad.sdk.core.config.item.c, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class c {
    public c() {
    }
}
