// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.crash.TypeHolder, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.crash;

public class TypeHolder {
    public String getType() { return null; }
    public com.bytedance.embedapplog.identity.IdentityInfo getAdInfo() { return null; }
}
