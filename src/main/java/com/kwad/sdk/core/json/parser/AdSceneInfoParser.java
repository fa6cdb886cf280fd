package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.alvotec.text.strings.TextDecoder;
import com.kwad.sdk.apk.AdSceneInfo;
import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdSceneInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdSceneInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdSceneInfo) jsonModel, json);
    }

    /**
     * A null json returns before the list is reset, so the model keeps its old list in that case.
     */
    private static void readFields(AdSceneInfo adSceneInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adSceneInfo.sceneId = json.optString(TextDecoder.decode(new byte[]{}, 183));
        if (JSONObject.NULL.toString().equals(adSceneInfo.sceneId)) {
            adSceneInfo.sceneId = "";
        }
        // The list is replaced before the array is looked up. A missing or non-array value
        // therefore leaves an empty list, and earlier entries are dropped.
        adSceneInfo.apkDownloadInfos = new ArrayList<>();
        JSONArray array = json.optJSONArray(TextDecoder.decode(new byte[]{}, 192));
        if (array != null) {
            // Entries are added in array order, one per index, so the list length equals the array
            // length. optJSONObject gives null for an element that is not an object; that null is
            // still passed to parseJson and the new entry is still added.
            for (int i = 0; i < array.length(); i++) {
                ApkDownloadInfo downloadInfo = new ApkDownloadInfo();
                downloadInfo.parseJson(array.optJSONObject(i));
                ((List) adSceneInfo.apkDownloadInfos).add(downloadInfo);
            }
        }
    }

    private static JSONObject writeFields(AdSceneInfo adSceneInfo, JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;
        String sceneId = adSceneInfo.sceneId;
        if (!(sceneId == null || sceneId.equals(""))) {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 85), adSceneInfo.sceneId);
        }
        // No emptiness or null check guards this call, so the list is handed over even when it is
        // null or empty.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[]{}, 225), adSceneInfo.apkDownloadInfos);
        return result;
    }
}
