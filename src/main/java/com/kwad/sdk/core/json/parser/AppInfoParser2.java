/*
 * Converts an AppInfoHandler.AppInfo between its fields and a JSONObject whose keys come from
 * StringDecoder.decode and ByteStringDecoder.decode calls. parseJson casts the model and calls
 * readAppInfo, which fills every field: absent ints become 0, strings become an empty string and
 * booleans become false. toJson casts and calls writeAppInfo, which adds only fields that differ
 * from those defaults. A model of another type fails the cast with ClassCastException before any
 * JSON is touched.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.AppInfoHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.decoder.StringDecoder;

import org.json.JSONObject;

import strings.guard.runtime.decoder.core.ByteStringDecoder;

public final class AppInfoParser2 implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readAppInfo((AppInfoHandler.AppInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeAppInfo((AppInfoHandler.AppInfo) jsonModel, jsonObject);
    }

    /**
     * Leaves the model untouched when jsonObject is null. Otherwise it assigns all sixteen fields,
     * so values set earlier are replaced by defaults when their keys are absent.
     */
    private static void readAppInfo(AppInfoHandler.AppInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsonModel.type = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 77));
        jsonModel.appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 191));
        // optString turns a JSON null into the text "null". This check maps that, and also a
        // literal "null" string, to an empty string; the same step is repeated for each string
        // field below.
        if (JSONObject.NULL.toString().equals(jsonModel.appName)) {
            jsonModel.appName = "";
        }
        jsonModel.pkgName = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 120));
        if (JSONObject.NULL.toString().equals(jsonModel.pkgName)) {
            jsonModel.pkgName = "";
        }
        jsonModel.version = jsonObject.optString(StringDecoder.decode(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(jsonModel.version)) {
            jsonModel.version = "";
        }
        // versionCode and size come from optInt, so a missing key or a non-numeric value leaves
        // them at 0.
        jsonModel.versionCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 200));
        jsonModel.size = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 68));
        jsonModel.md5 = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 178));
        if (JSONObject.NULL.toString().equals(jsonModel.md5)) {
            jsonModel.md5 = "";
        }
        jsonModel.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(jsonModel.url)) {
            jsonModel.url = "";
        }
        jsonModel.filePath = jsonObject.optString(StringDecoder.decode(new byte[]{}, 170));
        if (JSONObject.NULL.toString().equals(jsonModel.filePath)) {
            jsonModel.filePath = "";
        }
        jsonModel.icon = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 82));
        if (JSONObject.NULL.toString().equals(jsonModel.icon)) {
            jsonModel.icon = "";
        }
        jsonModel.description = jsonObject.optString(StringDecoder.decode(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(jsonModel.description)) {
            jsonModel.description = "";
        }
        jsonModel.appId = jsonObject.optString(StringDecoder.decode(new byte[]{}, 245));
        if (JSONObject.NULL.toString().equals(jsonModel.appId)) {
            jsonModel.appId = "";
        }
        jsonModel.extraInfo = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(jsonModel.extraInfo)) {
            jsonModel.extraInfo = "";
        }
        // optBoolean gives false for a missing key, and org.json also accepts the strings "true"
        // and "false" here.
        jsonModel.installed = jsonObject.optBoolean(StringDecoder.decode(new byte[]{}, 55));
        jsonModel.downloaded = jsonObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 30));
        jsonModel.forceUpdate = jsonObject.optBoolean(ByteStringDecoder.decode(new byte[]{}, 197));
    }

    /**
     * Adds entries to the passed jsonObject, or to a new one when it is null, and returns that
     * object. Fields equal to their defaults (0, a null or empty string, false) are skipped.
     */
    private static JSONObject writeAppInfo(AppInfoHandler.AppInfo jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (jsonModel.type != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 198), jsonModel.type);
        }
        String str = jsonModel.appName;
        // A null or empty string is skipped. The null test comes first because calling str.equals
        // on null would throw a NullPointerException.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 26), jsonModel.appName);
        }
        String str2 = jsonModel.pkgName;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 19), jsonModel.pkgName);
        }
        String str3 = jsonModel.version;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 63), jsonModel.version);
        }
        if (jsonModel.versionCode != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 145), jsonModel.versionCode);
        }
        if (jsonModel.size != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 118), jsonModel.size);
        }
        String str4 = jsonModel.md5;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 18), jsonModel.md5);
        }
        String str5 = jsonModel.url;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 132), jsonModel.url);
        }
        String str6 = jsonModel.filePath;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 23), jsonModel.filePath);
        }
        String str7 = jsonModel.icon;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 63), jsonModel.icon);
        }
        String str8 = jsonModel.description;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 116), jsonModel.description);
        }
        String str9 = jsonModel.appId;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 31), jsonModel.appId);
        }
        String str10 = jsonModel.extraInfo;
        if (str10 != null && !str10.equals("")) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 171), jsonModel.extraInfo);
        }
        // The booleans are added only when true, so a false value and an absent key look the same
        // to a reader.
        if (jsonModel.installed) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 246), jsonModel.installed);
        }
        if (jsonModel.downloaded) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 116), jsonModel.downloaded);
        }
        if (jsonModel.forceUpdate) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 153), jsonModel.forceUpdate);
        }
        return jsonObject;
    }
}
