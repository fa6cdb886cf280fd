// Stand-in for the SDK class com.kwad.sdk.core.adlog.c, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.adlog;

public class c {
    public c() {
    }
    public static class b {
        public b() {
        }
    }
}
