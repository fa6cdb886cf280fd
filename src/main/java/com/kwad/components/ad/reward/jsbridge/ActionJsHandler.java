/*
 * Extends AdActionHandler for the reward page with two behaviours: one specific action is handed
 * to the reward page after a delay instead of getting the default handling, and log records get a
 * play duration. onAction first asks handleAction whether to intercept, and the parent runs only
 * if it declines. The page context is held weakly, so every use checks that it is still reachable,
 * and the duration given to the constructor is the fallback when it is not.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.inset.RewardReportHelper;
import com.kwad.components.core.webview.jshandler.AdActionHandler;
import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ActionJsHandler extends AdActionHandler {
    private long duration;
    private String pageId;
    /**
     * Held weakly so this handler does not keep the reward page alive; null when the constructor
     * received no page context.
     */
    private WeakReference<RewardPageContext> presenterRef;

    public ActionJsHandler(RewardPageContext rewardPageContext, String pageId, long duration, JsBridgeContext bridgeContext) {
        super(bridgeContext);
        this.duration = -1;
        this.pageId = pageId;
        this.duration = duration;
        if (rewardPageContext != null) {
            this.presenterRef = new WeakReference<>(rewardPageContext);
        }
    }

    private static boolean isTargetCode(String str) {
        try {
            // A parse failure counts as no match, and so does a missing field, because optInt then
            // yields 0; such payloads fall through to the default handling.
            if (new JSONObject(str).optInt(StringDecoder.decode(new byte[]{}, 10)) == 18) {
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    @Override
    public final void onReport(boolean z, AdTemplate adTemplate, @Nullable JSONObject jsonObject, @Nullable AdLogBuilder adLogReportModel) {
        // The JSON payload argument is dropped; only the flag, the template and the log builder
        // reach the report helper.
        RewardReportHelper.report(z, adTemplate, null, adLogReportModel);
    }

    // Action type 140 with code 18 is handed to the reward page after a delay instead of the default handling
    private boolean handleAction(AdActionHandler.ActionData action) {
        // All five conditions must hold. For example, type 140 with the config flag on but a
        // payload code of 17 returns false, and the parent handles the action.
        if (action.getActionType() != 140 || !ConfigHosts.isDelayedActionEnabled() || !isTargetCode(action.getPayload()) || this.presenterRef == null || this.presenterRef.get() == null) {
            return false;
        }
        // The task captures the context strongly, so it stays reachable until the 1500 ms delay
        // has passed.
        final RewardPageContext rewardPageContext = this.presenterRef.get();
        ExceptionUtils.runOnUiThreadDelay(new Task() {
            @Override
            public final void doTask() {
                rewardPageContext.onDelayedAction(ActionJsHandler.this.pageId);
            }
        }, 1500L);
        // Returning true tells onAction the action is consumed, even though the page callback has
        // not run yet.
        return true;
    }

    @Override
    public final void onAction(@NonNull AdActionHandler.ActionData action) {
        if (!handleAction(action)) {
            super.onAction(action);
        }
    }

    @Override
    public final void fillLog(AdLogBuilder adLogBuilder) {
        super.fillLog(adLogBuilder);
        // The live play module's duration is preferred; the stored duration is used only when it
        // is positive, so a value of 0 or -1 leaves the field unset.
        if (this.presenterRef != null && this.presenterRef.get() != null) {
            adLogBuilder.setPlayDuration(this.presenterRef.get().playModule.getPlayDuration());
        } else if (this.duration > 0) {
            adLogBuilder.setPlayDuration(this.duration);
        }
    }
}
