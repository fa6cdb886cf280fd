// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.x.m.cy, which this repository lacks: the builder of the image loader's HTTP client (disk cache, thread pool, fetcher); only the members its callers use.
package com.bytedance.sdk.component.x.m;

public class cy {
    public static class vf {
        private com.bytedance.sdk.component.cache4.vf_2 diskCache;
        private int threads;
        private com.bytedance.sdk.component.x.qv_2 fetcher;

        public vf vf(com.bytedance.sdk.component.cache4.vf_2 p0) { this.diskCache = p0; return this; }
        public vf vf(int p0) { this.threads = p0; return this; }
        public vf vf(com.bytedance.sdk.component.x.qv_2 p0) { this.fetcher = p0; return this; }
        public com.bytedance.sdk.component.x.p vf() { return new com.bytedance.sdk.component.x.p(); }
    }
}
