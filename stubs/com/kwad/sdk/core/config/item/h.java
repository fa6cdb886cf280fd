// Stand-in for the SDK class com.kwad.sdk.core.config.item.h, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class h {
    public h() {
    }
}
