/*
 * Sends a TachikomaInfo2 object to the web side unchanged through PushDataHandler.send, under this
 * handler's key. It adds no state or checks of its own.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.handler.PushDataHandler;
import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo2;

public final class ShowResultJsHandler extends PushDataHandler {

    public final void sendResult(TachikomaInfo2 info) {
        super.send(info);
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 26);
    }
}
