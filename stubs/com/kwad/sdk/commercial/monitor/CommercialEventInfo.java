// Stand-in for the SDK class com.kwad.sdk.commercial.monitor.CommercialEventInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.monitor;

public class CommercialEventInfo {
    public java.lang.String eventKey;
    public java.lang.String eventValue;
    public CommercialEventInfo() {
    }
    public static CommercialEventInfo create() { return new CommercialEventInfo(); }
    public CommercialEventInfo setName(java.lang.String p0) { return this; }
    public CommercialEventInfo setValue(java.lang.String p0) { return this; }
    public CommercialEventInfo withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
}
