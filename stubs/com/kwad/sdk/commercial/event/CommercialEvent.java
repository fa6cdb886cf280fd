// Stand-in for the SDK class com.kwad.sdk.commercial.event.CommercialEvent, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.event;

public class CommercialEvent {
    public CommercialEvent() {
    }
    public static com.kwad.sdk.commercial.event.CommercialEvent create() { return null; }
    public com.kwad.sdk.commercial.event.CommercialEvent setType(int p0) { return null; }
}
