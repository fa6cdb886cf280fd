/*
 * Takes a fraud-verification result from the web side and records it on the reward page context,
 * which it reaches through a weak reference supplied by the caller. handle parses the payload into
 * FraudData and writes a status and a code onto the context. Parse errors and other exceptions are
 * logged and leave the context's fields as they were.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardPageContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.strings.codec.util.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class FraudVerifyJsHandler implements BridgeHandler {
    private WeakReference<RewardPageContext> presenterRef;

    public FraudVerifyJsHandler(WeakReference<RewardPageContext> weakReference) {
        this.presenterRef = weakReference;
    }

    @Override
    public final void handle(String str, @NonNull ResponseCallback responseCallback) {
        RewardPageContext pageContext = null;
        if (this.presenterRef != null) {
            pageContext = this.presenterRef.get();
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            FraudData fraudData = new FraudData();
            fraudData.parseJson(jsonObject);
            // Status 3 marks a fraud verdict and 2 a non-fraud verdict; for example, fraud info
            // whose isFraud is true sets fraudStatus to 3.
            pageContext.fraudStatus = fraudData.fraudInfo.isFraud() ? 3 : 2;
            pageContext.fraudCode = fraudData.fraudInfo.getCode();
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 81);
    }

    @Override
    public final void onDestroy() {

    }

    @KsJson
    public static class FraudData extends JsonModel {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }
}
