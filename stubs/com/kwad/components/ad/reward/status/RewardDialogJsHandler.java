// Stand-in for the SDK type com.kwad.components.ad.reward.status.RewardDialogJsHandler, which this repository lacks: the card's script call that reports a reward-status change.
package com.kwad.components.ad.reward.status;

import com.kwad.sdk.core.webview.bridge.BridgeHandler;

public class RewardDialogJsHandler implements BridgeHandler {
    private final RewardStatusListener listener;

    public RewardDialogJsHandler(RewardStatusListener listener) {
        this.listener = listener;
    }
}
