/*
 * Moves the four int fields of StreamRequestModel.StreamParams between the model and a JSONObject:
 * a stream type plus the current, maximum and minimum volume. The JsonParser2 methods cast the
 * model and pass it to private static helpers. Reading defaults missing values to 0, and writing
 * leaves zeros out.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.primary.impl.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Source Class: {@link com.kwad.components.core.request.model.StreamRequestModel.StreamParams}
 */
public final class StreamParamsJsonAdapter implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.core.request.model.StreamRequestModel.StreamParams) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.request.model.StreamRequestModel.StreamParams) jsonModel, jsonObject);
    }

    private static void parseJson(com.kwad.components.core.request.model.StreamRequestModel.StreamParams pageLoadInfo, JSONObject jsonObject) {
        // A null source leaves all four fields as they were.
        if (jsonObject == null) {
            return;
        }
        pageLoadInfo.streamType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 36));
        // optInt returns 0 for an absent or non-numeric volume, the same value toJson treats as
        // unset.
        pageLoadInfo.currentVolume = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 78));
        pageLoadInfo.maxVolume = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 93));
        pageLoadInfo.minVolume = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 151));
    }

    private static JSONObject toJson(com.kwad.components.core.request.model.StreamRequestModel.StreamParams pageLoadInfo, JSONObject jsonObject) {
        // A fresh JSONObject is built only when none is passed in. A given one has the entries
        // added and is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (pageLoadInfo.streamType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 30), pageLoadInfo.streamType);
        }
        // Because zero is skipped, a current volume of 0 produces no entry, while a volume of 7 is
        // written.
        if (pageLoadInfo.currentVolume != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 15), pageLoadInfo.currentVolume);
        }
        if (pageLoadInfo.maxVolume != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 175), pageLoadInfo.maxVolume);
        }
        if (pageLoadInfo.minVolume != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 242), pageLoadInfo.minVolume);
        }
        return jsonObject;
    }
}
