/*
 * Maps an AdInfo.AdAggregateInfo to and from a JSONObject, with parseJson and toJson only casting
 * the model and handing it to the static helpers below. Reading fills one int field and two string
 * fields from keys produced by the decoder calls. Writing emits each field only when it differs
 * from its default, so absent keys and default values lead to the same model state.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.app.text.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdAggregateInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readFields((AdInfo.AdAggregateInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((AdInfo.AdAggregateInfo) model, json);
    }

    /**
     * A null json leaves every field untouched. Otherwise each field is overwritten, and optInt
     * gives 0 for a missing or non-numeric key.
     */
    private static void readFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = json.optInt(StringDecoder.decode(new byte[]{}, 90));
        adAggregateInfo.upperTab = json.optString(TextDecoder.decode(new byte[]{}, 239));
        // optString turns a JSON null into the text "null", so {key: null} would otherwise store
        // "null". That text is mapped to "" instead.
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = json.optString(StringDecoder.decode(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    /**
     * Zero and null or empty strings are skipped, which matches what readFields yields for absent
     * keys.
     */
    private static JSONObject writeFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (adAggregateInfo.aggregateAdType != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 73), adAggregateInfo.aggregateAdType);
        }
        if (adAggregateInfo.upperTab != null && !adAggregateInfo.upperTab.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 205), adAggregateInfo.upperTab);
        }
        if (adAggregateInfo.hotTagUrl != null && !adAggregateInfo.hotTagUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 117), adAggregateInfo.hotTagUrl);
        }
        return json;
    }
}
