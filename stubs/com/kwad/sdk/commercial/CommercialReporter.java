// Stand-in for the SDK class com.kwad.sdk.commercial.CommercialReporter, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial;

public class CommercialReporter {
    public CommercialReporter() {
    }
    public static void report(java.lang.Object p0) { }
}
