// Stand-in for the SDK type com.kwad.sdk.core.webview.handler.close.WebCardCloseListener, which this repository lacks: hears that a web card closed, with how.
package com.kwad.sdk.core.webview.handler.close;

import com.kwad.sdk.commercial.model.WebCloseStatus;

public interface WebCardCloseListener {
    void onWebCardClose(WebCloseStatus status);
}
