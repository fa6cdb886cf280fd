// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.f.s.s, which this repository lacks: the device's primary ABI.
package com.bytedance.sdk.openadsdk.core.f.s;

public class s {
    public static String vf() {
        String[] abis = android.os.Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }
}
