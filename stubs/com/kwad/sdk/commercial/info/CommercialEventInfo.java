// Stand-in for the SDK class com.kwad.sdk.commercial.info.CommercialEventInfo, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.info;

public class CommercialEventInfo {
    public CommercialEventInfo() {
    }
    public static CommercialEventInfo create() { return new CommercialEventInfo(); }
}
