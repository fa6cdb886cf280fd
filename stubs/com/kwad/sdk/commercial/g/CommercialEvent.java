// Stand-in for the SDK class com.kwad.sdk.commercial.g.CommercialEvent, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.g;

public class CommercialEvent {
    public int code;
    public java.lang.String extra;
    public java.lang.String message;
    public int status;
    public java.lang.String url;
    public CommercialEvent() {
    }
}
