/*
 * Links the reward dialog's script side to the reward page controller. createTkPresenter caches
 * the controller, cast to RewardPageController, and builds the icon presenter from its reward page
 * and play duration. registerJsHandlers adds two handlers. The first forwards reward status
 * changes to the controller through dispatchEvent. The second, when a script registers under one
 * particular key, sends it the current status from the shared RewardStatusManager and subscribes
 * it to later updates. Each template response refreshes the reward page view.
 */
package com.kwad.components.ad.reward.dialog;

import app.codec.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.status.RewardDialogJsHandler;
import com.kwad.components.ad.reward.status.RewardInfo;
import com.kwad.components.ad.reward.status.RewardStatusListener;
import com.kwad.components.ad.reward.status.RewardStatusManager;
import com.kwad.components.core.webview.jshandler.JsRegisterHandler;
import com.kwad.components.core.webview.jshandler.JsRegisterListener;
import com.kwad.components.core.webview.tachikoma.TkPresenter;
import com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.handler.model.TemplateResponse;

public final class RewardDialogPresenter extends TkDialogPresenter implements RewardEventHandler {
    /**
     * Null until createTkPresenter runs; dispatchEvent and onTemplateResponse do nothing while it
     * is null.
     */
    private RewardPageController pageController;

    /**
     * Events that arrive before the presenter is created are dropped, not queued.
     */
    public final void dispatchEvent(RewardInfo rewardInfo) {
        RewardPageController rewardPageController = this.pageController;
        if (rewardPageController != null) {
            rewardPageController.handleRewardInfo(rewardInfo);
        }
    }

    @Override // com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter
    public final TkPresenter createTkPresenter() {
        // The cast throws ClassCastException unless the base controller is a RewardPageController,
        // which is what RewardDialog.createDialogController returns.
        RewardPageController rewardPageController = (RewardPageController) this.controller;
        this.pageController = rewardPageController;
        return new RewardIconPresenter(rewardPageController.getRewardPage(), this.pageController.playDuration, getContext());
    }

    @Override // com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter
    public final void onTemplateResponse(@Nullable TemplateResponse templateResponse) {
        // Base handling runs first. The refresh happens only if both the controller and its reward
        // page exist.
        super.onTemplateResponse(templateResponse);
        RewardPageController rewardPageController = this.pageController;
        if (rewardPageController != null && rewardPageController.getRewardPage() != null) {
            this.pageController.getRewardPage().pageView.notifyRefresh();
        }
    }

    @Override // com.kwad.components.core.webview.tachikoma.dialog.TkDialogPresenter
    public final void registerJsHandlers(ComponentRegistry componentRegistry, JsBridgeContext jsBridgeContext) {
        super.registerJsHandlers(componentRegistry, jsBridgeContext);
        componentRegistry.register(new RewardDialogJsHandler(new RewardStatusListener() { // from class: com.kwad.components.ad.reward.dialog.RewardDialogPresenter.1
            @Override // com.kwad.components.ad.reward.status.RewardStatusListener
            public final void onRewardChanged(RewardInfo rewardInfo) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 255), new StringBuilder(StringDecoder.decode(new byte[]{}, 55)).append(rewardInfo.getDescription()).toString());
                RewardDialogPresenter.this.dispatchEvent(rewardInfo);
            }
        }));
        componentRegistry.register(new JsRegisterHandler(new JsRegisterListener() { // from class: com.kwad.components.ad.reward.dialog.RewardDialogPresenter.2
            @Override // com.kwad.components.core.webview.jshandler.JsRegisterListener
            public final void onRegister(JsRegisterHandler handler, String key) {
                // Registrations under any other key are ignored. Sending the current status before
                // adding the handler gives a new script a starting value without waiting for the
                // next change.
                if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, 118))) {
                    handler.send(RewardStatusManager.getInstance().getCurrentStatus());
                    RewardStatusManager.getInstance().addJsHandler(handler);
                }
            }
        }));
    }
}
