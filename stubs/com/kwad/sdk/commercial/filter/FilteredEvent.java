// Stand-in for the SDK class com.kwad.sdk.commercial.filter.FilteredEvent, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.filter;

public class FilteredEvent {
    public java.lang.String message;
    public FilteredEvent() {
    }
    public static com.kwad.sdk.commercial.filter.FilteredEvent create() { return null; }
    public com.kwad.sdk.commercial.filter.FilteredEvent setCode(int p0) { return null; }
    public com.kwad.sdk.commercial.filter.FilteredEvent setCount(int p0) { return null; }
    public com.kwad.sdk.commercial.filter.FilteredEvent setDetail(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.filter.FilteredEvent setMessage(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.filter.FilteredEvent setReason(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.filter.FilteredEvent setType(int p0) { return null; }
    public com.kwad.sdk.commercial.filter.FilteredEvent setValue(int p0) { return null; }
    public Object withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
