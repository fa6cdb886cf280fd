/*
 * Fills and serializes the device and app description held in AppInfoHandler.AppInfoParams:
 * package, version, signature, platform, SDK type, OS, brand, model, screen, network, locale and
 * density values. Reading uses the JSONObject opt methods, so a missing or unconvertible key
 * leaves a string as "" and an int as 0, and string fields that hold JSON null are also turned
 * into "". Writing mirrors that: each string is added only when non-null and non-empty, and each
 * int only when non-zero. Because of this, a default-valued field read from one object is left out
 * when written to another.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.text.StringCodec;

import org.json.JSONObject;

public final class AppInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        // Throws ClassCastException if the model is not an AppInfoParams, so callers must pair
        // this parser with that type only.
        parseFields((AppInfoHandler.AppInfoParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((AppInfoHandler.AppInfoParams) jsonModel, jSONObject);
    }

    private static void parseFields(AppInfoHandler.AppInfoParams appInfoParams, JSONObject jSONObject) {
        // With a null source the method returns at once, leaving all fields of the model
        // unchanged.
        if (jSONObject == null) {
            return;
        }
        appInfoParams.packageName = jSONObject.optString(StringDecoder.decode(new byte[0], 75));
        // For a key holding JSON null, optString returns the text "null". Comparing with
        // JSONObject.NULL.toString() replaces that with "", and the literal string "null" is
        // cleared the same way. For example, a null package value ends up as "" rather than
        // "null".
        if (JSONObject.NULL.toString().equals(appInfoParams.packageName)) {
            appInfoParams.packageName = "";
        }
        // optInt returns 0 for a missing key or a value that cannot be coerced. org.json coerces
        // numeric strings and truncates doubles, so "12" gives 12 and 3.9 gives 3.
        appInfoParams.versionCode = jSONObject.optInt(StringDecoder.decode(new byte[0], 226));
        appInfoParams.signature = jSONObject.optString(StringDecoder.decode(new byte[0], 185));
        if (JSONObject.NULL.toString().equals(appInfoParams.signature)) {
            appInfoParams.signature = "";
        }
        appInfoParams.platform = jSONObject.optInt(StringCodec.decode(new byte[0], 101));
        appInfoParams.sdkType = jSONObject.optInt(StringCodec.decode(new byte[0], 192));
        appInfoParams.appVersion = jSONObject.optString(StringDecoder.decode(new byte[0], 117));
        if (JSONObject.NULL.toString().equals(appInfoParams.appVersion)) {
            appInfoParams.appVersion = "";
        }
        appInfoParams.appName = jSONObject.optString(StringDecoder.decode(new byte[0], 4));
        if (JSONObject.NULL.toString().equals(appInfoParams.appName)) {
            appInfoParams.appName = "";
        }
        appInfoParams.appId = jSONObject.optString(StringCodec.decode(new byte[0], 107));
        if (JSONObject.NULL.toString().equals(appInfoParams.appId)) {
            appInfoParams.appId = "";
        }
        appInfoParams.osVersion = jSONObject.optString(StringCodec.decode(new byte[0], 178));
        if (JSONObject.NULL.toString().equals(appInfoParams.osVersion)) {
            appInfoParams.osVersion = "";
        }
        appInfoParams.brand = jSONObject.optString(StringDecoder.decode(new byte[0], 252));
        if (JSONObject.NULL.toString().equals(appInfoParams.brand)) {
            appInfoParams.brand = "";
        }
        appInfoParams.model = jSONObject.optString(StringDecoder.decode(new byte[0], 117));
        if (JSONObject.NULL.toString().equals(appInfoParams.model)) {
            appInfoParams.model = "";
        }
        appInfoParams.sysVersion = jSONObject.optString(StringDecoder.decode(new byte[0], 140));
        if (JSONObject.NULL.toString().equals(appInfoParams.sysVersion)) {
            appInfoParams.sysVersion = "";
        }
        appInfoParams.screenWidth = jSONObject.optInt(StringDecoder.decode(new byte[0], 227));
        appInfoParams.networkType = jSONObject.optString(StringDecoder.decode(new byte[0], 247));
        if (JSONObject.NULL.toString().equals(appInfoParams.networkType)) {
            appInfoParams.networkType = "";
        }
        appInfoParams.screenHeight = jSONObject.optInt(StringDecoder.decode(new byte[0], 99));
        appInfoParams.language = jSONObject.optString(StringDecoder.decode(new byte[0], 30));
        if (JSONObject.NULL.toString().equals(appInfoParams.language)) {
            appInfoParams.language = "";
        }
        appInfoParams.country = jSONObject.optString(StringCodec.decode(new byte[0], 3));
        if (JSONObject.NULL.toString().equals(appInfoParams.country)) {
            appInfoParams.country = "";
        }
        appInfoParams.statusBarHeight = jSONObject.optInt(StringCodec.decode(new byte[0], 32));
        appInfoParams.density = jSONObject.optInt(StringCodec.decode(new byte[0], 14));
        appInfoParams.apiLevel = jSONObject.optInt(StringDecoder.decode(new byte[0], 79));
        appInfoParams.dpi = jSONObject.optInt(StringDecoder.decode(new byte[0], 81));
    }

    private static JSONObject writeFields(AppInfoHandler.AppInfoParams appInfoParams, JSONObject jSONObject) {
        // When no target is given a fresh JSONObject is created; otherwise the fields are added to
        // the caller's object, overwriting existing keys with the same name.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = appInfoParams.packageName;
        // Null and empty strings are skipped. This matches the read side, where a missing key or
        // JSON null becomes "", so such a field does not reappear in the output.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 72), appInfoParams.packageName);
        }
        int i = appInfoParams.versionCode;
        // Zero is treated as unset. A value that was absent (read as 0) and one explicitly sent as
        // 0 are both omitted, so a receiver cannot tell them apart.
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 18), i);
        }
        String str2 = appInfoParams.signature;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 147), appInfoParams.signature);
        }
        int i2 = appInfoParams.platform;
        if (i2 != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 115), i2);
        }
        int i3 = appInfoParams.sdkType;
        if (i3 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 183), i3);
        }
        String str3 = appInfoParams.appVersion;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 33), appInfoParams.appVersion);
        }
        String str4 = appInfoParams.appName;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 173), appInfoParams.appName);
        }
        String str5 = appInfoParams.appId;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 120), appInfoParams.appId);
        }
        String str6 = appInfoParams.osVersion;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 178), appInfoParams.osVersion);
        }
        String str7 = appInfoParams.brand;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 198), appInfoParams.brand);
        }
        String str8 = appInfoParams.model;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 79), appInfoParams.model);
        }
        String str9 = appInfoParams.sysVersion;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 77), appInfoParams.sysVersion);
        }
        int i4 = appInfoParams.screenWidth;
        if (i4 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 68), i4);
        }
        String str10 = appInfoParams.networkType;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 34), appInfoParams.networkType);
        }
        int i5 = appInfoParams.screenHeight;
        if (i5 != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 98), i5);
        }
        String str11 = appInfoParams.language;
        if (str11 != null && !str11.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 115), appInfoParams.language);
        }
        String str12 = appInfoParams.country;
        if (str12 != null && !str12.equals("")) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 154), appInfoParams.country);
        }
        int i6 = appInfoParams.statusBarHeight;
        if (i6 != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 206), i6);
        }
        int i7 = appInfoParams.density;
        if (i7 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 86), i7);
        }
        int i8 = appInfoParams.apiLevel;
        if (i8 != 0) {
            JsonUtils.putValue(jSONObject, StringCodec.decode(new byte[0], 135), i8);
        }
        int i9 = appInfoParams.dpi;
        if (i9 != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 144), i9);
        }
        // Returns the object that was filled, either the one passed in or the new one, so the
        // result can be used or nested directly.
        return jSONObject;
    }
}
