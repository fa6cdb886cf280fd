// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.JsVideoPlayListener, which this repository lacks: hears a card video's play events.
package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.webview.tachikoma.model.ErrorInfo;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;

public class JsVideoPlayListener implements BridgeHandler {
    public void onPlayStart(ErrorInfo info) { }
    public void onPlayProgress(ErrorInfo info) { }
    public void onPlayEnd(ErrorInfo info) { }
    public void onPlayError(ErrorInfo info) { }
}
