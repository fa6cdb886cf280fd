/*
 * Success envelope for bridge replies: result is always 1, and toJson nests the wrapped model's
 * JSON under a second key through JsonUtils.putModel.
 */
package com.kwad.sdk.core.webview.bridge;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class ResultWrapper implements JsonModel {
    public final int result;
    public final JsonModel payload;

    public ResultWrapper(JsonModel payload) {
        // The only constructor fixes this at 1, unlike ErrorResult, whose code the caller chooses.
        this.result = 1;
        this.payload = payload;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {

    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 154), result);
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 14), payload);
        return json;
    }
}
