// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.bz.yr, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.bz;

public class yr {
    public com.bytedance.sdk.openadsdk.core.bz.yn op() { return null; }
}
