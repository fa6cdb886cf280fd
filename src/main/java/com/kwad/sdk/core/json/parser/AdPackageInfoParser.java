package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.strings.TextDecoder;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdPackageInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ApkDownloadInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ApkDownloadInfo) jsonModel, json);
    }

    /**
     * With a null json nothing is read, and the model keeps whatever values it already had.
     */
    private static void readFields(ApkDownloadInfo apkDownloadInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns "" when the key is missing, so each string field ends up non-null
        // after this step.
        apkDownloadInfo.appId = json.optString(StringDecoder.decode(new byte[]{}, 217));
        // A JSON null read through optString comes back as the text "null", the same as
        // JSONObject.NULL.toString(). For example, a value of null under this key gives "null",
        // which this check turns into "". A real string value "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appId)) {
            apkDownloadInfo.appId = "";
        }
        apkDownloadInfo.appName = json.optString(StringDecoder.decode(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.appName)) {
            apkDownloadInfo.appName = "";
        }
        apkDownloadInfo.md5 = json.optString(StringDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.md5)) {
            apkDownloadInfo.md5 = "";
        }
        apkDownloadInfo.packageUrl = json.optString(TextDecoder.decode(new byte[]{}, 198));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.packageUrl)) {
            apkDownloadInfo.packageUrl = "";
        }
        apkDownloadInfo.version = json.optString(TextDecoder.decode(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.version)) {
            apkDownloadInfo.version = "";
        }
        apkDownloadInfo.packageName = json.optString(TextDecoder.decode(new byte[]{}, 90));
        if (JSONObject.NULL.toString().equals(apkDownloadInfo.packageName)) {
            apkDownloadInfo.packageName = "";
        }
        // A missing or non-numeric value gives 0. The flag gives false when missing, which is the
        // same default writeFields treats as unset.
        apkDownloadInfo.loadType = json.optInt(StringDecoder.decode(new byte[]{}, 145));
        apkDownloadInfo.packageType = json.optInt(StringDecoder.decode(new byte[]{}, 225));
        apkDownloadInfo.silentInstall = json.optBoolean(StringDecoder.decode(new byte[]{}, 76));
    }

    private static JSONObject writeFields(ApkDownloadInfo apkDownloadInfo, JSONObject json) {
        // A non-null json is changed in place and returned; a null one is replaced by a new
        // object.
        JSONObject result = json == null ? new JSONObject() : json;
        String appId = apkDownloadInfo.appId;
        // Null and "" are both skipped, so a string that readFields cleared is not written back
        // out.
        if (!(appId == null || appId.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 166), apkDownloadInfo.appId);
        }
        String appName = apkDownloadInfo.appName;
        if (!(appName == null || appName.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 160), apkDownloadInfo.appName);
        }
        String md5 = apkDownloadInfo.md5;
        if (!(md5 == null || md5.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 91), apkDownloadInfo.md5);
        }
        String packageUrl = apkDownloadInfo.packageUrl;
        if (!(packageUrl == null || packageUrl.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 117), apkDownloadInfo.packageUrl);
        }
        String version = apkDownloadInfo.version;
        if (!(version == null || version.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 17), apkDownloadInfo.version);
        }
        String packageName = apkDownloadInfo.packageName;
        if (!(packageName == null || packageName.equals(""))) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 166), apkDownloadInfo.packageName);
        }
        // Zero is treated as unset, so an explicit 0 cannot be written through this method.
        if (apkDownloadInfo.loadType != 0) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 4), apkDownloadInfo.loadType);
        }
        if (apkDownloadInfo.packageType != 0) {
            JsonUtils.putValue(result, TextDecoder.decode(new byte[]{}, 103), apkDownloadInfo.packageType);
        }
        // Only true is written; false is left out, like the other defaults.
        if (apkDownloadInfo.silentInstall) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 17), apkDownloadInfo.silentInstall);
        }
        return result;
    }
}
