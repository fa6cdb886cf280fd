/*
 * Copies a CrashModel's crash details to and from a JSONObject. There are two integer fields,
 * crash type and SDK type, and seven strings for the exception name and message, thread, process,
 * version, device model and OS version. parseJson casts the model and calls readFields, which sets
 * every field from the object. toJson casts and calls writeFields, which adds only fields that
 * hold a non-zero or non-empty value. Both helpers work on the model in place, and the class keeps
 * no state between calls.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.runtime.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.CrashModel;
import com.kwad.sdk.utils.JsonHelper;
import com.guard.text.codec.TextDecoder;

import org.json.JSONObject;

public final class CrashInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((CrashModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((CrashModel) jsonModel, jSONObject);
    }

    private static void readFields(CrashModel crashModel, JSONObject jSONObject) {
        // A null object leaves every field of the model as it was, rather than resetting it.
        if (jSONObject != null) {
            // optInt gives 0 for a missing or non-numeric key, and writeFields treats 0 as unset.
            crashModel.crashType = jSONObject.optInt(StringDecoder.decode(new byte[0], 168));
            crashModel.exceptionName = jSONObject.optString(TextDecoder.decode(new byte[0], 125));
            // a JSON null comes back as the text "null"; store it as empty
            if (JSONObject.NULL.toString().equals(crashModel.exceptionName)) {
                crashModel.exceptionName = "";
            }
            // Each string field follows the same pattern. optString returns an empty string for a
            // missing key, and the check after it turns a JSON null into an empty string as well,
            // so none of these fields is null after reading.
            crashModel.exceptionMessage = jSONObject.optString(TextDecoder.decode(new byte[0], 93));
            if (JSONObject.NULL.toString().equals(crashModel.exceptionMessage)) {
                crashModel.exceptionMessage = "";
            }
            // Like crashType, a missing sdkType reads as 0 and is then dropped again on write.
            crashModel.sdkType = jSONObject.optInt(StringDecoder.decode(new byte[0], 36));
            crashModel.threadName = jSONObject.optString(TextDecoder.decode(new byte[0], 95));
            if (JSONObject.NULL.toString().equals(crashModel.threadName)) {
                crashModel.threadName = "";
            }
            crashModel.processName = jSONObject.optString(TextDecoder.decode(new byte[0], 101));
            if (JSONObject.NULL.toString().equals(crashModel.processName)) {
                crashModel.processName = "";
            }
            crashModel.version = jSONObject.optString(StringDecoder.decode(new byte[0], 30));
            if (JSONObject.NULL.toString().equals(crashModel.version)) {
                crashModel.version = "";
            }
            crashModel.deviceModel = jSONObject.optString(StringDecoder.decode(new byte[0], 216));
            if (JSONObject.NULL.toString().equals(crashModel.deviceModel)) {
                crashModel.deviceModel = "";
            }
            crashModel.osVersion = jSONObject.optString(StringDecoder.decode(new byte[0], 219));
            if (JSONObject.NULL.toString().equals(crashModel.osVersion)) {
                crashModel.osVersion = "";
            }
        }
    }

    private static JSONObject writeFields(CrashModel crashModel, JSONObject jSONObject) {
        JSONObject jSONObject2;
        // A caller-supplied object gets the fields merged into it and is returned as is; otherwise
        // a new object is created.
        if (jSONObject != null) {
            jSONObject2 = jSONObject;
        } else {
            jSONObject2 = new JSONObject();
        }
        // For example, a crashType of 0 with an empty exceptionName adds no keys, while a
        // crashType of 3 adds a single integer entry.
        int i = crashModel.crashType;
        if (i != 0) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 86), i);
        }
        String str = crashModel.exceptionName;
        // Null and empty strings are both skipped, so the output never carries empty text for
        // these fields.
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 226), crashModel.exceptionName);
        }
        String str2 = crashModel.exceptionMessage;
        if (!(str2 == null || str2.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 149), crashModel.exceptionMessage);
        }
        int i2 = crashModel.sdkType;
        if (i2 != 0) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 99), i2);
        }
        String str3 = crashModel.threadName;
        if (!(str3 == null || str3.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 100), crashModel.threadName);
        }
        String str4 = crashModel.processName;
        if (!(str4 == null || str4.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 216), crashModel.processName);
        }
        String str5 = crashModel.version;
        if (!(str5 == null || str5.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 237), crashModel.version);
        }
        String str6 = crashModel.deviceModel;
        if (!(str6 == null || str6.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 2), crashModel.deviceModel);
        }
        String str7 = crashModel.osVersion;
        if (!(str7 == null || str7.equals(""))) {
            // After this last check the result holds only the fields that had values, and it may
            // be an empty object.
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 108), crashModel.osVersion);
        }
        return jSONObject2;
    }
}
