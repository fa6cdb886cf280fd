// Stand-in for the SDK class com.kwad.sdk.commercial.ReportSender, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial;

public class ReportSender {
    // Sends nothing: no stand-in reaches the network.
    public static void send(com.kwad.sdk.commercial.ReportBuilder p0) { }
    public ReportSender() {
    }
}
