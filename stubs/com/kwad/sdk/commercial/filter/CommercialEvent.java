// Stand-in for the SDK class com.kwad.sdk.commercial.filter.CommercialEvent, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.filter;

public class CommercialEvent {
    public java.lang.String extraInfo;
    public int requestType;
    public int resultCode;
    public java.lang.String resultMessage;
    public int status;
    public CommercialEvent() {
    }
}
