// Stand-in for the SDK class com.kwad.sdk.commercial.pages.CommercialEvent, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.pages;

public class CommercialEvent extends com.kwad.sdk.commercial.model.CommercialInfo {
    public int errorCode;
    public java.lang.String errorMsg;
    public java.lang.String eventId;
    public java.lang.String extraInfo;
    public int loadStatus;
    public int status;
    public java.lang.String url;
    public CommercialEvent() {
    }
    public static CommercialEvent obtain() { return new CommercialEvent(); }
    public CommercialEvent setCurrentPage(java.lang.String p0) { return this; }
    public CommercialEvent setDisplayType(int p0) { return this; }
    public CommercialEvent setErrorCode(int p0) { return this; }
    public CommercialEvent setPageChannel(int p0) { return this; }
    public CommercialEvent setPageEventCode(int p0) { return this; }
    public CommercialEvent setReferPage(java.lang.String p0) { return this; }
}
