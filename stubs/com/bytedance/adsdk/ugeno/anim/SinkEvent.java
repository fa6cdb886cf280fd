// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.SinkEvent, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.anim;

public class SinkEvent {
    public void setCode(int p0) {  }
    public void setMessage(java.lang.String p0) {  }
    public void setTarget(com.bytedance.adsdk.ugeno.layout.BaseWidget p0) {  }
}
