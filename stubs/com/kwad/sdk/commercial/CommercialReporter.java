// Stand-in for the SDK class com.kwad.sdk.commercial.CommercialReporter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial;

public class CommercialReporter {
    public CommercialReporter() {
    }
    public static void report(java.lang.Object p0) { }
}
