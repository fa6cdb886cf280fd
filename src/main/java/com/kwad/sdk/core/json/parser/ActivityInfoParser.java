/*
 * Maps an ActivityInfo's two int fields, actTypeId and sceneTypeId, to and from a JSONObject.
 * parseJson and toJson cast the generic JsonModel and hand it to the private static readJson and
 * writeJson, which hold the field logic. Zero values are left out on write, and absent keys read
 * back as zero, so a field left at its default survives a round trip unchanged.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.decode.StringDecoder;
import com.app.text.codec.TextDecoder;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonParser2 {
    /**
     * Throws ClassCastException if model is not an ActivityInfo.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((ActivityInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((ActivityInfo) model, json);
    }

    private static void readJson(ActivityInfo activityInfo, JSONObject json) {
        // A null json leaves every field as it was.
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value can't be turned into a number.
        activityInfo.actTypeId = json.optInt(StringDecoder.decode(new byte[]{}, 234));
        activityInfo.sceneTypeId = json.optInt(TextDecoder.decode(new byte[]{}, 191));
    }

    private static JSONObject writeJson(ActivityInfo activityInfo, JSONObject json) {
        // Callers may pass null to get a fresh object, or pass an existing one to add keys to it,
        // and that object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        // Only zero is skipped, so negative ids are still written.
        if (activityInfo.actTypeId != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 155), activityInfo.actTypeId);
        }
        if (activityInfo.sceneTypeId != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 60), activityInfo.sceneTypeId);
        }
        return json;
    }
}
