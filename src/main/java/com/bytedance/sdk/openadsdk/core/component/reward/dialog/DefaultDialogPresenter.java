/*
 * Shows the default reward dialog, but first lets the base controller's showDialog try. Only when
 * that result is not successful does it build its own dialog with a title, two button texts and
 * the default background. Cancel and confirm dismiss the dialog, then notify the callback if one
 * was given. getMessageText chooses among three texts using the inherited count and showCount
 * fields, and the stored dialog backs dismiss and isDialogShowing.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import app.codec.StringDecoder;

import android.app.Activity;

import app.util3.AppUtils;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResourceHelper;

public class DefaultDialogPresenter extends BaseRewardController {

    private RewardDialog dialog = null;

    public DefaultDialogPresenter(Activity activity, AdModel adModel) {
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
        // If the base result succeeds, the field is left untouched, so dismiss and isDialogShowing
        // keep acting on any earlier dialog of this presenter, or on none.
        RewardDialogHandler.Result2 base = super.showDialog(callback);
        if (base.isSuccess()) {
            return base;
        }
        dialog = new RewardDialog(activity);
        dialog.setBackground(ContextUtils.getDrawable(activity, com.alvotec.text.core.StringDecoder.decode(new byte[]{
        }, 180)))
                .setTitle(getTitle())
                .setPositiveText(StringDecoder.decode(new byte[]{
                }, 13))
                .setNegativeText(StringDecoder.decode(new byte[]{
                }, 190));
        dialog.setBackground(ResourceHelper.getDefaultBackground(activity));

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
        dialog.show();
        return new RewardDialogHandler.Result2(true, 0, "", dialog);
    }

    @Override
    public String getMessageText() {
        // Example: showCount true with count 3 takes the first branch, and showCount true with
        // count 0 takes the fixed text. When showCount is false, the last branch is taken whatever
        // count is, including zero or negative values.
        boolean firstLoad = count <= 0;
        if (!firstLoad && showCount) {
            return AppUtils.buildDecodedText(new byte[]{
            }, 37, new StringBuilder(com.alvotec.text.core.StringDecoder.decode(new byte[]{
            }, 38)).append(count));
        }
        if (showCount) {
            return com.alvotec.text.core.StringDecoder.decode(new byte[]{
            }, 99);
        }
        return AppUtils.buildDecodedText(new byte[]{
        }, 69, new StringBuilder(StringDecoder.decode(new byte[]{
        }, 4)).append(count));
    }

    @Override
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }
}
