// Stand-in for the SDK class com.kwad.components.core.secondconfirm.SecondConfirmHelper, which this repository lacks: whether the
// second-confirm dialog is showing.
package com.kwad.components.core.secondconfirm;

public class SecondConfirmHelper {
    private static final SecondConfirmHelper INSTANCE = new SecondConfirmHelper();
    private boolean showing;

    public static SecondConfirmHelper getInstance() {
        return INSTANCE;
    }

    public void onDialogShow() {
        showing = true;
    }

    public void onDialogDismiss() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
