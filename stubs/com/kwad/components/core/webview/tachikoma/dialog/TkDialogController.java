// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.dialog.TkDialogController, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TkDialogController {
    public long playDuration;
    public TkDialogController() {
    }
}
