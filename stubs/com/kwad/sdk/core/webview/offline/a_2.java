// Stand-in for the SDK class com.kwad.sdk.core.webview.offline.a_2, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.core.webview.offline;

public class a_2 {
    public a_2() {
    }
    public Object Kc() { return null; }
}
