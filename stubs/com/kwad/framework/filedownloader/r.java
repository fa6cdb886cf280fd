// Stand-in for the SDK class com.kwad.framework.filedownloader.r, which this repository lacks: only the members its callers use.
// The downloader's entry: set up, then hand out download tasks (see a_2, which reach no network).
package com.kwad.framework.filedownloader;

public class r {
    public r() {
    }
    public static void ac(java.lang.Object p0) { }
    public static void wV() { }
    /** A new download task for the url. */
    public static a_2 ba(java.lang.String url) { return new a_2(url); }
}
