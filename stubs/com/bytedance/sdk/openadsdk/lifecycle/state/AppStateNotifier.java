// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.lifecycle.state.AppStateNotifier, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.lifecycle.state;

public class AppStateNotifier {
    public static void onAppForeground() { }
    public static void onAppBackground() { }
}
