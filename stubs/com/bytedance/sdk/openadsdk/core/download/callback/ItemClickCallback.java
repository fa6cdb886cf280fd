// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.download.callback.ItemClickCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.download.callback;

public class ItemClickCallback {
    public void onItemClick() { }
}
