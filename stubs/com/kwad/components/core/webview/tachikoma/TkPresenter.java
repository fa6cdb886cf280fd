// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.TkPresenter, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma;

public class TkPresenter {
    public TkPresenter() {
    }
}
