// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.state.AppState, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.state;

public class AppState {
    public static Object current() { return null; }
}
