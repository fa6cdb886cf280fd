/*
 * Shows a reward dialog with a title, positive and negative texts and a confirm-style background,
 * and routes its actions back to a RewardCallback. showDialog builds and shows the dialog and
 * stores it in the field that dismiss and isDialogShowing read, so dismiss does nothing and
 * isDialogShowing reports false until showDialog has run. Cancel, confirm and a click on the
 * dialog view each dismiss the dialog before calling the callback, if one was given.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import app.codec.StringDecoder;

import android.app.Activity;

import app.util3.AppUtils;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResourceHelper;

public class ConfirmDialogPresenter extends BaseRewardController {
    private RewardDialog dialog = null;

    public ConfirmDialogPresenter(Activity activity, AdModel adModel) {
        super(activity, adModel);
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public RewardDialogHandler.Result2 showDialog(final RewardCallback callback) {
        dialog = new RewardDialog(activity);
        dialog.setBackground(ContextUtils.getDrawable(activity, StringDecoder.decode(new byte[]{
        }, 52)))
                .setTitle(getTitle())
                .setPositiveText(StringDecoder.decode(new byte[]{
                }, 120))
                .setNegativeText(com.alvotec.text.core.StringDecoder.decode(new byte[]{
                }, 127));
        dialog.setBackground(ResourceHelper.getConfirmBackground(activity));

        // The listeners capture this local rather than the field, so each one dismisses the dialog
        // it was attached to even if a later showDialog call replaces the field.
        final RewardDialog rewardDialog = dialog;
        dialog.setListener(new RewardDialog.DialogListener() {
            @Override
            public void onCancel() {
                rewardDialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                rewardDialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        // Unlike the two buttons, a click on the dialog view itself is reported to the callback as
        // onSecondary.
        dialog.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                rewardDialog.dismiss();
                if (callback != null) {
                    callback.onSecondary();
                }
            }
        });
        dialog.show();

        // The result always reports success and carries the dialog that was just shown.
        return new RewardDialogHandler.Result2(true, 0, "", dialog);
    }

    @Override
    public String getMessageText() {
        // Appends the inherited count to a decoded prefix before handing it to
        // AppUtils.buildDecodedText.
        return AppUtils.buildDecodedText(new byte[]{
        }, 36, new StringBuilder(com.alvotec.text.core.StringDecoder.decode(new byte[]{
        }, 159)).append(count));
    }

    @Override
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }
}
