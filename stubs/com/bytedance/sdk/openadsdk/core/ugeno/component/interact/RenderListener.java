// Stand-in for the bundled ad SDK interface com.bytedance.sdk.openadsdk.core.ugeno.component.interact.RenderListener, which this repository lacks: the renderer's state callbacks its callers implement.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public interface RenderListener {
    void onLoad(boolean load);

    void onHide();

    void onShow();

    void onStart();

    void onReport();
}
