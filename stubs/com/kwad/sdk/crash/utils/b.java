// Stand-in for the SDK class com.kwad.sdk.crash.utils.b, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.crash.utils;

public class b {
    public b() {
    }
}
