/*
 * Shows one full-screen ad dialog at a time on top of an activity. showIfPossible checks that no
 * dialog of this class is showing and that the context resolves to a live activity. It then builds
 * the dialog from DialogParams, stores it in the static currentDialog, shows it and reports the
 * action. dismiss and detaching from the window clear currentDialog, which lets the next call
 * through. DialogParams come from Builder, which checks the url and ad template only when
 * CoreConfig.isDebug is set.
 */
package com.kwad.components.core.dialog;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.CoreConfig;
import com.kwad.components.core.proxy.ProxyDialog;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.context.ContextHelper2;
import com.kwad.sdk.install.cache.DialogManager;
import com.kwad.sdk.screen.ViewUtils;
import com.ooo.ooOo.O.OO;

public final class AdDialog extends ProxyDialog {
    @NonNull
    private final DialogParams params;
    private AdDialogContentView contentView;
    private boolean dismissedByUser = false;
    @Nullable
    private static AdDialog currentDialog;

    private AdDialog(Activity activity, @NonNull DialogParams dialogParams){
        super(activity);
        params = dialogParams;

        // The dialog window goes full screen only when the host activity is full screen.
        if (ViewUtils.isActivityFullScreen(activity)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setOnShowListener(dialogParams.showListener);
        setOnDismissListener(dialogParams.dismissListener);
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final ViewGroup createContentView() {
        // Keeps the view so that onViewReady can attach the close listener; onViewReady relies on
        // this having run first.
        contentView = new AdDialogContentView(mContext, this, params);
        return contentView;
    }

    @Override
    public final void onViewReady(View view) {
        contentView.setChangeListener(new AdDialogContentView.OnChangeListener() {
            @Override
            public void onClose() {
                dismiss();
            }
        });
    }

    @Override
    public boolean isShowing() {
        return super.isShowing();
    }

    /**
     * Records that the user closed the dialog before dismissing it, so code that runs on dismissal
     * already sees the value through isDismissedByUser.
     */
    public final void setDismissedByUser(boolean z) {
        dismissedByUser = z;
        dismiss();
    }
    public final boolean isDismissedByUser() {
        return dismissedByUser;
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AdLogModel.reportBackPressed(params.adTemplate);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        currentDialog = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // After showIfPossible, currentDialog is this same dialog, since it is assigned before
        // show triggers onStart.
        if (currentDialog != null) {
            currentDialog.setTitle(null);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clearing after super.dismiss lets isCurrentShowing and showIfPossible treat no dialog as
        // active.
        currentDialog = null;
    }

    @Override
    public final boolean isFullScreen() {
        return true;
    }
    public static boolean isCurrentShowing() {
        return currentDialog != null && currentDialog.isShowing();
    }

    @Override
    public void show() {
        try {
            super.show();
            // Stays 0 unless the looked-up dimension resource exists with a positive size; only
            // then are the immersive flags applied.
            int statusBar = 0;
            try {
                if (getContext() != null && getContext().getResources() != null) {
                    // getIdentifier returns 0 when no resource with that name, type and package
                    // exists, and the check below skips that case.
                    int resourceId = getContext().getResources().getIdentifier(OO.ooO0O0OO
                                    (new byte[]{}, 69), ooO0O0OO.ooO0O0OO
                            (new byte[]{},
                                    236), ooO0O0OO.ooO0O0OO(new byte[]{}, 0));
                    if (resourceId > 0) {
                        statusBar = getContext().getResources().getDimensionPixelSize(resourceId);
                    }
                }
                if (statusBar > 0) {
                    // Lays the content out under the system bars and hides the status and
                    // navigation bars. Sticky immersive mode lets a swipe show the bars briefly.
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                }
            } catch (Throwable e) {
                // The inner catch keeps a failure in the system-bar setup from reaching the outer
                // catch. Either way, errors are logged and not rethrown.
                Logger2.printStackTraceOnly(e);
            }
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    public static boolean showIfPossible(Context context, DialogParams params) {
        // Only one dialog at a time: returns false while the stored dialog is still showing.
        if (currentDialog != null && currentDialog.isShowing()) {
            return false;
        }
        if (context == null) {
            return false;
        }
        Activity activity = ContextHelper2.getActivity(context);
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        // Dismisses whatever dialog the DialogManager singleton tracks before this one opens.
        DialogManager.getInstance().dismiss();
        try {
            // Assigned before show so that onStart, which runs during show, finds this dialog in
            // currentDialog.
            currentDialog = new AdDialog(activity, params);
            currentDialog.show();

            // Reported only after show returns. show catches its own exceptions, so the catch
            // below mainly covers the constructor and thrown errors, and any failure there returns
            // false.
            AdLogModel.reportAction(params.adTemplate, 86, null);
            return true;
        } catch (Throwable e) {
            Logger2.printStackTrace(e);
        }
        return false;
    }

    public static final class Builder {
        private String url;
        private AdTemplate adTemplate;
        @Nullable
        private DialogInterface.OnShowListener showListener;
        @Nullable
        private DialogInterface.OnDismissListener dismissListener;

        public static AdTemplate getAdTemplate(final Builder builder) {
            return builder.adTemplate;
        }

        public static String getUrl(final Builder builder) {
            return builder.url;
        }

        public static DialogInterface.OnShowListener getShowListener(final Builder builder) {
            return builder.showListener;
        }

        public static DialogInterface.OnDismissListener getDismissListener(final Builder builder) {
            return builder.dismissListener;
        }

        public final Builder setUrl(final String url) {
            this.url = url;
            return this;
        }


        public final Builder setAdTemplate(final AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public final DialogParams build() {
            // The check runs only in debug builds; otherwise a null template or an empty url
            // passes through into DialogParams.
            if (CoreConfig.isDebug && (adTemplate == null || TextUtils.isEmpty(url))) {
                throw new IllegalArgumentException(OO.ooO0O0OO(new byte[]{}, 108));
            }
            // The byte argument only selects the public constructor, which delegates to the
            // private one.
            return new DialogParams(this, (byte) 0);
        }
        public final Builder setOnShowListener2(@Nullable DialogInterface.OnShowListener l) {
            this.showListener = l;
            return this;
        }
        public final Builder setOnDismissListener2(@Nullable DialogInterface.OnDismissListener l) {
            this.dismissListener = l;
            return this;
        }
    }

    public static final class DialogParams {
        public String url;
        public final AdTemplate adTemplate;
        @Nullable
        public DialogInterface.OnShowListener showListener;
        @Nullable
        public DialogInterface.OnDismissListener dismissListener;

        /**
         * Copies each builder field once, so later Builder changes do not affect these params.
         */
        private DialogParams(final Builder builder) {
            this.adTemplate = Builder.getAdTemplate(builder);
            this.url = Builder.getUrl(builder);
            this.showListener = Builder.getShowListener(builder);
            this.dismissListener = Builder.getDismissListener(builder);
        }
        public DialogParams(Builder builder, byte b) {
            this(builder);
        }
    }

}
