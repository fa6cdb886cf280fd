/*
 * Shows a modal prompt asking the user to install an already-downloaded ad app, and keeps at most
 * one such dialog on screen through a static reference. Callers go through show or
 * showCachedTemplate, which build a new dialog, show it and record it as the current instance.
 * dismiss clears that reference and forwards to the caller's dismiss listener. The install button
 * hands the downloaded file to InstallUtils and reports the outcome against the ad template, while
 * cancel closes the dialog.
 */
package com.kwad.sdk.install.cache;

import app.network.log.AppLog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.commercial.events.AdEventReporter;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.InstallUtils;

public final class InstallDialog extends ProxyDialog {
    /**
     * The dialog currently on screen, or null. It is set only after show succeeds and cleared in
     * dismiss.
     */
    @SuppressLint("StaticFieldLeak")
    private static InstallDialog sInstance;
    
    private final AdTemplate mAdTemplate;
    
    @Nullable
    private final OnDismissListener mDismissListener;
    
    @Nullable
    private final OnClickListener mOnClickListener;

    private InstallDialog(@NonNull Activity activity, @NonNull AdTemplate adTemplate, @Nullable OnDismissListener onDismissListener, @Nullable OnClickListener onClickListener) {
        super(activity);
        mAdTemplate = adTemplate;
        mDismissListener = onDismissListener;
        mOnClickListener = onClickListener;
    }

    /**
     * Returns true only when a showing dialog was actually closed; a recorded but already hidden
     * instance is left untouched and yields false.
     */
    public static boolean dismissCurrent() {
        if (sInstance != null && sInstance.isShowing()) {
            sInstance.dismiss();
            return true;
        }
        return false;
    }

    public static boolean isInstanceShowing() {
        return sInstance != null && sInstance.isShowing();
    }

    /**
     * Refuses a null or finishing activity or a null template, returning false without touching
     * the current dialog. Any showing dialog is closed first so two never stack. The new dialog
     * becomes sInstance only after show() returns; if construction or show throws, false is
     * returned and sInstance stays as the earlier dismiss left it (null if a dialog was showing).
     */
    public static boolean show(Activity activity, AdTemplate adTemplate, @Nullable OnDismissListener onDismissListener, @Nullable OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing() || adTemplate == null) {
            return false;
        }
        if (sInstance != null && sInstance.isShowing()) {
            sInstance.dismiss();
        }
        try {
            InstallDialog installDialog = new InstallDialog(activity, adTemplate, onDismissListener, onClickListener);
            installDialog.show();
            sInstance = installDialog;
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    /**
     * Takes the template from DialogManager's cache and returns false when there is none;
     * otherwise it delegates to show, which checks the activity again.
     */
    public static boolean showCachedTemplate(Activity activity, DialogInterface.OnDismissListener onDismissListener, DialogInterface.OnClickListener onClickListener) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        AdTemplate adTemplate = DialogManager.getInstance().getCachedTemplate();
        if (adTemplate == null) {
            return false;
        }
        return show(activity, adTemplate, onDismissListener, onClickListener);
    }

    /**
     * Closes the dialog, then notifies the caller's listener, then clears the static reference, in
     * that order. If the base dismiss or the listener throws, the exception is reported and
     * sInstance is not cleared.
     */
    @Override // com.kwad.components.core.proxy.ProxyDialog
    public final void dismiss() {
        try {
            super.dismiss();
            if (mDismissListener != null) {
                mDismissListener.onDismiss(this);
            }
            sInstance = null;
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }

    @Override // com.kwad.components.core.proxy.ProxyDialog
    public final int getLayoutId() {
        return R.layout.ksad_install_dialog;
    }

    /**
     * Fills the three text views from the ad template. The tips come from RewardIconPresenter, and
     * an empty result falls back to the ksad_install_tips string formatted with the app name.
     */
    @Override // com.kwad.components.core.proxy.ProxyDialog
    public final void initView(View view) {
        final TextView tipsView = (TextView) view.findViewById(R.id.ksad_install_tips_content);
        final TextView cancelView = (TextView) view.findViewById(R.id.ksad_install_cancel);
        final TextView installView = (TextView) view.findViewById(R.id.ksad_install_tv);
        final AdInfo adInfo = AdTemplateHelper.getAdInfo(mAdTemplate);
        String tips = RewardIconPresenter.getInstallTips(AdTemplateHelper.getAdInfo(mAdTemplate));
        if (tips.equals("")) {
            tips = mContext.getString(R.string.ksad_install_tips, AdInfoUtils.getAppName(adInfo));
        }
        tipsView.setText(tips);
        installView.setText(RewardIconPresenter.getInstallButtonText());
        cancelView.setText(RewardIconPresenter.getCancelButtonText());
        // Cancel closes the dialog before notifying, so the listener sees it already dismissed; -2
        // matches DialogInterface.BUTTON_NEGATIVE.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                dismiss();
                if (InstallDialog.this.mOnClickListener != null) {
                    InstallDialog.this.mOnClickListener.onClick(InstallDialog.this, -2);
                }
            }
        });
        // Install notifies with -1, which matches DialogInterface.BUTTON_POSITIVE, and leaves the
        // dialog open. The APK path is the ad's download file path.
        installView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view2) {
                if (InstallDialog.this.mOnClickListener != null) {
                    InstallDialog.this.mOnClickListener.onClick(InstallDialog.this, -1);
                }
                // Success is reported as an ad action plus an install-finish event, and failure as
                // an install error carrying the stack trace text.
                InstallUtils.installApk(AdInfoUtils.getDownloadFilePath(adInfo), new InstallUtils.InstallCallback() {
                    @Override // com.kwad.sdk.utils.InstallUtils.InstallCallback
                    public final void onSuccess() {
                        AdLogModel.reportAction(InstallDialog.this.mAdTemplate, 1);
                        AdEventReporter.reportInstallFinish(InstallDialog.this.mAdTemplate);
                    }

                    @Override // com.kwad.sdk.utils.InstallUtils.InstallCallback
                    public final void onError(Throwable th) {
                        AdEventReporter.reportInstallError(InstallDialog.this.mAdTemplate, 100003, AppLog.stackTraceToString(th));
                    }
                });
            }
        });
    }
}
