// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.WebBackListener, which this repository lacks: hears the page's back press for its web card.
package com.kwad.components.core.webview.jshandler;

public interface WebBackListener {
    void onBack();
}
