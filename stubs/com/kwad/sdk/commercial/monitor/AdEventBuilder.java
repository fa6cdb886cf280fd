// Stand-in for the SDK class com.kwad.sdk.commercial.monitor.AdEventBuilder, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.monitor;

public class AdEventBuilder {
    public java.lang.String actionKey;
    public java.lang.String actionValue;
    public AdEventBuilder() {
    }
    public static AdEventBuilder create() { return new AdEventBuilder(); }
    public java.lang.String name;
    public long posId;
    public long llsid;
    public java.lang.String errorDetail;
    public int errorCode;
    public AdEventBuilder setName(java.lang.String name) { this.name = name; return this; }
    public AdEventBuilder setPosId(long posId) { this.posId = posId; return this; }
    public AdEventBuilder setLlsid(long llsid) { this.llsid = llsid; return this; }
    public AdEventBuilder setErrorDetail(java.lang.String errorDetail) { this.errorDetail = errorDetail; return this; }
    public AdEventBuilder setErrorCode(int errorCode) { this.errorCode = errorCode; return this; }
}
