// Stand-in for the ad SDK class com.bytedance.sdk.component.v.s.s, which this repository lacks: a file download request; the stand-in reaches no network, so each download fails.
package com.bytedance.sdk.component.v.s;

public class s {
    private String url;
    private String dir;
    private String name;

    public void vf(String url) {
        this.url = url;
    }

    public void vf(String dir, String name) {
        this.dir = dir;
        this.name = name;
    }

    public com.bytedance.sdk.component.v.s_2 vf() {
        return new com.bytedance.sdk.component.v.s_2(false, -1, "no network");
    }
}
