// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.component.reward.events.Builder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.component.reward.events;

public class Builder {
    public Object downX(Object p0) { return null; }
}
