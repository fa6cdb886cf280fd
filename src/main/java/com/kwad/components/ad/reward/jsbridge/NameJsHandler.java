/*
 * Sends a NameData object to the web side under this handler's key; its single name field holds a
 * fixed decoded string. sendEmpty builds a new NameData on each call and passes it to
 * PushDataHandler.send.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.handler.PushDataHandler;
import com.kwad.sdk.core.response.json.JsonModel;

public final class NameJsHandler extends PushDataHandler {

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 205);
    }

    public final void sendEmpty() {
        super.send(new NameData());
    }

    @KsJson
    public static class NameData extends JsonModel {
        public String name = StringDecoder.decode(new byte[]{}, 216);
    }
}
