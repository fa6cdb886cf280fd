/*
 * Copies the four string fields of a TKAdLiveShopItemInfo between the model and a JSONObject:
 * parseJson and toJson cast the model and delegate to parseFields and writeFields. Reading turns
 * absent keys and JSON nulls into empty strings, and writing skips null and empty strings, so an
 * empty field and a missing key are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.KeyDecoder;

import org.json.JSONObject;

public final class LiveShopItemInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TKAdLiveShopItemInfo) jsonModel, jSONObject);
    }

    private static void parseFields(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        // With no source object, the model's fields are left untouched rather than cleared.
        if (jSONObject == null) {
            return;
        }
        tKAdLiveShopItemInfo.itemId = jSONObject.optString(KeyDecoder.decode(new byte[0], 25));
        // optString renders a JSON null as the text of JSONObject.NULL. That text is replaced with
        // an empty string, and so is a real string that happens to equal it.
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.itemId)) {
            tKAdLiveShopItemInfo.itemId = "";
        }
        tKAdLiveShopItemInfo.imageUrl = jSONObject.optString(KeyDecoder.decode(new byte[0], 137));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.imageUrl)) {
            tKAdLiveShopItemInfo.imageUrl = "";
        }
        tKAdLiveShopItemInfo.title = jSONObject.optString(KeyDecoder.decode(new byte[0], 152));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.title)) {
            tKAdLiveShopItemInfo.title = "";
        }
        // optString turns a numeric JSON value into its string form, so price holds text either
        // way.
        tKAdLiveShopItemInfo.price = jSONObject.optString(StringDecoder.decode(new byte[0], 62));
        if (JSONObject.NULL.toString().equals(tKAdLiveShopItemInfo.price)) {
            tKAdLiveShopItemInfo.price = "";
        }
    }

    private static JSONObject writeFields(TKAdLiveShopItemInfo tKAdLiveShopItemInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String itemId = tKAdLiveShopItemInfo.itemId;
        // The null check comes first so that equals is never called on null.
        if (itemId != null && !itemId.equals("")) {
            JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 41), tKAdLiveShopItemInfo.itemId);
        }
        String imageUrl = tKAdLiveShopItemInfo.imageUrl;
        if (imageUrl != null && !imageUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 134), tKAdLiveShopItemInfo.imageUrl);
        }
        String title = tKAdLiveShopItemInfo.title;
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(jSONObject, KeyDecoder.decode(new byte[0], 219), tKAdLiveShopItemInfo.title);
        }
        String price = tKAdLiveShopItemInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 216), tKAdLiveShopItemInfo.price);
        }
        return jSONObject;
    }
}
