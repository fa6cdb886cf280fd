// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.s.vf.g, which this repository lacks: an HTTP request (url, method, headers), made with its builder g.vf.
package com.bytedance.sdk.component.s.vf;

public class g {
    public String url;
    public final java.util.Map<String, String> headers = new java.util.HashMap<>();

    public static class vf {
        private final g request = new g();

        public vf vf(String p0) { request.url = p0; return this; }
        public vf vf() { return this; }
        public vf vf(String p0, String p1) { request.headers.put(p0, p1); return this; }
        public g s() { return request; }
    }
}
