/*
 * Mutable JSON model with three string fields that parseJson fills from a JSON object and toJson
 * writes back out under keys from StringDecoder and TextDecoder.
 */
package com.kwad.sdk.core.webview.bridge;

import text.codec.runtime.decoder.TextDecoder;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONObject;

public final class PageData implements JsonModel {
    public String pageName;
    public String data;
    public String pageUrl;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        // A null object leaves all three fields unchanged, so values from an earlier parse
        // survive.
        if (json == null) {
            return;
        }
        // optString returns an empty string for an absent key rather than null, so after a
        // non-null parse these fields are never null.
        this.pageName = json.optString(StringDecoder.decode(new byte[]{}, 38));
        this.data = json.optString(StringDecoder.decode(new byte[]{}, 96));
        this.pageUrl = json.optString(StringDecoder.decode(new byte[]{}, 27));
    }

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 204), this.pageName);
        JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 110), this.data);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), this.pageUrl);
        return json;
    }
}
