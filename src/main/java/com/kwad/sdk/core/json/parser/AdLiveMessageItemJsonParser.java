/*
 * Converts a live-message item model to and from a JSONObject, carrying only its userName and
 * content strings. The JsonParser2 entry points parseJson and toJson cast the JsonModel to
 * AdLiveMessageItemInfo and hand off to a private static helper, so passing any other model type
 * throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.stringprotect.runtime.decoder.StringDecoder;

import org.json.JSONObject;

import stringprotect.runtime.cipher.table.codec.StringCipher;

public final class AdLiveMessageItemJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseItemInfo((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, jsonObject);
    }

    private static void parseItemInfo(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
        // A null source returns early, so the item keeps whatever field values it had before the
        // call.
        if (jsonObject == null) {
            return;
        }
        adLiveMessageItemInfo.userName = jsonObject.optString(StringCipher.decrypt(new byte[]{}, 82));
        // optString returns the text "null" for an explicit JSON null, so that text is replaced
        // with an empty string; a missing key already yields "" from optString.
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.userName)) {
            adLiveMessageItemInfo.userName = "";
        }
        adLiveMessageItemInfo.content = jsonObject.optString(StringDecoder.decode(new byte[]{}, 148));
        if (JSONObject.NULL.toString().equals(adLiveMessageItemInfo.content)) {
            adLiveMessageItemInfo.content = "";
        }
    }

    private static JSONObject toItemJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo, JSONObject jsonObject) {
        // With no target object a new one is created; otherwise keys are added to the caller's
        // object, and that same object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String userName = adLiveMessageItemInfo.userName;
        // Null and empty strings are skipped, so an item whose userName is "" produces no userName
        // key at all.
        if (userName != null && !userName.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 93), adLiveMessageItemInfo.userName);
        }
        String content = adLiveMessageItemInfo.content;
        if (content != null && !content.equals("")) {
            JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 152), adLiveMessageItemInfo.content);
        }
        return jsonObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toItemJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo) jsonModel, jsonObject);
    }
}
