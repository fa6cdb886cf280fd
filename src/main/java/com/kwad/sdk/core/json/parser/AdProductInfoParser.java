/*
 * Maps an AdProductInfo model to and from JSON through JsonParser2, covering six string fields, a
 * coupon list and a nested seckill sub-model. Parsing normalises each string so a JSON null
 * becomes an empty string, builds CouponInfo entries by passing each array element to
 * CouponInfo.parseJson, and creates a fresh SpikeInfo before parsing it. Writing mirrors this:
 * null or empty strings are skipped, so they read back as empty, while the coupon list and seckill
 * model are handed to JsonUtils unconditionally.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.app.strings.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseAdProductInfo((AdProductInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return adProductInfoToJson((AdProductInfo) model, json);
  }

  private static void parseAdProductInfo(AdProductInfo adProductInfo, JSONObject json) {
    // A null json returns before touching any field, so lists and sub-models keep whatever they
    // held.
    if (json == null) {
      return;
    }
    // optString gives "" for a missing key and the text "null" for a JSON null, and the check
    // below folds the latter into "" too. Every string field in this method follows the same
    // pattern.
    adProductInfo.icon = json.optString(TextDecoder.decode(new byte[]{}, 173));
    if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
      adProductInfo.icon = "";
    }
    adProductInfo.name = json.optString(TextDecoder.decode(new byte[]{}, 204));
    if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
      adProductInfo.name = "";
    }
    adProductInfo.price = json.optString(StringDecoder.decode(new byte[]{}, 1));
    if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
      adProductInfo.price = "";
    }
    adProductInfo.originPrice = json.optString(TextDecoder.decode(new byte[]{}, 194));
    if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
      adProductInfo.originPrice = "";
    }
    // A new list replaces the old one on each parse, and with no array it stays empty. Each index
    // adds one CouponInfo, even when the element is not an object and optJSONObject passes null to
    // its parseJson.
    adProductInfo.couponList = new ArrayList<>();
    JSONArray couponListArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 237));
    if (couponListArray != null) {
      for (int i = 0; i < couponListArray.length(); i++) {
        CouponInfo obj = new CouponInfo();
        obj.parseJson(couponListArray.optJSONObject(i));
        adProductInfo.couponList.add(obj);
      }
    }
    adProductInfo.volume = json.optString(TextDecoder.decode(new byte[]{}, 124));
    if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
      adProductInfo.volume = "";
    }
    adProductInfo.rating = json.optString(StringDecoder.decode(new byte[]{}, 86));
    if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
      adProductInfo.rating = "";
    }
    // The sub-model is created before parsing, so seckillInfo is non-null after any parse of a
    // non-null json.
    adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
    adProductInfo.seckillInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 135)));
  }

  private static JSONObject adProductInfoToJson(AdProductInfo adProductInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Each string is written only when it is non-null and non-empty, so a field that parsed to ""
    // from a missing key or JSON null is omitted again. For example, icon "" writes nothing, while
    // icon "a.png" writes one entry.
    if (adProductInfo.icon != null && !adProductInfo.icon.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 231), adProductInfo.icon);
    }
    if (adProductInfo.name != null && !adProductInfo.name.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 57), adProductInfo.name);
    }
    if (adProductInfo.price != null && !adProductInfo.price.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 42), adProductInfo.price);
    }
    if (adProductInfo.originPrice != null && !adProductInfo.originPrice.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 77), adProductInfo.originPrice);
    }
    // Unlike the strings, the coupon list is written without a check, and so is the seckill model
    // below.
    JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 229), adProductInfo.couponList);
    if (adProductInfo.volume != null && !adProductInfo.volume.equals("")) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 205), adProductInfo.volume);
    }
    if (adProductInfo.rating != null && !adProductInfo.rating.equals("")) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 90), adProductInfo.rating);
    }
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 78), adProductInfo.seckillInfo);
    return json;
  }
}
