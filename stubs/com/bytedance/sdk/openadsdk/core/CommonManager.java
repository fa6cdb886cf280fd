// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.CommonManager, which this repository lacks: it counts the refreshes the settings ask for.
package com.bytedance.sdk.openadsdk.core;

public class CommonManager {
    private static volatile int refreshCount;

    public static void refresh() {
        refreshCount++;
    }
}
