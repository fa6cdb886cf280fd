// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.cy.qv.cy, which this repository lacks: the ad-material cache of one ad type, which keeps its entries in the store that core.cy.qv.m implements.
package com.bytedance.sdk.openadsdk.core.cy.qv;

import java.util.List;

public class cy {
    private final com.bytedance.sdk.openadsdk.core.cy.qv.vf store = new m();
    private final vf rules;

    public cy() {
        this(0);
    }

    public cy(int p0) {
        this.rules = new vf(p0);
    }

    public void m(String p0) {
        store.vf(p0, rules);
    }

    public void s(String p0) {
        store.s(p0);
    }

    public void vf(String p0, s p1, boolean p2, long p3) {
        store.vf(p0, p1, p2, p3, rules);
    }

    public s vf(String p0, boolean p1, long p2) {
        return store.vf(p0, rules, p2);
    }

    public s vf(String p0, List<String> skipTags, long p2) {
        return store.vf(p0, rules, p2, skipTags);
    }

    public void vf(String p0) {
        store.vf(p0);
    }

    public void vf(String p0, String p1) {
        store.vf(p0, p1);
    }

    public void vf(String p0, String p1, boolean p2) {
        store.vf(p0, p1, p2);
    }

    public void vf() {
        store.vf(rules);
    }

    /** One cached material: its data, its time, its expiry and its tag. */
    public static class s {
        public String m;
        public long vf;
        public long s;
        public String cy;

        public s(String data, long time, long expire, String tag) {
            this.m = data;
            this.vf = time;
            this.s = expire;
            this.cy = tag;
        }
    }

    /** Which entry a read picks. */
    public enum Pick { NEWEST, RECENT, ANY }

    /** The cache rules of one ad type. */
    public static class vf {
        private final int type;

        public vf(int type) {
            this.type = type;
        }

        public int m() {
            return 10;
        }

        public Pick qv() {
            return Pick.NEWEST;
        }

        public boolean s() {
            return false;
        }
    }

}
