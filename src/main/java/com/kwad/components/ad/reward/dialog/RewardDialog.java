/*
 * Shows at most one reward dialog at a time over an activity, built on the Tk dialog fragment. A
 * static weak reference records the dialog last shown. Both show overloads refuse to show when the
 * activity is null or finishing, or when that reference still resolves, and onDestroy clears it.
 * create copies the builder's fields and the reward page context onto a new instance. The play
 * duration is stored on the fragment and passed to the controller at once if one exists, or later
 * when initController runs.
 */
package com.kwad.components.ad.reward.dialog;

import app.codec.StringDecoder;
import com.app.text.codec.TextDecoder;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.core.webview.tachikoma.callback.TkCallback;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogController;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter;
import com.kwad.sdk.core.response.helper.AdTemplateUtils;

import java.lang.ref.WeakReference;

/**
 * 激励card
 */
public final class RewardDialog extends TkDialogFragment {
    /**
     * Weak so that the static does not keep a destroyed fragment alive. It is set after each show
     * call and cleared in onDestroy, which makes it the single-instance guard.
     */
    private static WeakReference<RewardDialog> sInstance;

    /**
     * 广告信息
     */
    private RewardPageContext adData;
    /**
     * Kept on the fragment because the controller may not exist yet when the duration is set;
     * initController copies it across.
     */
    private long playDuration;

    /**
     * Builds the dialog but does not show it. The template id goes both into a field and into the
     * arguments bundle, so it can also be read through getArguments.
     */
    public static RewardDialog create(RewardPageContext rewardPageContext, TkDialogFragment.Builder builder) {
        RewardDialog dialog = new RewardDialog();
        dialog.adData = rewardPageContext;
        dialog.mAdResultData = builder.getAdResultData();
        dialog.templateId = builder.getTemplateId();
        dialog.showConfig = builder.getShowConfig();
        dialog.extraParams = builder.getExtraParams();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(new byte[]{}, 61), builder.getTemplateId());
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * True while a dialog that was shown has not yet been destroyed. A cleared or collected
     * reference counts as not showing.
     */
    private static boolean isDialogShowing() {
        WeakReference<RewardDialog> weakReference = sInstance;
        if (weakReference != null && weakReference.get() != null) {
            return true;
        }
        return false;
    }

    /**
     * Returns null without showing when the activity is null or finishing, or another reward
     * dialog is live. The callback and listener are assigned before show is called. A duration of
     * zero or less leaves the dialog's current duration unchanged.
     */
    @Nullable
    public static RewardDialog show(RewardDialog dialog, Activity activity, long duration, TkCallback callback, TkDialogFragment.DialogListener listener) {
        if (activity == null || activity.isFinishing() || isDialogShowing()) {
            return null;
        }
        dialog.tkCallback = callback;
        dialog.dialogListener = listener;
        dialog.show(activity.getFragmentManager(), TextDecoder.decode(new byte[]{}, 105));
        if (duration > 0) {
            dialog.setPlayDuration(duration);
        }
        sInstance = new WeakReference<>(dialog);
        return dialog;
    }

    /**
     * Also writes to the controller when it already exists, because initController copies the
     * value only once.
     */
    private void setPlayDuration(long duration) {
        this.playDuration = duration;
        TkDialogController controller = this.controller;
        if (controller != null) {
            controller.playDuration = duration;
        }
    }

    @Override // com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment
    public final TkDialogController createDialogController() {
        return new RewardPageController(this.adData);
    }

    @Override // com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment
    public final TkDialogPresenter createDialogPresenter() {
        return new RewardDialogPresenter();
    }

    @Override // com.kwad.components.core.webview.tachikoma.dialog.TkDialogFragment
    public final void initController() {
        super.initController();
        // Runs after the base class creates the controller, so a duration set before that point
        // still reaches it here.
        this.controller.playDuration = this.playDuration;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the static reference lets the next show call go ahead. Dropping adData releases
        // the page context.
        this.adData = null;
        sInstance = null;
    }

    /**
     * Has the same null-return guard as the other overload, but builds the dialog from the
     * context's result data and its ad template's id. Here the duration is applied even when it is
     * zero or negative, and a dismiss listener is set instead of a dialog listener.
     */
    @Nullable
    public static RewardDialog show(RewardPageContext rewardPageContext, Activity activity, long duration, DialogInterface.OnDismissListener onDismissListener, TkCallback callback) {
        if (activity == null || activity.isFinishing() || isDialogShowing()) {
            return null;
        }
        TkDialogFragment.Builder builder = new TkDialogFragment.Builder();
        builder.setAdResultData(rewardPageContext.mAdResultData);
        builder.setTemplateId(AdTemplateUtils.getTemplateId(rewardPageContext.mAdTemplate));
        RewardDialog dialog = create(rewardPageContext, builder);
        dialog.tkCallback = callback;
        dialog.setDismissListener(onDismissListener);
        dialog.setPlayDuration(duration);
        dialog.show(activity.getFragmentManager(), TextDecoder.decode(new byte[]{}, 156));
        sInstance = new WeakReference<>(dialog);
        return dialog;
    }
}
