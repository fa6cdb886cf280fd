// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.j, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler;

public class j {
    public j() {
    }
}
