// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.m, which this repository lacks: the obfuscated name of the round-rect drawable (RoundRectSolidDrawable), colour and radius setters under short names.
package com.bytedance.sdk.openadsdk.res;

public class m extends RoundRectSolidDrawable {
    public m() { }
    public m(int size) { super(size); }
    public void vf(int color) { setColor(color); }
    public void vf(float radius) { setCornerRadius(radius); }
}
