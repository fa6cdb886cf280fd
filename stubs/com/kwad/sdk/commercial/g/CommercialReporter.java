// Stand-in for the SDK class com.kwad.sdk.commercial.g.CommercialReporter, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.g;

public class CommercialReporter {
    public CommercialReporter() {
    }
    public static void reportErrorWithCode(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.String p2, int p3, java.lang.String p4) { }
    public static void reportEventType4(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.String p2) { }
    public static void reportEventType5(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.Object p1, java.lang.String p2) { }
}
