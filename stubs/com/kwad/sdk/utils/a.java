// Stand-in for the SDK class com.kwad.sdk.utils.a, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class a {
    public a() {
    }
}
