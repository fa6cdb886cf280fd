// Stand-in for the SDK class com.kwad.framework.filedownloader.r, which the first commit lacks: only the members its callers use.
package com.kwad.framework.filedownloader;

public class r {
    public r() {
    }
    public void ac(java.lang.Object p0) { }
    public void wV() { }
}
