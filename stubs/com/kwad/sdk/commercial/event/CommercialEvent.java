// Stand-in for the SDK class com.kwad.sdk.commercial.event.CommercialEvent, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.event;

public class CommercialEvent extends com.kwad.sdk.commercial.model.CommercialInfo {
    public CommercialEvent() {
    }
    public static CommercialEvent create() { return new CommercialEvent(); }
    public CommercialEvent setErrorCode(int p0) { return this; }
    public CommercialEvent setMessage(java.lang.String p0) { return this; }
    public CommercialEvent setType(int p0) { return this; }
    public CommercialEvent setValue(int p0) { return this; }
}
