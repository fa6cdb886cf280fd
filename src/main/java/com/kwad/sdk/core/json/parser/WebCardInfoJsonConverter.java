/*
 * Converts a DetailWebCardInfo model to and from a JSONObject. Parsing reads each field with the
 * org.json opt getters, so a missing key leaves 0 or an empty string rather than throwing. Writing
 * puts a field only when it differs from 0 or the empty string. Every key is produced by a decoder
 * call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.app.text.codec.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WebCardInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject object) {
        // The cast throws ClassCastException if the model is not a DetailWebCardInfo, so callers
        // must pair this converter with that model type.
        parseWebCardInfo((DetailWebCardInfo) model, object);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject object) {
        return buildWebCardJson((DetailWebCardInfo) model, object);
    }

    /**
     * A null object leaves the model untouched, with no exception and no field reset.
     */
    private static void parseWebCardInfo(DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            // optInt gives 0 when the key is absent or its value cannot be read as a number.
            detailWebCardInfo.style = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 176));
            detailWebCardInfo.maxTimeOut = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 232));
            detailWebCardInfo.typeLandscape = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 184));
            detailWebCardInfo.typePortrait = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 242));
            // optString gives "" for a missing key, and the check below maps a JSON null to ""
            // too, so cardUrl is never null after parsing.
            detailWebCardInfo.cardUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 185));
            // optString yields the text "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardUrl)) {
                detailWebCardInfo.cardUrl = "";
            }
            detailWebCardInfo.cardData = jSONObject.optString(ByteStringDecoder.decode(new byte[]{}, 31));
            if (JSONObject.NULL.toString().equals(detailWebCardInfo.cardData)) {
                detailWebCardInfo.cardData = "";
            }
            detailWebCardInfo.cardShowTime = jSONObject.optLong(StringDecoder.decode(new byte[]{}, 125));
            detailWebCardInfo.cardType = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 82));
        }
    }

    private static JSONObject buildWebCardJson(DetailWebCardInfo detailWebCardInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object, so this method never returns null.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Zero counts as unset and is left out, and parsing turns an absent key back into 0, so a
        // zero value survives a write and read in this converter.
        if (detailWebCardInfo.style != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 189), detailWebCardInfo.style);
        }
        if (detailWebCardInfo.maxTimeOut != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 203), detailWebCardInfo.maxTimeOut);
        }
        if (detailWebCardInfo.typeLandscape != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 154), detailWebCardInfo.typeLandscape);
        }
        if (detailWebCardInfo.typePortrait != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 157), detailWebCardInfo.typePortrait);
        }
        // A null or empty URL is omitted, matching how parsing maps a JSON null to "".
        if (!(detailWebCardInfo.cardUrl == null || detailWebCardInfo.cardUrl.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 22), detailWebCardInfo.cardUrl);
        }
        if (!(detailWebCardInfo.cardData == null || detailWebCardInfo.cardData.equals(""))) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 17), detailWebCardInfo.cardData);
        }
        if (detailWebCardInfo.cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 22), detailWebCardInfo.cardShowTime);
        }
        if (detailWebCardInfo.cardType != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 116), detailWebCardInfo.cardType);
        }
        // Returns the caller's object, changed in place, when one was supplied.
        return jSONObject;
    }
}
