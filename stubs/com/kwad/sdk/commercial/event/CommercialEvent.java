// Stand-in for the SDK class com.kwad.sdk.commercial.event.CommercialEvent, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.event;

public class CommercialEvent extends com.kwad.sdk.commercial.model.CommercialInfo {
    public CommercialEvent() {
    }
    public static com.kwad.sdk.commercial.event.CommercialEvent create() { return null; }
    public com.kwad.sdk.commercial.event.CommercialEvent setErrorCode(int p0) { return null; }
    public com.kwad.sdk.commercial.event.CommercialEvent setMessage(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.event.CommercialEvent setType(int p0) { return null; }
    public com.kwad.sdk.commercial.event.CommercialEvent setValue(int p0) { return null; }
}
