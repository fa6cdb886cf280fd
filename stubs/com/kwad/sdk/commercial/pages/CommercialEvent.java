// Stand-in for the SDK class com.kwad.sdk.commercial.pages.CommercialEvent, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.pages;

public class CommercialEvent extends com.kwad.sdk.commercial.model.CommercialInfo {
    public int errorCode;
    public java.lang.String errorMsg;
    public java.lang.String eventId;
    public java.lang.StringBuilder extraInfo;
    public int loadStatus;
    public int status;
    public java.lang.StringBuilder url;
    public CommercialEvent() {
    }
    public static com.kwad.sdk.commercial.pages.CommercialEvent obtain() { return null; }
    public com.kwad.sdk.commercial.pages.CommercialEvent setCurrentPage(java.lang.String p0) { return null; }
    public com.kwad.sdk.commercial.pages.CommercialEvent setDisplayType(int p0) { return null; }
    public com.kwad.sdk.commercial.pages.CommercialEvent setErrorCode(int p0) { return null; }
    public com.kwad.sdk.commercial.pages.CommercialEvent setPageChannel(int p0) { return null; }
    public com.kwad.sdk.commercial.pages.CommercialEvent setPageEventCode(int p0) { return null; }
    public com.kwad.sdk.commercial.pages.CommercialEvent setReferPage(java.lang.String p0) { return null; }
}
