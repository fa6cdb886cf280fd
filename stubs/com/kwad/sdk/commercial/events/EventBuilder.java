// Stand-in for the SDK class com.kwad.sdk.commercial.events.EventBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.events;

public class EventBuilder extends com.kwad.sdk.commercial.model.CommercialInfo {
    public java.lang.StringBuilder appName;
    public java.lang.String downloadId;
    public long downloadTime;
    public long duration;
    public int errorCode;
    public java.lang.String extra;
    public java.lang.String packageName;
    public int progress;
    public int status;
    public long timestamp;
    public java.lang.String url;
    public EventBuilder() {
    }
    public static com.kwad.sdk.commercial.model.CommercialInfo create() { return null; }
    public com.kwad.sdk.commercial.events.EventBuilder setDuration(long p0) { return null; }
    public com.kwad.sdk.commercial.events.EventBuilder setErrorCode(int p0) { return null; }
    public com.kwad.sdk.commercial.model.CommercialInfo setEventCode(int p0) { return null; }
    public com.kwad.sdk.commercial.events.EventBuilder setInstallExecuteType(int p0) { return null; }
    public com.kwad.sdk.commercial.events.EventBuilder setOpenAppStoreType(int p0) { return null; }
    public com.kwad.sdk.commercial.model.CommercialInfo withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return null; }
}
