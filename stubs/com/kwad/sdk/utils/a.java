// Stand-in for the SDK class com.kwad.sdk.utils.a, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class a {
    public a() {
    }
}
