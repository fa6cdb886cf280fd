// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment, which the first commit lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.dialog;

public class TkDialogFragment {
    public com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment.DialogListener dialogListener;
    public java.lang.Object extraParams;
    public java.lang.Object mAdResultData;
    public java.lang.Object showConfig;
    public java.lang.Object templateId;
    public com.kwad.components.core.webview.tachikoma.callback.TkCallback tkCallback;
    public TkDialogFragment() {
    }
    public com.kwad.components.core.webview.tachikoma.dialog.TkDialogController createDialogController() { return null; }
    public com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter createDialogPresenter() { return null; }
    public void initController() { }
    public void onDestroy() { }
    public void setArguments(android.os.Bundle p0) { }
    public void setDismissListener(Object p0) { }
    public static class Builder {
        public Builder() {
        }
        public com.kwad.sdk.core.response.model.AdResultData getAdResultData() { return null; }
        public ad.express.ExtraParams getExtraParams() { return null; }
        public Object getShowConfig() { return null; }
        public java.lang.String getTemplateId() { return null; }
        public void setAdResultData(java.lang.Object p0) { }
        public void setTemplateId(java.lang.String p0) { }
    }
    public static class DialogListener {
        public DialogListener() {
        }
    }
}
