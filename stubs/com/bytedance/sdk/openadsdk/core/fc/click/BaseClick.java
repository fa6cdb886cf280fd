// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.click.BaseClick, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.click;

public class BaseClick {
    public boolean openDeepLink() { return false; }
    public BaseClick() { }
    public BaseClick(android.content.Context p0, Object p1, String p2, boolean p3) { }
}
