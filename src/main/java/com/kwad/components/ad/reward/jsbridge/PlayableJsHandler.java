/*
 * Relays playable-ad state results to the web side: the handler registers itself as a listener on
 * the page's playable controller and pushes each JsResult2 it receives through
 * PushDataHandler.send. The controller is read once, at construction; if it was null then, no
 * results are ever relayed. onDestroy unregisters the handler before dropping the reference, so
 * the controller stops calling it.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.jshandler.PlayableStateHandler;
import com.kwad.components.core.webview.tachikoma.handler.PushDataHandler;

public final class PlayableJsHandler extends PushDataHandler implements PlayableStateHandler.JsResultListener {
    @Nullable
    private PlayableController playable;

    public PlayableJsHandler(RewardPageContext rewardPageContext) {
        PlayableController controller = rewardPageContext.playableController;
        this.playable = controller;
        if (controller != null) {
            controller.addListener(this);
        }
    }

    @Override
    public final void onCallback(PlayableStateHandler.JsResult2 jsResult2) {
        super.send(jsResult2);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 114);
    }

    @Override
    public final void onDestroy() {
        // Parent cleanup runs first, and the null check turns a second onDestroy into a no-op for
        // the listener removal.
        super.onDestroy();
        PlayableController controller = this.playable;
        if (controller != null) {
            controller.removeListener(this);
            this.playable = null;
        }
    }
}
