// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.dialog.TkDialogController, which this repository lacks: the state of a dialog that shows a Tachikoma card.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TkDialogController {
    public long playDuration;
}
