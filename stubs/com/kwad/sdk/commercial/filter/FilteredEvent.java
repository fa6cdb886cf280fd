// Stand-in for the SDK class com.kwad.sdk.commercial.filter.FilteredEvent, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.filter;

public class FilteredEvent {
    public java.lang.String message;
    public FilteredEvent() {
    }
    public static com.kwad.sdk.commercial.filter.FilteredEvent create() { return null; }
    public com.kwad.sdk.commercial.filter.FilteredEvent setType(int p0) { return null; }
}
