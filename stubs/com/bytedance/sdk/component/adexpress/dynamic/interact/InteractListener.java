// Stand-in for the bundled ad SDK interface com.bytedance.sdk.component.adexpress.dynamic.interact.InteractListener, which this repository lacks: told when a dynamic view's interaction resets.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public interface InteractListener {
    void onInteract();
}
