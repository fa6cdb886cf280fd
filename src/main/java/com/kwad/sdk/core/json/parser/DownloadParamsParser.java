/*
 * Converts a DownloadParams model to and from an org.json object. parseJson fills every field from
 * the object with the opt getters, and toJson writes back only the fields that hold a non-default
 * value. Both entry points cast the JsonModel to DownloadParams and hand off to a private static
 * helper, so nothing is kept between calls. Each key string comes from a TextDecoder.decode or
 * StringDecoder.decode call at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.app.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.download.DownloadParams;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DownloadParamsParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if any other JsonModel subtype is passed in.
        parseParams((DownloadParams) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((DownloadParams) jsonModel, jSONObject);
    }

    /**
     * downloadparams must be non-null. A null jsonobject returns at once and leaves the model
     * untouched. Otherwise every field is assigned, so a key that is absent resets its field to
     * the getter's default instead of keeping the old value.
     */
    private static void parseParams(DownloadParams downloadparams, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optString returns "" for a missing key, but for a JSON null it returns the text "null",
        // which the next check turns into "".
        downloadparams.mDownloadid = jsonobject.optString(TextDecoder.decode(new byte[]{}, 123));
        // A real string value "null" is also turned into "" here, so it cannot survive a parse.
        if (JSONObject.NULL.toString().equals(downloadparams.mDownloadid)) {
            downloadparams.mDownloadid = "";
        }
        downloadparams.mAppName = jsonobject.optString(TextDecoder.decode(new byte[]{}, 235));
        if (JSONObject.NULL.toString().equals(downloadparams.mAppName)) {
            downloadparams.mAppName = "";
        }
        downloadparams.mPkgname = jsonobject.optString(TextDecoder.decode(new byte[]{}, 209));
        if (JSONObject.NULL.toString().equals(downloadparams.mPkgname)) {
            downloadparams.mPkgname = "";
        }
        downloadparams.mVersion = jsonobject.optString(TextDecoder.decode(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(downloadparams.mVersion)) {
            downloadparams.mVersion = "";
        }
        downloadparams.mVersionCode = jsonobject.optString(TextDecoder.decode(new byte[]{}, 65));
        if (JSONObject.NULL.toString().equals(downloadparams.mVersionCode)) {
            downloadparams.mVersionCode = "";
        }
        // optLong falls back to 0 when the key is missing or cannot be coerced to a number.
        downloadparams.mAppSize = jsonobject.optLong(TextDecoder.decode(new byte[]{}, 4));
        downloadparams.mFileMd5 = jsonobject.optString(TextDecoder.decode(new byte[]{}, 166));
        if (JSONObject.NULL.toString().equals(downloadparams.mFileMd5)) {
            downloadparams.mFileMd5 = "";
        }
        downloadparams.mFileUrl = jsonobject.optString(StringDecoder.decode(new byte[]{}, 252));
        if (JSONObject.NULL.toString().equals(downloadparams.mFileUrl)) {
            downloadparams.mFileUrl = "";
        }
        downloadparams.mAppIcon = jsonobject.optString(StringDecoder.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(downloadparams.mAppIcon)) {
            downloadparams.mAppIcon = "";
        }
        downloadparams.mShortDesc = jsonobject.optString(StringDecoder.decode(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(downloadparams.mShortDesc)) {
            downloadparams.mShortDesc = "";
        }
        // optInt uses the same fallback of 0 as the size field above.
        downloadparams.mTaskId = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 213));
        downloadparams.filePath = jsonobject.optString(TextDecoder.decode(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(downloadparams.filePath)) {
            downloadparams.filePath = "";
        }
        // optBoolean yields false when the key is absent, and so does downloadEnablePause on the
        // next line.
        downloadparams.requestInstallPermission = jsonobject.optBoolean(TextDecoder.decode(new byte[]{}, 95));
        downloadparams.downloadEnablePause = jsonobject.optBoolean(StringDecoder.decode(new byte[]{}, 28));
        downloadparams.downloadPlace = jsonobject.optInt(StringDecoder.decode(new byte[]{}, 154));
    }

    /**
     * If the caller passes an object, the keys are written into it and that same object is
     * returned; if not, a new one is created.
     */
    private static JSONObject writeParams(DownloadParams downloadparams, JSONObject jsonobject) {
        JSONObject jsonobject1 = jsonobject;
        if (jsonobject == null) {
            jsonobject1 = new JSONObject();
        }
        // Null and empty strings are skipped, so a field that parseParams set to "" because its
        // value was null or missing is left out of the output.
        if (downloadparams.mDownloadid != null && !downloadparams.mDownloadid.equals("")) {
            JsonUtils.putValue(jsonobject1, TextDecoder.decode(new byte[]{}, 68), downloadparams.mDownloadid);
        }
        if (downloadparams.mAppName != null && !downloadparams.mAppName.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 145), downloadparams.mAppName);
        }
        if (downloadparams.mPkgname != null && !downloadparams.mPkgname.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 192), downloadparams.mPkgname);
        }
        if (downloadparams.mVersion != null && !downloadparams.mVersion.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 22), downloadparams.mVersion);
        }
        if (downloadparams.mVersionCode != null && !downloadparams.mVersionCode.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 127), downloadparams.mVersionCode);
        }
        // Zero is treated as unset. For example, a size of 0 writes no key, and reading that
        // output back gives 0 again through optLong's fallback.
        if (downloadparams.mAppSize != 0L) {
            JsonUtils.putValue(jsonobject1, TextDecoder.decode(new byte[]{}, 156), downloadparams.mAppSize);
        }
        if (downloadparams.mFileMd5 != null && !downloadparams.mFileMd5.equals("")) {
            JsonUtils.putValue(jsonobject1, TextDecoder.decode(new byte[]{}, 100), downloadparams.mFileMd5);
        }
        if (downloadparams.mFileUrl != null && !downloadparams.mFileUrl.equals("")) {
            JsonUtils.putValue(jsonobject1, TextDecoder.decode(new byte[]{}, 101), downloadparams.mFileUrl);
        }
        if (downloadparams.mAppIcon != null && !downloadparams.mAppIcon.equals("")) {
            JsonUtils.putValue(jsonobject1, TextDecoder.decode(new byte[]{}, 148), downloadparams.mAppIcon);
        }
        if (downloadparams.mShortDesc != null && !downloadparams.mShortDesc.equals("")) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 67), downloadparams.mShortDesc);
        }
        // A task id of 0 is omitted, which matches the 0 that optInt returns for a missing key.
        if (downloadparams.mTaskId != 0) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 106), downloadparams.mTaskId);
        }
        if (downloadparams.filePath != null && !downloadparams.filePath.equals("")) {
            JsonUtils.putValue(jsonobject1, TextDecoder.decode(new byte[]{}, 61), downloadparams.filePath);
        }
        // Only true is written. false leaves the key absent, which optBoolean reads back as false.
        if (downloadparams.requestInstallPermission) {
            JsonUtils.putValue(jsonobject1, TextDecoder.decode(new byte[]{}, 115), downloadparams.requestInstallPermission);
        }
        if (downloadparams.downloadEnablePause) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 88), downloadparams.downloadEnablePause);
        }
        // As with the task id, a place of 0 is left out and parses back as 0.
        if (downloadparams.downloadPlace != 0) {
            JsonUtils.putValue(jsonobject1, StringDecoder.decode(new byte[]{}, 107), downloadparams.downloadPlace);
        }
        // All skipped fields are simply absent from the returned object; no entry is written for
        // them.
        return jsonobject1;
    }
}
