// Stand-in for the SDK class com.kwad.sdk.commercial.events.EventBuilder, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.events;

public class EventBuilder extends com.kwad.sdk.commercial.model.CommercialInfo {
    public java.lang.String appName;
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
    public static EventBuilder create() { return new EventBuilder(); }
    public EventBuilder setDuration(long p0) { return this; }
    public EventBuilder setErrorCode(int p0) { return this; }
    public EventBuilder setEventCode(int p0) { return this; }
    public EventBuilder setInstallExecuteType(int p0) { return this; }
    public EventBuilder setOpenAppStoreType(int p0) { return this; }
    public EventBuilder withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
}
