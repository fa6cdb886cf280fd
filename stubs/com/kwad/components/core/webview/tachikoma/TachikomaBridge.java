// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.TachikomaBridge, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma;

public class TachikomaBridge {
    public TachikomaBridge() {
    }
    public TachikomaBridge(long p0, java.lang.Object p1) {
    }
    public void release() { }
}
