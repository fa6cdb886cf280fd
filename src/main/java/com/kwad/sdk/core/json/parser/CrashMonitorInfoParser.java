/*
 * Converts an AppConfig to and from a JSONObject. The AppConfig describes the host app and device:
 * app id, name and version, SDK version, package name, channel and device id. All seven fields are
 * strings and are handled the same way. parseJson casts the model and has readFields set each
 * field, with missing keys and JSON nulls both becoming empty strings. toJson casts the model and
 * has writeFields emit only the fields that hold text. A model that is not an AppConfig fails at
 * the cast with a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.strings.runtime.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.online.monitor.config.AppConfig;
import com.kwad.sdk.utils.JsonHelper;
import com.guard.text.codec.TextDecoder;

import org.json.JSONObject;

public final class CrashMonitorInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((AppConfig) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AppConfig) jsonModel, jSONObject);
    }

    private static void readFields(AppConfig appConfig, JSONObject jSONObject) {
        // A null object leaves the existing field values untouched.
        if (jSONObject != null) {
            // optString yields an empty string for a missing key, so together with the null check
            // each field ends up non-null.
            appConfig.appId = jSONObject.optString(StringDecoder.decode(new byte[0], 56));
            // a JSON null comes back as the text "null"; store it as empty
            if (JSONObject.NULL.toString().equals(appConfig.appId)) {
                appConfig.appId = "";
            }
            appConfig.appName = jSONObject.optString(StringDecoder.decode(new byte[0], 16));
            if (JSONObject.NULL.toString().equals(appConfig.appName)) {
                appConfig.appName = "";
            }
            appConfig.appVersion = jSONObject.optString(TextDecoder.decode(new byte[0], 223));
            if (JSONObject.NULL.toString().equals(appConfig.appVersion)) {
                appConfig.appVersion = "";
            }
            appConfig.sdkVersion = jSONObject.optString(StringDecoder.decode(new byte[0], 67));
            if (JSONObject.NULL.toString().equals(appConfig.sdkVersion)) {
                appConfig.sdkVersion = "";
            }
            appConfig.packageName = jSONObject.optString(StringDecoder.decode(new byte[0], 61));
            if (JSONObject.NULL.toString().equals(appConfig.packageName)) {
                appConfig.packageName = "";
            }
            appConfig.channel = jSONObject.optString(TextDecoder.decode(new byte[0], 165));
            if (JSONObject.NULL.toString().equals(appConfig.channel)) {
                appConfig.channel = "";
            }
            appConfig.deviceId = jSONObject.optString(TextDecoder.decode(new byte[0], 12));
            if (JSONObject.NULL.toString().equals(appConfig.deviceId)) {
                appConfig.deviceId = "";
            }
        }
    }

    private static JSONObject writeFields(AppConfig appConfig, JSONObject jSONObject) {
        JSONObject jSONObject2;
        // Fields are added into the caller's object when one is given, and that instance is
        // returned; otherwise a fresh object is built.
        if (jSONObject != null) {
            jSONObject2 = jSONObject;
        } else {
            jSONObject2 = new JSONObject();
        }
        String str = appConfig.appId;
        // A null or empty string adds no key.
        if (!(str == null || str.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 84), appConfig.appId);
        }
        String str2 = appConfig.appName;
        if (!(str2 == null || str2.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 125), appConfig.appName);
        }
        String str3 = appConfig.appVersion;
        if (!(str3 == null || str3.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 43), appConfig.appVersion);
        }
        String str4 = appConfig.sdkVersion;
        if (!(str4 == null || str4.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 149), appConfig.sdkVersion);
        }
        String str5 = appConfig.packageName;
        if (!(str5 == null || str5.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 51), appConfig.packageName);
        }
        String str6 = appConfig.channel;
        if (!(str6 == null || str6.equals(""))) {
            JsonHelper.putValue(jSONObject2, TextDecoder.decode(new byte[0], 136), appConfig.channel);
        }
        String str7 = appConfig.deviceId;
        // For example, an empty appId with a device id of "x" produces an object holding only the
        // device id key.
        if (!(str7 == null || str7.equals(""))) {
            JsonHelper.putValue(jSONObject2, StringDecoder.decode(new byte[0], 31), appConfig.deviceId);
        }
        return jSONObject2;
    }
}
