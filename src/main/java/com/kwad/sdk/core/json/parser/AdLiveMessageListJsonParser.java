/*
 * Converts a list of live-message items between JSON and the AdLiveMessageInfoList model. Parsing
 * walks a JSON array and builds one AdLiveMessageItemInfo per element by calling the item's own
 * parseJson. Writing hands the whole list to JsonUtils.putValue under a single key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.utils.JsonUtils;
import com.stringprotect.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageListJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseInfoList((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, jsonObject);
    }

    private static void parseInfoList(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced before the array is looked up, so a missing or non-array value
        // leaves an empty, non-null list and drops any earlier items.
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 203));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo item = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject returns null for an element that is not an object, but the new
                // item is still appended, so the list length always equals the array length.
                item.parseJson(jsonArray.optJSONObject(i));
                ((List) adLiveMessageInfoList.adLiveMessageInfos).add(item);
            }
        }
    }

    private static JSONObject toInfoListJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Unlike the item writer, this has no null or empty check, so how an empty or null list is
        // stored is left to JsonUtils.putValue.
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 86), adLiveMessageInfoList.adLiveMessageInfos);
        return jsonObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toInfoListJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) jsonModel, jsonObject);
    }
}
