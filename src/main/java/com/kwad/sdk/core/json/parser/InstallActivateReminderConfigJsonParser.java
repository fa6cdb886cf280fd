/*
 * Reads and writes InstallActivateReminderConfigItem.InstallActivateReminderConfig as a
 * JSONObject: four int settings for total notice count, per-app notice count, appear time and
 * continue time. The interface methods cast the JsonModel and delegate to static helpers. Parsing
 * fills the model in place with a default per field, and building writes all four fields every
 * time.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.strings.codec.core.StringDecoder;

import com.guard.text.codec.ByteStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstallActivateReminderConfigJsonParser implements JsonParser2 {
    @Override
    public final void fromJson(JsonModel model, JSONObject jSONObject) {
        parseReminderConfig((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildReminderConfig((InstallActivateReminderConfigItem.InstallActivateReminderConfig) model, jSONObject);
    }

    /**
     * Does nothing for a null object. For each field, a missing or non-numeric key yields a
     * default obtained by parsing a decoded string with new Integer(...).intValue(). If that
     * string is not a valid integer, the call throws NumberFormatException before any later field
     * is set.
     */
    private static void parseReminderConfig(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        installActivateReminderConfig.noticeTotalCount = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 106), new Integer(StringDecoder.decode(new byte[]{}, 59)).intValue());
        installActivateReminderConfig.perAppNoticeCount = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 8), new Integer(ByteStringDecoder.decode(new byte[]{}, 93)).intValue());
        installActivateReminderConfig.noticeAppearTime = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 239), new Integer(ByteStringDecoder.decode(new byte[]{}, 199)).intValue());
        installActivateReminderConfig.noticeContinueTime = jSONObject.optInt(ByteStringDecoder.decode(new byte[]{}, 187), new Integer(StringDecoder.decode(new byte[]{}, 168)).intValue());
    }

    /**
     * Unlike the download-status and impression builders, this one does not filter out zeros, so a
     * config with noticeTotalCount 0 still produces that key with the value 0.
     */
    private static JSONObject buildReminderConfig(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 209), installActivateReminderConfig.noticeTotalCount);
        JsonUtils.putValue(jSONObject, ByteStringDecoder.decode(new byte[]{}, 73), installActivateReminderConfig.perAppNoticeCount);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 228), installActivateReminderConfig.noticeAppearTime);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 215), installActivateReminderConfig.noticeContinueTime);
        return jSONObject;
    }
}
