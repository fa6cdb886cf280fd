/*
 * Shows the second confirmation popup for an ad click as a dialog fragment. show builds an
 * instance only when both activity and params are non-null and attaches it to the activity's
 * fragment manager. onCreateDialog tells SecondConfirmHelper the dialog is showing and reports a
 * show log with code 229, and onDismiss reports the matching dismissal to the helper. onCreateView
 * blocks back-key and outside-touch dismissal and returns a CallButtonPresenter built from the
 * stored activity and params.
 */
package com.kwad.components.core.secondconfirm;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.core.proxy.DialogProxyFragment;
import com.kwad.sdk.core.adlog.AdLogModel;
import com.shield.strings.codec.StringDecoder;

public final class SecondConfirmDialog extends DialogProxyFragment {
    private com.kwad.components.core.adclick.handler.AdClickHandler.AdConfirmParams adParams;
    private Activity mActivity;

    public static void show(Activity activity, com.kwad.components.core.adclick.handler.AdClickHandler.AdConfirmParams ksAdParams) {
        if (activity != null && ksAdParams != null) {
            SecondConfirmDialog callAlertDialogFragment = new SecondConfirmDialog();
            // Both values are stored in fields rather than a Bundle. onCreateDialog and
            // onCreateView read them, so an instance not created through show has them null.
            callAlertDialogFragment.adParams = ksAdParams;
            callAlertDialogFragment.mActivity = activity;
            callAlertDialogFragment.show(activity.getFragmentManager(),
                    StringDecoder.decode(new byte[]{}, 211));
        }
    }

    @Override
    @NonNull
    public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Paired with onDismiss below, so the helper sees one show and one dismiss per dialog.
        SecondConfirmHelper.getInstance().onDialogShow();
        AdLogModel.reportShow(adParams.getAdTemplate(), 229, null);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The parent dismissal runs before the helper is told, so the helper is notified only
        // after the fragment's own dismiss handling.
        super.onDismiss(dialog);
        SecondConfirmHelper.getInstance().onDialogDismiss();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                                   @Nullable final ViewGroup container) {
        // The window background is made transparent, leaving only the presenter's own view
        // visible.
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // Returning true for the back key consumes it, and together with the outside-touch setting
        // this leaves the dialog's own views as the only way to close it.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return new CallButtonPresenter(mActivity, this, adParams);
    }
}
