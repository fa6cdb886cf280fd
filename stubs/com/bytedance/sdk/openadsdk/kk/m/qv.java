// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.kk.m.qv, which this repository lacks: tells whether an SDK version code hands values to the host as value sets.
package com.bytedance.sdk.openadsdk.kk.m;

public class qv {
    public static boolean vf(int versionCode) {
        return versionCode >= 7000;
    }
}
