/*
 * Shows a notice-style reward dialog whose texts, backgrounds and message depend on the ad model's
 * render type and frequency level. showDialog creates the dialog, lets configureDialog fill it and
 * set the message field, then attaches listeners that dismiss the dialog before notifying the
 * callback, and shows it. getMessageText only returns that field, so it is null until showDialog
 * has run. It also stays null when the model is not eligible or the render type is not 0, 1 or 3.
 * The stored dialog backs dismiss and isDialogShowing.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.dialog;

import app.codec.StringDecoder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.core.settings.ShowLimitInfo;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResourceHelper;

public class NoticeDialogPresenter extends BaseRewardController {

    private RewardDialog dialog = null;

    /**
     * Written only by configureDialog and read by getMessageText.
     */
    private String message;

    public NoticeDialogPresenter(Activity activity, AdModel adModel) {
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
        // Configuration has to happen before show so the title, texts and message are in place
        // when the dialog appears. closeOnTap is the inherited field.
        configureDialog(dialog, closeOnTap);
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
        return message;
    }

    private void configureDialog(RewardDialog dialog, boolean closeOnTap) {
        // When the model is ineligible, the dialog is shown without any title, button texts or
        // background from this method, and message keeps its previous value.
        if (!AdCountdownUtils.isEligible(adModel)) {
            return;
        }
        int actionType = RenderConfig.getType(adModel);
        // Frequency level from ShowLimitInfo, compared against 0 and 1 in the cases below.
        int i = ShowLimitInfo.getFrequencyLevel(adModel);
        switch (actionType) {
            case 0:
                // Example: level 0 with closeOnTap false picks one of two texts by isCompleted.
                // Level 1, or closeOnTap true, always picks the third text.
                if (i != 1 && !closeOnTap) {
                    if (isCompleted) {
                        message = com.alvotec.text.core.StringDecoder.decode(new byte[]{
                        }, 129);
                    } else {
                        message = StringDecoder.decode(new byte[]{
                        }, 19);
                    }
                } else {
                    message = com.alvotec.text.core.StringDecoder.decode(new byte[]{
                    }, 185);
                }
                String s1 = com.alvotec.text.core.StringDecoder.decode(new byte[]{
                }, 17);
                String s2 = StringDecoder.decode(new byte[]{
                }, 57);
                dialog.setBackground(ContextUtils.getDrawable(activity, com.alvotec.text.core.StringDecoder.decode(new byte[]{
                }, 19)))
                        .setTitle(getTitle())
                        .setPositiveText(s1)
                        .setNegativeText(s2);
                dialog.setBackground(ResourceHelper.getDefaultBackground(activity));
                break;

            case 1:
                boolean isOneStyle = RenderConfig.isTypeOneStyleOne(adModel);
                // Only level 0 without the type-one style gets the fixed text; every other
                // combination formats the message with count.
                if (i == 0 && !isOneStyle) {
                    message = StringDecoder.decode(new byte[]{
                    }, 161);
                } else {
                    message = String.format(com.alvotec.text.core.StringDecoder.decode(new byte[]{
                    }, 24), count);
                }
                String si1 = StringDecoder.decode(new byte[]{
                }, 82);
                String si2 = com.alvotec.text.core.StringDecoder.decode(new byte[]{
                }, 24);
                // The type-one style sets an explicit dialog message and uses the shared button
                // setup. The other style adds a parsed background color and the default background
                // instead.
                if (isOneStyle) {
                    dialog.setMessage(com.alvotec.text.core.StringDecoder.decode(new byte[]{
                    }, 120));
                    applyButtons(dialog, getTitle(), si1, si2);
                } else {
                    dialog.setBackground(ContextUtils.getDrawable(activity, com.alvotec.text.core.StringDecoder.decode(new byte[]{
                    }, 137)))
                            .setBackgroundColor(Color.parseColor(com.alvotec.text.core.StringDecoder.decode(new byte[]{
                            }, 89)))
                            .setTitle(getTitle())
                            .setPositiveText(si1)
                            .setNegativeText(si2);
                    dialog.setBackground(ResourceHelper.getDefaultBackground(activity));
                }
                break;

            case 3:
                // This fixed message is kept only when activity is null; otherwise it is replaced
                // by the formatted one below.
                message = com.alvotec.text.core.StringDecoder.decode(new byte[]{
                }, 182);
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    int jumpCount = 0;
                    if (intent != null) {
                        // A missing intent or a missing extra both yield a jump count of 0 in the
                        // formatted message.
                        jumpCount = intent.getIntExtra(com.alvotec.text.core.StringDecoder.decode(new byte[]{
                        }, 42), 0);
                    }
                    message = String.format(com.alvotec.text.core.StringDecoder.decode(new byte[]{
                    }, 56), jumpCount);
                }
                String si12 = com.alvotec.text.core.StringDecoder.decode(new byte[]{
                }, 186);
                String si22 = StringDecoder.decode(new byte[]{
                }, 196);
                applyButtons(dialog, getTitle(), si12, si22);
                // The color is applied after applyButtons, so it is set after that method's button
                // background.
                dialog.setBackgroundColor(Color.parseColor(com.alvotec.text.core.StringDecoder.decode(new byte[]{
                }, 105)));
                break;
        }
    }

    @Override
    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Sets the drawable, title and both button texts, then the button background from
     * ResourceHelper. Render types 1 and 3 both use it.
     */
    private void applyButtons(RewardDialog dialog, String title, String position, String negative) {
        dialog.setBackground(ContextUtils.getDrawable(activity, StringDecoder.decode(new byte[]{
        }, 186)))
                .setTitle(title)
                .setPositiveText(position)
                .setNegativeText(negative);
        dialog.setBackground(ResourceHelper.getButtonBackground(activity));
    }
}
