// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.uv_2 (hands out the SDK's database helper), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

public class uv_2 {
    private static volatile uv_2 instance;
    private final ei_2.m helper = new ei_2.m();

    public static uv_2 vf(Context context) {
        if (instance == null) {
            synchronized (uv_2.class) {
                if (instance == null) {
                    instance = new uv_2();
                }
            }
        }
        return instance;
    }

    public ei_2.m vf() {
        return helper;
    }
}
