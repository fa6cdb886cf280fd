// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.VisibilityChangeHandler, which this repository lacks: a web card's call to show or hide the page's title bar, handed to its listener.
package com.kwad.components.core.webview.jshandler;

public class VisibilityChangeHandler {
    private final Listener listener;

    public VisibilityChangeHandler(Listener listener) {
        this.listener = listener;
    }

    public void onVisibilityChange(ViewVisibilityParam param) {
        if (listener != null) {
            listener.onVisibilityChange(param);
        }
    }

    public static class ViewVisibilityParam {
        public int visibility;
    }

    public interface Listener {
        void onVisibilityChange(ViewVisibilityParam param);
    }
}
