// Stand-in for the SDK class com.kwad.sdk.core.adlog.AdLogModel, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.adlog;

public class AdLogModel {
    public AdLogModel() {
    }
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) { }
    public static void reportAction(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, int p2) { }
    public static Object reportAdEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, Object p2) { return null; }
    public static void reportBackPressed(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public static void reportDialogClose(com.kwad.sdk.core.response.model.AdTemplate p0) { }
    public static void reportEndCardClose(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) { }
    public static void reportEndCardShow(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) { }
    public static void reportEvent(com.kwad.sdk.core.response.model.AdTemplate p0, int p1) { }
    public static void reportEventWithExt(com.kwad.sdk.core.response.model.AdTemplate p0, int p1, org.json.JSONObject p2) { }
    public static void reportFailure(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, int p2, Object p3) { }
    public static void reportInterceptHandled(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) { }
    public static void reportInterceptNotHandled(com.kwad.sdk.core.response.model.AdTemplate p0, boolean p1) { }
    public static void reportShow(Object p0, int p1, Object p2) { }
    public static void reportSuccess(com.kwad.sdk.core.response.model.AdTemplate p0, java.lang.String p1, int p2, Object p3) { }
    public static void reportVideoSkip(com.kwad.sdk.core.response.model.AdTemplate p0, org.json.JSONObject p1) { }
    public static class AdLogResult {
        public int code;
        public java.lang.String msg;
        public AdLogResult() {
        }
    }
}
