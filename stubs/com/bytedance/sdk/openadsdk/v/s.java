// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.v.s, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.v;

public class s {
    public static s vf(String p0) { return new s(); }
    public void vf(android.widget.ImageView p0) { }
}
