// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.callback.TkCallback, which this repository lacks: hears a Tachikoma card's result.
package com.kwad.components.core.webview.tachikoma.callback;

public interface TkCallback {
    void onResult(Object result);
}
