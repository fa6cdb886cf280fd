// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.WebCardStatusHandler, which this repository lacks: a card's call reporting its status.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;

public class WebCardStatusHandler implements BridgeHandler {
}
