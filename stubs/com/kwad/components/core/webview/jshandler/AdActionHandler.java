// Stand-in for the SDK class com.kwad.components.core.webview.jshandler.AdActionHandler, which this repository lacks: the web card's
// ad-action bridge. It reads an action from the card's call, fills its log and reports it.
package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.adlog.track.AdLogBuilder;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;

import org.json.JSONObject;

/**
 * handle parses the call's JSON into an action type and payload; onAction builds a log, lets
 * fillLog extend it and calls onReport with success true; any exception goes to onError.
 */
public abstract class AdActionHandler implements BridgeHandler {
    protected final JsBridgeContext bridgeContext;
    protected AdTemplate adTemplate;

    public AdActionHandler(JsBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    public static class ActionData {
        private final int actionType;
        private final String payload;

        public ActionData(int actionType, String payload) {
            this.actionType = actionType;
            this.payload = payload;
        }

        public int getActionType() {
            return actionType;
        }

        public String getPayload() {
            return payload;
        }
    }

    @Override
    public String getKey() {
        return "adAction";
    }

    @Override
    public void handle(String data, ResponseCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            onAction(new ActionData(json.optInt("actionType"), json.optString("payload")));
            callback.onSuccess(null);
        } catch (Exception e) {
            callback.onError(-1, e.getMessage());
        }
    }

    public void onAction(ActionData action) {
        AdLogBuilder builder = new AdLogBuilder().setActionType(action.getActionType());
        fillLog(builder);
        onReport(true, adTemplate, null, builder);
    }

    public void fillLog(AdLogBuilder builder) {
    }

    public abstract void onReport(boolean success, AdTemplate adTemplate, JSONObject extData, AdLogBuilder builder);
}
