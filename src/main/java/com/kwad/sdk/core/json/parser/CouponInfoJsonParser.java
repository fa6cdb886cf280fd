/*
 * Maps a coupon's display data, a set of nine string fields, to and from org.json objects. Parsing
 * reads each field with optString and turns an explicit JSON null into an empty string. Writing
 * puts back only the fields that are non-null and non-empty, so the two methods walk the same
 * field list. The public methods cast the generic JsonModel to CouponInfo, and any other model
 * type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.support.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class CouponInfoJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCouponInfo((CouponInfo) jsonModel, jSONObject);
    }

    private static void parseCouponInfo(CouponInfo couponInfo, JSONObject jSONObject) {
        // With no JSON object, every field keeps its current value instead of being cleared.
        if (jSONObject == null) {
            return;
        }
        // Example: for an input whose value is JSON null, optString yields "null" and this check
        // turns it into "". When the key is absent, optString already yields "". Either way the
        // field ends up as "", never null, after parsing.
        couponInfo.displayName = jSONObject.optString(StringDecoder.decode(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(couponInfo.displayName)) {
            couponInfo.displayName = "";
        }
        couponInfo.displayTitle = jSONObject.optString(StringDecoder.decode(new byte[]{}, 136));
        if (JSONObject.NULL.toString().equals(couponInfo.displayTitle)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jSONObject.optString(TextDecoder.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(couponInfo.displayValue)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jSONObject.optString(StringDecoder.decode(new byte[]{}, 79));
        if (JSONObject.NULL.toString().equals(couponInfo.displayBase)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jSONObject.optString(TextDecoder.decode(new byte[]{}, 157));
        if (JSONObject.NULL.toString().equals(couponInfo.displayType)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jSONObject.optString(TextDecoder.decode(new byte[]{}, 51));
        if (JSONObject.NULL.toString().equals(couponInfo.displayActionWords)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jSONObject.optString(TextDecoder.decode(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(couponInfo.displayDiscount)) {
            couponInfo.displayDiscount = "";
        }
        // The fetch times stay as raw strings. They are not parsed into numbers or dates, so their
        // format is whatever the JSON holds.
        couponInfo.startFetchTime = jSONObject.optString(StringDecoder.decode(new byte[]{}, 225));
        if (JSONObject.NULL.toString().equals(couponInfo.startFetchTime)) {
            couponInfo.startFetchTime = "";
        }
        couponInfo.endFetchTime = jSONObject.optString(StringDecoder.decode(new byte[]{}, 197));
        if (JSONObject.NULL.toString().equals(couponInfo.endFetchTime)) {
            couponInfo.endFetchTime = "";
        }
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toCouponInfoJson((CouponInfo) jsonModel, jSONObject);
    }

    private static JSONObject toCouponInfoJson(CouponInfo couponInfo, JSONObject jSONObject) {
        // A null target makes a new object. A non-null target is filled in place and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Null and empty strings are skipped. A field that was parsed from a JSON null (and so
        // became "") is therefore left out when written back, rather than written as an empty
        // value.
        String str = couponInfo.displayName;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 148), couponInfo.displayName);
        }
        String str2 = couponInfo.displayTitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 154), couponInfo.displayTitle);
        }
        String str3 = couponInfo.displayValue;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 170), couponInfo.displayValue);
        }
        String str4 = couponInfo.displayBase;
        if (str4 != null && !str4.equals("")) {
            JsonUtils.putValue(jSONObject, TextDecoder.decode(new byte[]{}, 139), couponInfo.displayBase);
        }
        String str5 = couponInfo.displayType;
        if (str5 != null && !str5.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 143), couponInfo.displayType);
        }
        String str6 = couponInfo.displayActionWords;
        if (str6 != null && !str6.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 4), couponInfo.displayActionWords);
        }
        String str7 = couponInfo.displayDiscount;
        if (str7 != null && !str7.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 246), couponInfo.displayDiscount);
        }
        String str8 = couponInfo.startFetchTime;
        if (str8 != null && !str8.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 43), couponInfo.startFetchTime);
        }
        String str9 = couponInfo.endFetchTime;
        if (str9 != null && !str9.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 2), couponInfo.endFetchTime);
        }
        // The same object that was filled is returned, so a caller-supplied object and the result
        // are the same instance.
        return jSONObject;
    }
}
