// Stand-in for the SDK type com.kwad.components.core.webview.jshandler.WebBackHandler, which this repository lacks: a web card's registration for back presses: the callback hears it registered; a back press is then dispatched to the card (no card script runs here).
package com.kwad.components.core.webview.jshandler;

public class WebBackHandler {
    private final Callback callback;
    private boolean registered;

    public WebBackHandler(Callback callback) {
        this.callback = callback;
    }

    public void onRegister() {
        registered = true;
        if (callback != null) {
            callback.onRegistered();
        }
    }

    public boolean dispatchBack() {
        return registered;
    }

    public interface Callback {
        void onRegistered();
    }
}
