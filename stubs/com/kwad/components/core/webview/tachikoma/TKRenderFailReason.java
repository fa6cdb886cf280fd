// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.TKRenderFailReason, which this repository lacks: why a Tachikoma card failed to render.
package com.kwad.components.core.webview.tachikoma;

public class TKRenderFailReason {
    public int code;
    public String message;

    public TKRenderFailReason() {
    }

    public TKRenderFailReason(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
