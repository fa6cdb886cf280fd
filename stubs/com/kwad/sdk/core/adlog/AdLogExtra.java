// Stand-in for the SDK class com.kwad.sdk.core.adlog.AdLogExtra, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.adlog;

public class AdLogExtra {
    public AdLogExtra() {
    }
    public static class AdLogExtraCollector {
        public int clickType;
        public int closeType;
        public java.lang.Object duration;
        public java.lang.String logId;
        public java.lang.String pageName;
        public int pageStatus;
        public int pageType;
        public int playType;
        public java.lang.String recordId;
        public int retryCount;
        public int retryFlag;
        public int sendType;
        public java.lang.String sourceId;
        public int stayTime;
        public java.lang.String templateId;
        public int timeout;
        public boolean valid;
        public AdLogExtraCollector() {
        }
        public void add(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, java.lang.String p2, com.kwad.sdk.function.AdTrackCallback<com.kwad.sdk.core.track.AdTrackLog> p3) { }
        public void parseJson(org.json.JSONObject p0) { }
    }
}
