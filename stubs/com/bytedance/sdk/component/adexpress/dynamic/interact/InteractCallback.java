// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.dynamic.interact.InteractCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public class InteractCallback {
    public void onInteract() {  }
}
