// Stand-in for the SDK class com.kwad.sdk.core.config.item.q, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.config.item;

public class q {
    public q() {
    }
}
