// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdResponse, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdResponse {
    // a response's data: the playable state it carries
    public static class Data {
        public com.bytedance.sdk.openadsdk.core.model.PlayableInfo playable;
    }
}
