// Stand-in for the SDK class com.kwad.framework.filedownloader.m, which this repository lacks: only the members its callers use.
package com.kwad.framework.filedownloader;

public class m {
    public m() {
    }
    public void a(com.kwad.framework.filedownloader.a_2 p0, java.lang.Throwable p1) { }
    public void c(com.kwad.framework.filedownloader.a_2 p0) { }
}
