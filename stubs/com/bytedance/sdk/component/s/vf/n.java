// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.s.vf.n, which this repository lacks: the SDK's HTTP client; the stand-in reaches no network, so each call answers an unsuccessful response.
package com.bytedance.sdk.component.s.vf;

public class n {
    public Call vf(com.bytedance.sdk.component.s.vf.g p0) { return new Call(); }

    public static class Call {
        public q vf() { return new q(); }
    }
}
