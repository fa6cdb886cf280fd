// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.if_.cy, which this repository lacks: hands out the SDK's network settings and, through them, its HTTP client.
package com.bytedance.sdk.openadsdk.core.if_;

public class cy {
    private static final cy INSTANCE = new cy();
    private final Net net = new Net();

    public static cy vf() { return INSTANCE; }

    public Net s() { return net; }

    public static class Net {
        private final com.bytedance.sdk.component.s.vf.n client = new com.bytedance.sdk.component.s.vf.n();

        public com.bytedance.sdk.component.s.vf.n x() { return client; }
        public com.bytedance.sdk.component.v.s.s qv() { return new com.bytedance.sdk.component.v.s.s(); }
    }
}
