// Stand-in for the bundled ad SDK interface com.bytedance.adsdk.ugeno.anim.TouchListener, which this repository lacks: a template loader's touch listener, set as a tree builder's tracker.
package com.bytedance.adsdk.ugeno.anim;

public interface TouchListener extends Tracker {
}
