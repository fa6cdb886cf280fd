// Stand-in for the SDK class com.kwad.sdk.report.EventReporter, which this repository lacks: only the members its callers use.
package com.kwad.sdk.report;

public class EventReporter {
    public EventReporter() {
    }
}
