/*
 * Converts WebCardRegisterLiveShopListener.AdLiveItemShopInfo to and from a JSONObject for the
 * JsonParser2 interface. On read, status is an int and title, url and price are strings, with
 * missing keys becoming 0 or empty. On write, only non-zero or non-empty values are emitted. The
 * overridden methods cast the model and call the static pair.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.internal.decoder.StringDecoder;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.runtime.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class AdLiveShopInfoParser implements JsonParser2 {

    /**
     * A null object makes this a no-op, so existing field values survive.
     */
    private static void readFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        adLiveItemShopInfo.status = jSONObject.optInt(TextDecoder.decode(new byte[]{}, 33));
        adLiveItemShopInfo.title = jSONObject.optString(TextDecoder.decode(new byte[]{}, 166));
        // A JSON null comes back from optString as "null" and is stored as an empty string; the
        // same holds for url and price below.
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.title)) {
            adLiveItemShopInfo.title = "";
        }
        adLiveItemShopInfo.url = jSONObject.optString(TextDecoder.decode(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.url)) {
            adLiveItemShopInfo.url = "";
        }
        // Price is kept as a string, not a number, so it is stored exactly as the JSON text
        // provides it.
        adLiveItemShopInfo.price = jSONObject.optString(StringDecoder.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(adLiveItemShopInfo.price)) {
            adLiveItemShopInfo.price = "";
        }
    }

    /**
     * Creates a new object when none is given; otherwise it adds keys to the caller's object and
     * returns it.
     */
    private static JSONObject writeFields(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // A status of 0 is omitted, so after a round trip it reads back as the default 0.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), adLiveItemShopInfo.status);
        }
        // Null or empty title, url and price are left out of the output.
        if (adLiveItemShopInfo.title != null && !adLiveItemShopInfo.title.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 34), adLiveItemShopInfo.title);
        }
        if (adLiveItemShopInfo.url != null && !adLiveItemShopInfo.url.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 63), adLiveItemShopInfo.url);
        }
        if (adLiveItemShopInfo.price != null && !adLiveItemShopInfo.price.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 16), adLiveItemShopInfo.price);
        }

        return jSONObject;
    }

    /**
     * Casting throws ClassCastException if a different JsonModel is passed.
     */
    @Override
    public final void readFields(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject writeFields(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jsonObject);
    }
}
