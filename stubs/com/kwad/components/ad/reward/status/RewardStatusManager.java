// Stand-in for the SDK type com.kwad.components.ad.reward.status.RewardStatusManager, which this repository lacks: the current reward status, and the card handlers that are sent each change.
package com.kwad.components.ad.reward.status;

import com.kwad.components.core.webview.jshandler.JsRegisterHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class RewardStatusManager {
    private static final RewardStatusManager INSTANCE = new RewardStatusManager();
    private final List<JsRegisterHandler> handlers = new CopyOnWriteArrayList<>();
    private RewardInfo currentStatus = new RewardInfo();

    public static RewardStatusManager getInstance() {
        return INSTANCE;
    }

    public RewardInfo getCurrentStatus() {
        return currentStatus;
    }

    public void addJsHandler(JsRegisterHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public void setStatus(RewardInfo status) {
        currentStatus = status;
        for (JsRegisterHandler handler : handlers) {
            handler.send(status);
        }
    }
}
