/*
 * Maps AdStyleInfo to and from a JSONObject. The parser builds five nested models, each from its
 * own sub-object, and also reads one string and one boolean. The writer emits them back through
 * JsonUtils and leaves out empty strings and false. Each key comes from StringDecoder.decode at
 * call time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Reads and writes {@link AdStyleInfo} as JSON; the keys are decoded at runtime.
 */
public final class AdStyleInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // The cast throws ClassCastException for any model other than AdStyleInfo.
        parseStyleInfo((AdStyleInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildStyleInfoJson((AdStyleInfo) model, json);
    }

    private static void parseStyleInfo(AdStyleInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each nested model is recreated on every non-null parse, so values from an earlier parse
        // never survive; a missing key hands null to that model's parseJson.
        info.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        info.playDetailInfo.parseJson(json.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 100)));
        info.playEndInfo = new AdStyleInfo.PlayEndInfo();
        info.playEndInfo.parseJson(json.optJSONObject(com.text.codec.util.StringDecoder.decode(new byte[]{}, 29)));
        info.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        info.feedAdInfo.parseJson(json.optJSONObject(com.text.codec.util.StringDecoder.decode(new byte[]{}, 247)));
        info.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        info.adBrowseInfo.parseJson(json.optJSONObject(com.text.codec.util.StringDecoder.decode(new byte[]{}, 2)));
        info.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        info.extraDisplayInfo.parseJson(json.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 115)));
        info.playableExtraData = json.optString(app.codec.StringDecoder.decode(new byte[]{}, 219));
        // A JSON null stored under the key comes back from optString as the text of
        // JSONObject.NULL, so it is mapped to an empty string, the same value a missing key gives.
        if (JSONObject.NULL.toString().equals(info.playableExtraData)) {
            info.playableExtraData = "";
        }

        info.slideClick = json.optBoolean(com.text.codec.util.StringDecoder.decode(new byte[]{}, 41));
    }

    private static JSONObject buildStyleInfoJson(AdStyleInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        JsonUtils.putModel(json, app.codec.StringDecoder.decode(new byte[]{}, 146), info.playDetailInfo);
        JsonUtils.putModel(json, app.codec.StringDecoder.decode(new byte[]{}, 244), info.playEndInfo);
        JsonUtils.putModel(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 29), info.feedAdInfo);
        JsonUtils.putModel(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 203), info.adBrowseInfo);
        JsonUtils.putModel(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 192), info.extraDisplayInfo);
        // Null and empty are both skipped, mirroring the read side, where missing and null keys
        // both parse to an empty string.
        if (info.playableExtraData != null && !info.playableExtraData.equals("")) {
            JsonUtils.putValue(json, com.text.codec.util.StringDecoder.decode(new byte[]{}, 18), info.playableExtraData);
        }

        // false is omitted because optBoolean returns false for a missing key.
        if (info.slideClick) {
            JsonUtils.putValue(json, app.codec.StringDecoder.decode(new byte[]{}, 251), info.slideClick);
        }

        return json;
    }
}
