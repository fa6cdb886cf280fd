// Stand-in for the SDK type com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment, which this repository lacks: a dialog that shows a Tachikoma card, built from its ad result and template. The card renderer isn't rebuilt: the dialog has a plain empty panel, and its controller and presenter are made when it is created.
package com.kwad.components.core.webview.tachikoma.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class TkDialogFragment extends DialogFragment {
    public Object mAdResultData;
    public String templateId;
    public Object showConfig;
    public Object extraParams;
    public com.kwad.components.core.webview.tachikoma.callback.TkCallback tkCallback;
    public DialogListener dialogListener;
    public TkDialogController controller;
    public TkDialogPresenter presenter;
    private DialogInterface.OnDismissListener dismissListener;

    public abstract TkDialogController createDialogController();

    public abstract TkDialogPresenter createDialogPresenter();

    public void initController() {
        controller = createDialogController();
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        presenter = createDialogPresenter();
        presenter.create(root);
        presenter.bind(controller);
        if (dialogListener != null) {
            dialogListener.onShow();
        }
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        if (dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    public interface DialogListener {
        void onShow();

        void onDismiss();
    }

    public static class Builder {
        private Object adResultData;
        private String templateId;
        private Object showConfig;
        private Object extraParams;

        public Builder setAdResultData(Object adResultData) { this.adResultData = adResultData; return this; }
        public Builder setTemplateId(String templateId) { this.templateId = templateId; return this; }
        public Object getAdResultData() { return adResultData; }
        public String getTemplateId() { return templateId; }
        public Object getShowConfig() { return showConfig; }
        public Object getExtraParams() { return extraParams; }
    }
}
