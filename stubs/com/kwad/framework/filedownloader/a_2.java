// Stand-in for the SDK class com.kwad.framework.filedownloader.a_2, which this repository lacks: only the members its callers use.
// A download task; this build reaches no network, so a started task reports the failure to its listener.
package com.kwad.framework.filedownloader;

public class a_2 {
    private String url;
    private String path;
    private Object tag;
    private boolean forceReDownload;
    private m listener;
    private int status;

    public a_2() {
    }

    public a_2(String url) {
        this.url = url;
    }

    public a_2 f(Object tag) { this.tag = tag; return this; }
    public a_2 aY(String path) { this.path = path; return this; }
    public a_2 bd(boolean forceReDownload) { this.forceReDownload = forceReDownload; return this; }
    public a_2 a(m listener) { this.listener = listener; return this; }
    public Object getTag() { return tag; }
    /** The task's status: 0 idle, -1 failed (-3 would be completed). */
    public int vW() { return status; }

    public int start() {
        status = -1;
        if (listener != null) {
            listener.a(this, new java.io.IOException("no network for " + url));
        }
        return 0;
    }
}
