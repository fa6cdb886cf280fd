// Stand-in for the SDK class com.kwad.sdk.commercial.model.CommercialEventInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class CommercialEventInfo {
    public java.lang.String eventName;
    public java.lang.String eventType;
    public java.lang.String extra;
    public java.lang.String pageId;
    public CommercialEventInfo() {
    }
}
