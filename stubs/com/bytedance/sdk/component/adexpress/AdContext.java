// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.AdContext, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress;

public class AdContext {
    public static android.content.Context getContext() { return null; }
    public static boolean isEnabled() { return false; }
    public static boolean isNativeEnabled() { return false; }
    public static boolean isNewRenderEnabled() { return false; }
    public static boolean isCompatMode() { return false; }
    public static boolean isDynamicEnabled() { return false; }
    public static int getSourceMode() { return 0; }
}
