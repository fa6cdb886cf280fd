/*
 * Copies the five bid fields of an AdBid between the model and a JSONObject, behind the
 * JsonParser2 interface. parseJson and toJson cast the generic model and hand it to private static
 * helpers, so a model of another type throws ClassCastException. Reading overwrites each field
 * from its key. Writing skips fields still at zero or empty, so those values are left out of the
 * output instead of being stored.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.codec.StringDecoder;
import com.kwad.components.ad.adbit.AdBid;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdBidConverter
  implements JsonParser2
{
  private static void parseFields(AdBid bid, JSONObject json)
  {
    // A null source returns early and leaves every field of bid as it was.
    if (json == null) {
      return;
    }
    // optLong and optInt give 0 for an absent or non-numeric value, so a missing key reads the
    // same as an explicit zero.
    bid.creativeId = json.optLong(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 33));
    bid.ecpm = json.optLong(StringDecoder.decode(new byte[0], 107));
    bid.bidEcpm = json.optInt(StringDecoder.decode(new byte[0], 124));
    bid.winNoticeUrl = json.optString(StringDecoder.decode(new byte[0], 236));
    // optString yields "null" for a JSON null; store an empty string instead
    if (JSONObject.NULL.toString().equals(bid.winNoticeUrl)) {
      bid.winNoticeUrl = "";
    }
    bid.materialId = json.optString(StringDecoder.decode(new byte[0], 43));
    if (JSONObject.NULL.toString().equals(bid.materialId)) {
      bid.materialId = "";
    }
  }
  
  private static JSONObject toJson(AdBid bid, JSONObject json)
  {
    JSONObject result = json;
    // A supplied object is filled in place and the same instance is returned; only a null argument
    // gets a new JSONObject.
    if (json == null) {
      result = new JSONObject();
    }
    // For example, a creativeId of 0 writes no key, and parsing that output gives 0 again through
    // optLong, so the round trip still holds.
    if (bid.creativeId != 0L) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 174), bid.creativeId);
    }
    if (bid.ecpm != 0L) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 57), bid.ecpm);
    }
    if (bid.bidEcpm != 0) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 172), bid.bidEcpm);
    }
    if ((bid.winNoticeUrl != null) && (!bid.winNoticeUrl.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 166), bid.winNoticeUrl);
    }
    if ((bid.materialId != null) && (!bid.materialId.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 239), bid.materialId);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseFields((AdBid)model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((AdBid)model, json);
  }
}
