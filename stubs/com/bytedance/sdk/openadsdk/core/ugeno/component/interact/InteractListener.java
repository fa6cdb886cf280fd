// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.component.interact.InteractListener, which this repository lacks: told when an interaction render fails.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.ViewGroup;

public interface InteractListener {
    void onRenderFailed(ViewGroup group);
}
