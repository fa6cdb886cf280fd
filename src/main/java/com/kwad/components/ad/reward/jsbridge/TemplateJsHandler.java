/*
 * Pushes a list of ad templates to the web side. The list is wrapped in a fresh AdResultData, then
 * in an AdDataHandler.AdData, and passed to PushDataHandler.send.
 */
package com.kwad.components.ad.reward.jsbridge;

import app.codec.strings.runtime.text.StringDecoder;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.jshandler.AdDataHandler;
import com.kwad.components.core.webview.tachikoma.handler.PushDataHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class TemplateJsHandler extends PushDataHandler {

    public final void sendTemplates(@NonNull List<AdTemplate> list) {
        // Each call builds new wrappers, so this handler keeps nothing between sends.
        AdResultData adResultData = new AdResultData();
        adResultData.setAdTemplateList(list);
        super.send(new AdDataHandler.AdData(adResultData));
    }

    @Override
    @NonNull
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 57);
    }
}
