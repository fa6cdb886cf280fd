/*
 * Reads and writes the int rewardTime of a RewardTimeInfo against a JSONObject, with parseJson and
 * toJson casting the model and delegating to readJson and writeJson. A missing or non-numeric
 * value reads as 0, and 0 is not written, so a zero reward time leaves the object without this
 * key.
 */
package com.kwad.sdk.core.json.parser;

import com.app.text.codec.TextDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardTimeParser implements JsonParser2 {
    /**
     * A model of another type fails with ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo) model, json);
    }

    private static void readJson(com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo rewardTimeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt truncates a fractional value, so 4.9 becomes 4.
        rewardTimeInfo.rewardTime = json.optInt(TextDecoder.decode(new byte[]{}, 66));
    }

    private static JSONObject writeJson(com.kwad.components.core.webview.tachikoma.model.RewardTimeInfo rewardTimeInfo, JSONObject json) {
        // A null json gives a new object, which is returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (rewardTimeInfo.rewardTime != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 139), rewardTimeInfo.rewardTime);
        }
        return json;
    }
}
