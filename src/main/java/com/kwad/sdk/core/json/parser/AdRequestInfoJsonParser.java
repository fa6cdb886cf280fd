/*
 * Copies an AdRequestInfo's two text fields (label, subLabel) and two integer fields (value,
 * subValue) between the model and a JSONObject. The public JsonParser2 methods cast the generic
 * JsonModel to AdRequestInfo and pass it to private static overloads, so a model of any other type
 * makes the cast throw ClassCastException. Reading leaves the model untouched when given a null
 * object. Writing leaves out every field that holds its default, either empty text or zero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.primary.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRequestInfoJsonParser implements JsonParser2 {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFromJson((AdRequestInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeToJson((AdRequestInfo) jsonModel, jsonObject);
    }

    /**
     * When the key is missing, optString gives "" and optInt gives 0. So a non-null object that
     * lacks a key resets that field instead of keeping its earlier value.
     */
    private static void readFromJson(AdRequestInfo requestInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString yields the text "null" for JSON null; store it as empty
        requestInfo.label = jsonObject.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(requestInfo.label)) {
            requestInfo.label = "";
        }
        requestInfo.subLabel = jsonObject.optString(StringDecoder.decode(new byte[]{}, 236));
        if (JSONObject.NULL.toString().equals(requestInfo.subLabel)) {
            requestInfo.subLabel = "";
        }
        // A numeric string such as "7" is coerced to 7, while a value that can't be read as a
        // number yields 0.
        requestInfo.value = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 81));
        requestInfo.subValue = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 238));
    }

    /**
     * A null target is replaced by a new object, which is returned. Otherwise the caller's object
     * is filled in place and returned.
     */
    private static JSONObject writeToJson(AdRequestInfo requestInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null label and an empty label are both skipped, so the two cases serialize alike.
        if (requestInfo.label != null && !requestInfo.label.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 11), requestInfo.label);
        }
        if (requestInfo.subLabel != null && !requestInfo.subLabel.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 35), requestInfo.subLabel);
        }
        // A value of 0 is omitted, so on reading it back it can't be told apart from an absent
        // key.
        if (requestInfo.value != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 171), requestInfo.value);
        }
        if (requestInfo.subValue != 0) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 193), requestInfo.subValue);
        }
        return jsonObject;
    }
}
