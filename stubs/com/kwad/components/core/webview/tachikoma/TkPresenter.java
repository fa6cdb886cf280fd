// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.TkPresenter, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma;

public class TkPresenter {
    public TkPresenter() {
    }
}
