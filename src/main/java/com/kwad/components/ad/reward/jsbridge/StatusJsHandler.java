/*
 * Pushes a status flag to the web side as a StatusData object whose status field is an integer.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.PushDataHandler;
import com.kwad.sdk.core.response.json.JsonModel;
import com.strings.codec.util.StringDecoder;

public final class StatusJsHandler extends PushDataHandler {

    public final void sendStatus(boolean z) {
        StatusData statusData = new StatusData();
        // The boolean becomes 1 for true and 0 for false, so the web side receives a number rather
        // than a JSON boolean.
        statusData.status = z ? 1 : 0;
        super.send(statusData);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 83);
    }

    @KsJson
    public static class StatusData extends JsonModel {
        public int status;
    }
}
