// Stand-in for the bundled ad SDK interface com.bytedance.adsdk.ugeno.anim.OnVisibilityListener, which this repository lacks: told when a template view's visibility changes.
package com.bytedance.adsdk.ugeno.anim;

public interface OnVisibilityListener {
    void onVisibilityEvent(VisibilityChangeEvent visibilityChangeEvent);
}
