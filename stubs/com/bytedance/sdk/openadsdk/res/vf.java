// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.res.vf, which this repository lacks: the obfuscated name of the round-rect drawable (RoundRectDrawable), colour and radius setters under short names.
package com.bytedance.sdk.openadsdk.res;

public class vf extends RoundRectDrawable {
    public vf() { }
    public vf(int size) { super(size); }
    public void vf(int color) { setColor(color); }
    public void vf(float radius) { setCornerRadius(radius); }
}
