package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.strings.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class PageInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((PageInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((PageInfo) jsonModel, json);
    }

    /**
     * Null json leaves pageType unchanged; a missing or non-numeric value sets it to 0.
     */
    private static void readFields(PageInfo pageInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        pageInfo.pageType = json.optInt(TextDecoder.decode(new byte[]{}, 57));
    }

    private static JSONObject writeFields(PageInfo pageInfo, JSONObject json) {
        // The caller's object is filled in place when given; otherwise a new one is returned.
        JSONObject result = json == null ? new JSONObject() : json;
        // Zero is the value readFields gives for an absent key, so it is treated as unset and not
        // written.
        if (pageInfo.pageType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 166), pageInfo.pageType);
        }
        return result;
    }
}
