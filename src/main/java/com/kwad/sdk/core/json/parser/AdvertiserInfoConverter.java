/*
 * Maps the AdvertiserInfo model (user id, names, gender, portrait URL, author text, icon guide,
 * follow flag, fan count and brief) to and from an org.json JSONObject. readJson and writeJson
 * cast the generic JsonModel and delegate to private static helpers, and each key comes from a
 * StringDecoder.decode call. Parsing sets every field, turning absent or JSON-null strings into
 * empty strings and absent numbers or flags into 0 or false. Serialising adds a key only when its
 * field differs from that default, so a model parsed from an empty object writes back nothing.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;

import org.json.JSONObject;

public final class AdvertiserInfoConverter implements JsonParser2 {

    /**
     * The cast fails with ClassCastException for any other JsonModel type.
     */
    @Override
    public final void readJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((AdInfo.AdvertiserInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject writeJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdInfo.AdvertiserInfo) jsonModel, jSONObject);
    }

    /**
     * With a null source the method returns before touching any field, so the model keeps its
     * earlier values.
     */
    private static void parseFields(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong returns 0 when the key is missing or its value is not numeric.
        advertiserInfo.userId = jSONObject.optLong(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 23));
        advertiserInfo.userName = jSONObject.optString(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 196));
        // The same null-to-empty step follows each of the seven string reads, so none of these
        // fields is left holding the text "null".
        if (JSONObject.NULL.toString().equals(advertiserInfo.userName)) {
            advertiserInfo.userName = "";
        }
        advertiserInfo.rawUserName = jSONObject.optString(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 62));
        if (JSONObject.NULL.toString().equals(advertiserInfo.rawUserName)) {
            advertiserInfo.rawUserName = "";
        }
        advertiserInfo.userGender = jSONObject.optString(StringDecoder.decode(new byte[]{}, 130));
        if (JSONObject.NULL.toString().equals(advertiserInfo.userGender)) {
            advertiserInfo.userGender = "";
        }
        advertiserInfo.portraitUrl = jSONObject.optString(StringDecoder.decode(new byte[]{}, 88));
        if (JSONObject.NULL.toString().equals(advertiserInfo.portraitUrl)) {
            advertiserInfo.portraitUrl = "";
        }
        advertiserInfo.adAuthorText = jSONObject.optString(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 167));
        if (JSONObject.NULL.toString().equals(advertiserInfo.adAuthorText)) {
            advertiserInfo.adAuthorText = "";
        }
        advertiserInfo.authorIconGuide = jSONObject.optString(StringDecoder.decode(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(advertiserInfo.authorIconGuide)) {
            advertiserInfo.authorIconGuide = "";
        }
        // optBoolean gives false when the key is missing, and it also accepts the strings "true"
        // and "false" in any letter case.
        advertiserInfo.followed = jSONObject.optBoolean(StringDecoder.decode(new byte[]{}, 231));
        // optInt truncates a fractional number toward zero and yields 0 when the key is absent.
        advertiserInfo.fansCount = jSONObject.optInt(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 134));
        advertiserInfo.brief = jSONObject.optString(com.text.codec.impl.StringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(advertiserInfo.brief)) {
            advertiserInfo.brief = "";
        }
    }

    /**
     * Only non-default values are written: non-zero numbers, a true flag, and non-null, non-empty
     * strings. With userId=42, followed=true and everything else at its default, exactly two
     * entries are added to the target.
     */
    private static JSONObject toJson(AdInfo.AdvertiserInfo advertiserInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (advertiserInfo.userId != 0) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 186), advertiserInfo.userId);
        }
        String str = advertiserInfo.userName;
        if (str != null && !str.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 20), advertiserInfo.userName);
        }
        String str2 = advertiserInfo.rawUserName;
        if (str2 != null && !str2.equals("")) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 120), advertiserInfo.rawUserName);
        }
        String str3 = advertiserInfo.userGender;
        if (str3 != null && !str3.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 27), advertiserInfo.userGender);
        }
        String str4 = advertiserInfo.portraitUrl;
        if (str4 != null && !str4.equals("")) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 119), advertiserInfo.portraitUrl);
        }
        String str5 = advertiserInfo.adAuthorText;
        if (str5 != null && !str5.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 136), advertiserInfo.adAuthorText);
        }
        String str6 = advertiserInfo.authorIconGuide;
        if (str6 != null && !str6.equals("")) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 208), advertiserInfo.authorIconGuide);
        }
        // followed is stored only when it is true, so a false flag leaves no entry at all.
        if (advertiserInfo.followed) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 110), advertiserInfo.followed);
        }
        if (advertiserInfo.fansCount != 0) {
            JsonHelper.putValue(jSONObject, com.text.codec.impl.StringDecoder.decode(new byte[]{}, 162), advertiserInfo.fansCount);
        }
        String str7 = advertiserInfo.brief;
        if (str7 != null && !str7.equals("")) {
            JsonHelper.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 153), advertiserInfo.brief);
        }
        // When the caller supplied an object, that same instance is returned, so entries
        // accumulate in it across calls.
        return jSONObject;
    }
}
