/*
 * Reads and writes the fields of a PreloadInfo against a JSONObject through JsonParser2, with
 * parseJson and toJson casting the model and passing it to static helpers. A missing key parses to
 * 0 or an empty string, except validDuration, which has its own default. The builder skips empty
 * strings and zero times but always writes validDuration.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

public final class PreloadInfoJsonConverter
        implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parsePreloadInfo((com.kwad.components.core.preload.model.PreloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildPreloadInfoJson((com.kwad.components.core.preload.model.PreloadInfo) jsonModel, jsonObject);
    }

    private static void parsePreloadInfo(com.kwad.components.core.preload.model.PreloadInfo preloadInfo,
                                         JSONObject jsonObject) {
        // A null source returns before the model is touched, so every field keeps its earlier
        // value.
        if (jsonObject == null) {
            return;
        }
        preloadInfo.preloadId =
                jsonObject.optString(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 93));
        // optString gives the text of JSONObject.NULL for a JSON null; clearing it to the empty
        // string lets the builder treat it as unset.
        if (org.json.JSONObject.NULL.toString().equals(preloadInfo.preloadId)) {
            preloadInfo.preloadId = "";
        }
        preloadInfo.preloadTime =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 80));
        preloadInfo.expireTime =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 243));
        // The default for a missing or non-numeric value is built on every call, even when the key
        // is present, by decoding a string and parsing it with the Long constructor; if that text
        // is not a valid long, NumberFormatException is thrown here, before extraInfo is read.
        preloadInfo.validDuration =
                jsonObject.optLong(com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 166), new Long(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 112)).longValue());
        preloadInfo.extraInfo =
                jsonObject.optString(app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 43));
        if (org.json.JSONObject.NULL.toString().equals(preloadInfo.extraInfo)) {
            preloadInfo.extraInfo = "";
        }
    }

    private static JSONObject buildPreloadInfoJson(com.kwad.components.core.preload.model.PreloadInfo preloadInfo,
                                                   JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (preloadInfo.preloadId != null && !preloadInfo.preloadId.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 2), preloadInfo.preloadId);
        }
        if (preloadInfo.preloadTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 65), preloadInfo.preloadTime);
        }
        if (preloadInfo.expireTime != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    com.alvotec.strings.internal.StringDecoder.decode(new byte[]{}, 14), preloadInfo.expireTime);
        }
            // validDuration is put without any check, so a value of 0 is still written, unlike
            // preloadTime and expireTime just above.
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 10), preloadInfo.validDuration);
        if (preloadInfo.extraInfo != null && !preloadInfo.extraInfo.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject,
                    app.codec.text.runtime.decoder.StringDecoder.decode(new byte[]{}, 255), preloadInfo.extraInfo);
        }
        // Returns the caller's object when one was given, otherwise the new one created above.
        return jsonObject;
    }
}
