// Stand-in for the SDK type com.kwad.components.core.dialog.TipsPresenterBase, which this repository lacks: a presenter inside an ad dialog's content, with the dialog's state (the dialog, its params, ad, root and download helper).
package com.kwad.components.core.dialog;

import android.view.ViewGroup;

import com.kwad.components.core.download.apk.ApkDownloadHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.Presenter;

public class TipsPresenterBase extends Presenter {
    public DialogState presenter;

    public void bind(DialogState state) {
        this.presenter = state;
        onBind();
    }

    public static class DialogState {
        public AdDialog adDialog;
        public AdDialog.DialogParams dialogParams;
        public AdTemplate mAdTemplate;
        public ViewGroup mRootContainer;
        public ApkDownloadHelper mApkDownloadHelper;
    }
}
