// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.nativeexpress.TemplateUtils, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public class TemplateUtils {
    public static int toTemplateType(String p0) { return 0; }
    public static int toTypeId(String p0) { return 0; }
}
