// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemData, which the first commit lacks: one list item, passed on as it is.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class ItemData {
}
