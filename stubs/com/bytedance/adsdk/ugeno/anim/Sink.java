// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.Sink, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.anim;

public class Sink extends com.bytedance.adsdk.ugeno.model.DataBinder {
    public void emit(com.bytedance.adsdk.ugeno.anim.SinkEvent p0) {  }
    public void prepare() {  }
    public void reset() {  }
    public void start() {  }
}
