// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.interact.v, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

public class v {
    public Object H_() { return null; }
    public Object s() { return null; }
}
