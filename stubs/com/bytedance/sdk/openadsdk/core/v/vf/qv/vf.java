// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.v.vf.qv.vf, which this repository lacks: hands a click's values on to the ad's deep-link step; the stand-in opens nothing.
package com.bytedance.sdk.openadsdk.core.v.vf.qv;

public class vf {
    public static void vf(com.bytedance.sdk.openadsdk.core.settings.yr model, java.util.Map<String, Object> extras, String adData,
                          java.util.Map<String, Object> trackData, String requestId, java.util.Map<String, Object> delayed) {
    }
}
