// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.handlers.UiActionListener, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.jshandler.handlers;

public class UiActionListener {
    public UiActionListener() {
    }
    public void onAction() { }
}
