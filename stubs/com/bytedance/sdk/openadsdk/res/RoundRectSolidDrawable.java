// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.RoundRectSolidDrawable, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.res;

public class RoundRectSolidDrawable {
    public void setColor(int p0) { }
    public void setRadius(int p0) { }
    public RoundRectSolidDrawable() { }
    public RoundRectSolidDrawable(int p0) { }
}
