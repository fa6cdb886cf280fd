// Stand-in for the SDK class com.kwad.sdk.commercial.info.CommercialEventInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.info;

public class CommercialEventInfo {
    public CommercialEventInfo setName(String p0) { return this; }
    public CommercialEventInfo setValue(String p0) { return this; }
    public CommercialEventInfo setType(String p0) { return this; }
    public CommercialEventInfo setExtra(String p0) { return this; }
    public CommercialEventInfo withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    public CommercialEventInfo() {
    }
    public static CommercialEventInfo create() { return new CommercialEventInfo(); }
}
