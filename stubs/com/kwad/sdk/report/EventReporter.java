// Stand-in for the SDK class com.kwad.sdk.report.EventReporter, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.report;

public class EventReporter {
    public EventReporter() {
    }
}
