// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.ResourceUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class ResourceUtils {
    public static android.graphics.drawable.Drawable getDrawable(android.content.Context p0, String p1) { return null; }
}
