// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.RecyclerEventDefaults, which this repository lacks: a list listener's defaults, passed on as they are.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

public class RecyclerEventDefaults {
}
