// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.TKRenderFailReason, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
    public TKRenderFailReason() {
    }
}
