// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.TTAdConstant, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    public static class RitScenes {
        public String getScenesName() { return null; }
    }
}
