// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.if__2 (the SDK's context and settings holder under its obfuscated name), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

import org.json.JSONObject;

public class if__2 {
    private static final Settings SETTINGS = new Settings();

    public static Context getContext() {
        return SdkContext.getContext();
    }

    public static Settings s() {
        return SETTINGS;
    }

    public static class Settings {
        public JSONObject ap() { return null; }
        public boolean i() { return false; }
        public int zh() { return 0; }
        /** Which networks a video of the play type may load on (0: any). */
        public int uv(int playType) { return 0; }
    }
    private static final Requester REQUESTER = new Requester();

    public static Requester vf() { return REQUESTER; }

    /** The SDK's request sender; the stand-in sends nothing and answers each request with no reply. */
    public static class Requester {
        public void vf(JSONObject body, com.bytedance.sdk.openadsdk.core.cy.s.s<com.bytedance.sdk.openadsdk.core.cy.s.cy> callback) {
            if (callback != null) {
                callback.vf(null, -1L, 0L);
            }
        }
    }
}
