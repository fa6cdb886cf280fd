// Stand-in for the SDK class com.kwad.sdk.commercial.filter.CommercialEvent, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.filter;

public class CommercialEvent {
    public java.lang.StringBuilder extraInfo;
    public int requestType;
    public int resultCode;
    public java.lang.String resultMessage;
    public int status;
    public CommercialEvent() {
    }
}
