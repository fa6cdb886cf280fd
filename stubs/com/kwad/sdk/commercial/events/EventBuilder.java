// Stand-in for the SDK class com.kwad.sdk.commercial.events.EventBuilder, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.commercial.events;

public class EventBuilder {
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
    public static com.kwad.sdk.commercial.events.EventBuilder create() { return null; }
    public com.kwad.sdk.commercial.events.EventBuilder setEventCode(int p0) { return null; }
}
