/*
 * Immutable JSON model for a failed bridge reply: the constructor fixes a numeric result and a
 * message, toJson writes both under keys from StringDecoder and TextDecoder, and parseJson ignores
 * its input.
 */
package com.kwad.sdk.core.webview.bridge;

import text.codec.runtime.decoder.TextDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class ErrorResult implements JsonModel {
    private final int result;
    private final String errorMessage;

    public ErrorResult(int result, String errorMessage) {
        this.result = result;
        this.errorMessage = errorMessage;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {

    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        // The result code is written exactly as given, with no range check, so each caller chooses
        // its own code.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 153), result);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 150), errorMessage);
        return json;
    }
}
