/*
 * Reads a boolean flag from the web side and delivers it to onResult on the UI thread. onResult is
 * empty here, so a subclass supplies the reaction.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.strings.codec.util.StringDecoder;

import org.json.JSONObject;

public class ResultJsHandler implements BridgeHandler {
    @Override
    public final void handle(final String str, @NonNull ResponseCallback responseCallback) {
        // Parsing happens inside the posted task, so handle returns at once and the payload string
        // is held until the task runs.
        ExceptionUtils.postOnUiThread(new Task() {
            @Override
            public final void doTask() {
                // Stays false if parsing fails for any reason, so onResult is still called once,
                // with false.
                boolean z = false;
                try {
                    ResultData resultData = new ResultData();
                    resultData.parseJson(new JSONObject(str));
                    z = resultData.enabled;
                } catch (Exception unused) {
                }
                onResult(z);
            }
        });
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 40);
    }

    public void onResult(boolean z) {

    }

    @Override
    public final void onDestroy() {

    }

    @KsJson
    public static class ResultData extends JsonModel {
        public boolean enabled;
    }
}
