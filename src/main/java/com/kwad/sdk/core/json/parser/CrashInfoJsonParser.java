/*
 * Converts a crash record, made of three lists of strings and a numeric crash rate, to and from
 * org.json objects. Parsing builds new lists from JSON arrays and reads the rate with a default.
 * Writing emits all four fields without filtering them. The public methods cast the generic
 * JsonModel to CrashInfo.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.CrashInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.support.strings.codec.TextDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCrashInfo((CrashInfo) jsonModel, jSONObject);
    }

    private static void parseCrashInfo(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each list is replaced by a new ArrayList before reading. Earlier contents are dropped,
        // and the list is non-null and empty when its array is absent.
        crashInfo.logcat = new ArrayList<>();
        JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 81));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                // Each element is cast to String, so a number, nested object or JSON null element
                // in the array throws ClassCastException and stops parsing partway.
                crashInfo.logcat.add((String) optJSONArray.opt(i));
            }
        }
        crashInfo.threads = new ArrayList<>();
        JSONArray optJSONArray2 = jSONObject.optJSONArray(TextDecoder.decode(new byte[]{}, 81));
        if (optJSONArray2 != null) {
            for (int i2 = 0; i2 < optJSONArray2.length(); i2++) {
                crashInfo.threads.add((String) optJSONArray2.opt(i2));
            }
        }
        crashInfo.tags = new ArrayList<>();
        JSONArray optJSONArray3 = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, 114));
        if (optJSONArray3 != null) {
            for (int i3 = 0; i3 < optJSONArray3.length(); i3++) {
                crashInfo.tags.add((String) optJSONArray3.opt(i3));
            }
        }
        // When the key is absent or not numeric, crashRate takes a default that is built from a
        // decoded string by new Double, which throws NumberFormatException if that text isn't a
        // number.
        crashInfo.crashRate = jSONObject.optDouble(TextDecoder.decode(new byte[]{}, 227), new Double(TextDecoder.decode(new byte[]{}, 139)).doubleValue());
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toCrashInfoJson((CrashInfo) jsonModel, jSONObject);
    }

    private static JSONObject toCrashInfoJson(CrashInfo crashInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Unlike the other fields here, no zero or empty check is applied, so empty lists and a
        // zero rate are still passed to JsonUtils.putValue.
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 200), crashInfo.logcat);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 122), crashInfo.threads);
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 6), crashInfo.tags);
        JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 124), crashInfo.crashRate);
        return jSONObject;
    }
}
