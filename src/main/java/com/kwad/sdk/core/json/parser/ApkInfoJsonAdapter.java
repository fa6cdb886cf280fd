/*
 * Copies the fields of an ApkInfo to and from a JSONObject through the JsonParser2 interface. The
 * two public methods only cast the JsonModel and hand it to private static helpers, so callers
 * holding the model by its base type can use the adapter. Reading fills every field, using empty
 * strings and zeros for absent values. Writing skips null strings, empty strings and zeros, so
 * those defaults never reach the output.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.primary.impl.StringDecoder;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Source Class: {@link com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo}
 */
public final class ApkInfoJsonAdapter implements JsonParser2 {

    /**
     * Passing a JsonModel that is not an ApkInfo fails with a ClassCastException before any field
     * is read.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseJson((com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo) jsonModel, jsonObject);
    }

    private static void parseJson(com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo apkInfo, JSONObject jsonObject) {
        // A null source leaves the model untouched, so its fields keep whatever values they held
        // before the call.
        if (jsonObject == null) {
            return;
        }
        apkInfo.appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 246));
        // optString turns an explicit JSON null into the text of JSONObject.NULL, and this check
        // maps that back to an empty string. A stored string with the same text is emptied as
        // well, as for each string field below.
        if (JSONObject.NULL.toString().equals(apkInfo.appName)) {
            apkInfo.appName = "";
        }
        apkInfo.pkgName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 161));
        if (JSONObject.NULL.toString().equals(apkInfo.pkgName)) {
            apkInfo.pkgName = "";
        }
        apkInfo.version = jsonObject.optString(SecondaryStringDecoder.decode(new byte[]{}, 191));
        if (JSONObject.NULL.toString().equals(apkInfo.version)) {
            apkInfo.version = "";
        }
        // optInt yields 0 when the value is missing or cannot be read as a number.
        apkInfo.versionCode = jsonObject.optInt(SecondaryStringDecoder.decode(new byte[]{}, 191));
        // optLong likewise gives 0 for a missing or non-numeric size, while a value such as 2048
        // is kept as is.
        apkInfo.apkSize = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 137));
        apkInfo.md5 = jsonObject.optString(StringDecoder.decode(new byte[]{}, 105));
        if (JSONObject.NULL.toString().equals(apkInfo.md5)) {
            apkInfo.md5 = "";
        }
        apkInfo.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 241));
        if (JSONObject.NULL.toString().equals(apkInfo.url)) {
            apkInfo.url = "";
        }
        apkInfo.icon = jsonObject.optString(StringDecoder.decode(new byte[]{}, 24));
        if (JSONObject.NULL.toString().equals(apkInfo.icon)) {
            apkInfo.icon = "";
        }
        apkInfo.extraInfo = jsonObject.optString(StringDecoder.decode(new byte[]{}, 0));
        if (JSONObject.NULL.toString().equals(apkInfo.extraInfo)) {
            apkInfo.extraInfo = "";
        }
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.ApkInfoHandler.ApkInfo apkInfo, JSONObject jsonObject) {
        // With no target, a new object is created. Otherwise entries are added to the given
        // object, and that same instance is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each string is written only when it is non-null and non-empty, so a field that parseJson
        // set to an empty string for a missing key is left out.
        if (apkInfo.appName != null && !apkInfo.appName.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 57), apkInfo.appName);
        }
        if (apkInfo.pkgName != null && !apkInfo.pkgName.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 137), apkInfo.pkgName);
        }
        if (apkInfo.version != null && !apkInfo.version.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 241), apkInfo.version);
        }
        // Numbers are written only when they are non-zero: a versionCode of 0 is omitted, while 12
        // is written.
        if (apkInfo.versionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 32), apkInfo.versionCode);
        }
        if (apkInfo.apkSize != 0L) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 124), apkInfo.apkSize);
        }
        if (apkInfo.md5 != null && !apkInfo.md5.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 143), apkInfo.md5);
        }
        if (apkInfo.url != null && !apkInfo.url.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 182), apkInfo.url);
        }
        if (apkInfo.icon != null && !apkInfo.icon.equals("")) {
            JsonUtils.putValue(jsonObject, SecondaryStringDecoder.decode(new byte[]{}, 212), apkInfo.icon);
        }
        if (apkInfo.extraInfo != null && !apkInfo.extraInfo.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 236), apkInfo.extraInfo);
        }
        return jsonObject;
    }
}
