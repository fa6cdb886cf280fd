// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.TTAdInteractionListener, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk;

public class TTAdInteractionListener {
    public void onAdEvent(int p0, java.util.Map p1) { }
}
