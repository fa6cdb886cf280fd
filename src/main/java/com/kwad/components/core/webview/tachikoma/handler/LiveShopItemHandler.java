/*
 * Parses a script call's JSON into a TKAdLiveShopItemInfo on the calling thread, then posts
 * delivery to the LiveShopItemCallback onto the UI thread. The callback is fixed at construction
 * and never cleared, because onDestroy does nothing. The posted Runnable reads the callback
 * through the static getCallback accessor and checks it for null only when it runs. Any exception
 * while logging, parsing or posting is only logged, so malformed input never reaches the callback.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import strings.codec.alt.decoder.impl.AltStringDecoder;

import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.ExceptionUtils;

import org.json.JSONObject;

public final class LiveShopItemHandler implements BridgeHandler {
    private LiveShopItemCallback callback;

    public LiveShopItemHandler(LiveShopItemCallback callback) {
        this.callback = callback;
    }

    @Override
    @NonNull
    public final String getKey() {
        return AltStringDecoder.decode(new byte[]{}, 204);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void handleJsCall(String str, @NonNull ResponseCallback responseCallback) {
        try {
            // The raw payload is logged before parsing, so input that fails later is still
            // recorded.
            com.kwad.sdk.core.log.Logger2.d(AltStringDecoder.decode(new byte[]{}, 219), AltStringDecoder.decode(new byte[]{}, 35) + str);
            final TKAdLiveShopItemInfo shopItemInfo = new TKAdLiveShopItemInfo();
            shopItemInfo.parseJson(new JSONObject(str));
            // Parsing has finished before posting, so the UI thread only ever receives a fully
            // parsed object.
            ExceptionUtils.postOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (getCallback(LiveShopItemHandler.this) != null) {
                        getCallback(LiveShopItemHandler.this).onLiveShopItem(shopItemInfo);
                    }
                }
            });
        } catch (Exception e) {
            com.kwad.sdk.core.log.Logger2.printStackTraceOnly(e);
        }
    }

    public interface LiveShopItemCallback {
        void onLiveShopItem(TKAdLiveShopItemInfo tKAdLiveShopItemInfo);
    }

    /**
     * Static accessor that lets the anonymous Runnable read the private callback field.
     */
    public static LiveShopItemCallback getCallback(LiveShopItemHandler liveShopItemHandler) {
        return liveShopItemHandler.callback;
    }
}
