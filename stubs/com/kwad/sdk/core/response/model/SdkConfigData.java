// Stand-in for the SDK class com.kwad.sdk.core.response.model.SdkConfigData, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

/**
 * Config record; parseJson is empty here, so goodIdcThresholdMs stays 0 and h5PreloadConfigs null
 * unless assigned.
 */
public class SdkConfigData {
    public int goodIdcThresholdMs;
    public java.util.List<com.kwad.sdk.apk.AdSceneInfo> h5PreloadConfigs;
    public SdkConfigData() {
    }
    public void parseJson(org.json.JSONObject p0) { }
    public static class CouponActiveConfig {
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
        public java.lang.String bottomTitle;
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public int popUpShowTimeSeconds;
        public java.lang.String secondTitle;
        public java.lang.String title;
        public int videoSeconds;
        public int videoThreshold;
        public CouponActiveConfig() {
        }
    }
    public static class TemplateConfigMap {
        public com.kwad.sdk.core.response.model.TemplateConfig couponInfoConfig;
        public com.kwad.sdk.core.response.model.TemplateConfig couponOpenConfig;
        public TemplateConfigMap() {
        }
    }
}
