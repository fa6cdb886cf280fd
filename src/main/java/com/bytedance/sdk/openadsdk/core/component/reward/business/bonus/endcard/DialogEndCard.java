/*
 * Shows the end card as a RewardDialog only when the base class's show does not succeed, and
 * passes pause, resume and dismiss through to that dialog once it exists. The dialog is kept in a
 * field so the lifecycle methods and isDialogShowing act on the one built by the latest show.
 * Until show builds a dialog, every lifecycle call does nothing and isDialogShowing returns false.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.business.bonus.endcard;

import android.app.Activity;

import app.codec.text.strings.table.TextDecoder;

import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.dialog.RewardDialogHandler;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.ExtraConfig;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResourceHelper;
import com.guard.strings.core.StringDecoder;

public class DialogEndCard extends EndCardBase {
    /**
     * Null until show reaches the dialog path; each such show replaces it with a new dialog.
     */
    private RewardDialog dialog = null;

    public DialogEndCard(Activity activity, AdModel adModel) {
        super(activity, adModel);
    }

    @Override
    public void pause() {
        if (null != dialog) {
            dialog.pause();
        }

    }

    @Override
    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void resume() {
        if (null != dialog) {
            dialog.resume();
        }
    }

    @Override
    public boolean isDialogShowing() {
        return null != dialog && dialog.isShowing();
    }

    @Override
    public RewardDialogHandler.Result2 show( final RewardCallback callback) {
        RewardDialogHandler.Result2 result2 = super.show(callback);
        // A successful base result means the card was already handled there, so no dialog is built
        // or stored.
        if (result2.isSuccess()) return result2;
        // Held in a final local as well as the field so the listener below can dismiss this exact
        // dialog even if a later show replaces the field.
        final RewardDialog dialog = new RewardDialog(activity);
        this.dialog = dialog;
        // The type comes from getPayload, so a subclass that overrides it changes what the dialog
        // receives.
        dialog.setTitle(ContextUtils.getString(activity, StringDecoder.decode(new byte[]{}, 252)))
                .setType(getPayload())
                .setContent(ExtraConfig.buildDisplayText(adSession, sessionTag, pageId))
                .setButtonText(TextDecoder.decode(new byte[]{}, 153));
        dialog.setLayout(ResourceHelper.getDialogLayout(activity));
        // Confirm only notifies the callback and leaves the dialog open; cancel dismisses it first
        // and then notifies.
        dialog.setListener(new RewardDialog.DialogListener() {
            @Override
            public void onConfirm() {
                if (null != callback) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                if (null != callback) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
        // Reports success with code 0, an empty message and the shown dialog.
        return new RewardDialogHandler.Result2(true, 0, "", dialog);
    }

    @Override
    public String getPayload() {
        return TextDecoder.decode(new byte[]{}, 37);
    }
}
