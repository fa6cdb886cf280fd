// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.mediation.bridge.valueset;

public class MediationLoaderConfig {
    public static com.bytedance.sdk.openadsdk.mediation.bridge.valueset.MediationLoaderConfig create(com.bykv.vk.openvk.api.proto.ValueSet p0) { return null; }
    public String getClassName() { return null; }
}
