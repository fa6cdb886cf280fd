// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.listener.ActivityFinishListener, which this repository lacks: finishes the page's activity for its web card.
package com.kwad.components.core.webview.jshandler.listener;

public interface ActivityFinishListener {
    void finishActivity();
}
