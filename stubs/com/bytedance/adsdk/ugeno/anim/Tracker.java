// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.anim.Tracker, which this repository lacks: the touch listener a tree builder sets on each widget it builds.
package com.bytedance.adsdk.ugeno.anim;

public interface Tracker extends com.bytedance.adsdk.ugeno.model.TouchListener {
}
