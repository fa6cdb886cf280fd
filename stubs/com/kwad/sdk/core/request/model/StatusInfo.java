// Stand-in for the SDK class com.kwad.sdk.core.request.model.StatusInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.request.model;

public class StatusInfo {
    public java.util.ArrayList adInfos;
    public int code;
    public com.kwad.sdk.core.request.model.StatusInfo.NativeAdRequestInfo nativeAdRequestInfo;
    public com.kwad.sdk.core.request.model.StatusInfo.SplashAdInfo splashAdInfo;
    public int type;
    public StatusInfo() {
    }
    public static class NativeAdRequestInfo {
        public com.kwad.sdk.core.request.model.StatusInfo.NativeAdStyleControl nativeAdStyleControl;
        public NativeAdRequestInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class NativeAdStyleControl {
        public boolean enableRotate;
        public boolean enableShake;
        public NativeAdStyleControl() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class SplashAdInfo {
        public int dailyShowCount;
        public com.kwad.sdk.core.request.model.StatusInfo.SplashStyleControl splashStyleControl;
        public SplashAdInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class SplashStyleControl {
        public boolean disableRotate;
        public boolean disableShake;
        public boolean disableSlide;
        public SplashStyleControl() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
}
