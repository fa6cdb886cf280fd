// Stand-in for the SDK class com.kwad.sdk.commercial.ReportSender, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial;

public class ReportSender {
    public ReportSender() {
    }
}
