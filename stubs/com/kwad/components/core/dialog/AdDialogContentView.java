// Stand-in for the SDK class com.kwad.components.core.dialog.AdDialogContentView, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.dialog;

public class AdDialogContentView extends android.widget.FrameLayout {
    public AdDialogContentView() {
        super((android.content.Context) null);
    }
    public void setChangeListener(Object p0) { }
    public static class OnChangeListener {
        public OnChangeListener() {
        }
        public void onClose() { }
    }
}
