// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.s.vf.q, which this repository lacks: an HTTP response (success flag, body, headers).
package com.bytedance.sdk.component.s.vf;

public class q {
    public Body x() { return new Body(); }
    public boolean m() { return false; }
    public com.bytedance.sdk.component.s.vf.x uv() { return new com.bytedance.sdk.component.s.vf.x(); }

    public static class Body {
        public byte[] qv() { return new byte[0]; }
    }
}
