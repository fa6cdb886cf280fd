/*
 * Forwards a TachikomaScene to the web side unchanged through PushDataHandler.send, under this
 * handler's key.
 */
package com.kwad.components.ad.reward.jsbridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.PushDataHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaScene;
import com.strings.codec.util.StringDecoder;

public final class PayloadJsHandler extends PushDataHandler {

    public final void sendPayload(TachikomaScene me) {
        super.send(me);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 2);
    }
}
