// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.api.plugin.vf_2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.api.plugin;

public class vf_2 extends android.content.ContextWrapper {
    public vf_2(android.content.Context p0) { super(p0); }
    public vf_2() { super((android.content.Context) null); }
}
