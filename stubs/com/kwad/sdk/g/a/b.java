// Stand-in for the SDK class com.kwad.sdk.g.a.b, which this repository lacks: an H5 offline package (scene, version, URL) and when its load began.
package com.kwad.sdk.g.a;

public class b {
    public String aOB;
    public String aOD;
    public String version;
    public String packageUrl;
    public int loadType;
    private long loadStartTime;

    public long Lq() {
        return loadStartTime;
    }

    public void aO(long time) {
        loadStartTime = time;
    }
}
