// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.NodeInterceptor, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.anim;

public class NodeInterceptor {
    public void onBuild(com.bytedance.adsdk.ugeno.anim.NodeParser.Node2 p0) {  }
    public void onCreate(com.bytedance.adsdk.ugeno.anim.NodeParser.Node2 p0) {  }
}
