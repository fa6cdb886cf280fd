// Stand-in for the SDK class com.kwad.sdk.core.adlog.c, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.adlog;

public class c {
    public c() {
    }
    // Reports that the reward was given (ad logs are not sent here).
    public static void j(com.kwad.sdk.core.response.model.AdTemplate template, boolean neoScan) { }
    public static class b {
        public b() {
        }
    }
}
