// Stand-in for the SDK class com.kwad.components.core.secondconfirm.SecondConfirmBase, which this repository lacks: a presenter of the
// second-confirm dialog, with the dialog and its click params.
package com.kwad.components.core.secondconfirm;

import com.kwad.components.core.adclick.handler.AdClickHandler;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.mvp.Presenter;

public class SecondConfirmBase extends Presenter {
    public ConfirmContext confirmContext;
    public AdInfo mAdInfo;

    public void bindContent() {
    }

    // The dialog and the click that it asks to confirm.
    public static class ConfirmContext {
        public AdClickHandler.AdConfirmParams adParams;
        public android.app.DialogFragment dialog;
    }
}
