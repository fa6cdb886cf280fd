/*
 * Relays a page's data request through WebCardGetDataLoader and returns the loader's outcome over
 * the bridge. handle stores the callback in a field, parses the parameter string into a
 * WebCardDataRequest and starts the load. The loader's callback later forwards success or error to
 * whichever callback is stored at that moment. onDestroy clears the field, so replies that arrive
 * after destruction are dropped.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.core.webview.request.WebCardGetDataLoader;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取JS数据请求方式
 */
public final class WebCardDataHandler implements BridgeHandler {
    private ResponseCallback callback;

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 66);
    }

    @Override
    public final void onDestroy() {
        this.callback = null;
    }

    @Override
    public final void handle(String params, @NonNull ResponseCallback callback) {
        // The field is overwritten on each call, so when two requests overlap, both replies go to
        // the newest callback.
        this.callback = callback;
        WebCardDataRequest webCardDataRequest = new WebCardDataRequest();
        try {
            webCardDataRequest.parseJson(new JSONObject(params));
            sendRequest(webCardDataRequest);
        } catch (JSONException e) {
            if (this.callback != null) {
                this.callback.onError(-1, StringDecoder.decode(new byte[]{}, 34));
            }
            Logger.printStackTraceOnly(e);
        }
    }

    private void sendRequest(WebCardDataRequest webCardDataRequest) {
        new WebCardGetDataLoader().load(webCardDataRequest, new WebCardGetDataLoader.Callback() {
            @Override
            public void onSuccess(@NonNull WebCardGetDataResponse webCardGetDataResponse) {
                if (callback != null) {
                    callback.onSuccess(webCardGetDataResponse);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Carries the url, method and params that handle reads from the page's JSON and hands to the
     * loader.
     */
    @KsJson
    public static final class WebCardDataRequest extends BaseJsonModel implements JsonModel {
        public String url;
        public String method;
        public String params;
    }
}
