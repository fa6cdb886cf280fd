/*
 * Reads and writes the preload settings of an AdInfo.AdPreloadInfo as JSON through JsonParser2.
 * Parsing pulls a string id, an int type, a tips string and an int validity period, and the last
 * two fall back to defaults decoded at call time. Writing omits an empty id and a zero type but
 * always writes tips and validity period.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.app.strings.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdPreloadInfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseAdPreloadInfo((AdInfo.AdPreloadInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return adPreloadInfoToJson((AdInfo.AdPreloadInfo) model, json);
  }

  private static void parseAdPreloadInfo(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    adPreloadInfo.preloadId = json.optString(TextDecoder.decode(new byte[]{}, 203));
    // Android's org.json optString returns the text "null" for a JSON null value, and that text is
    // turned back into an empty string here. For example, a JSON null yields "" rather than the
    // four-character "null"; a missing key already gives "".
    if (JSONObject.NULL.toString().equals(adPreloadInfo.preloadId)) {
      adPreloadInfo.preloadId = "";
    }
    adPreloadInfo.preloadType = json.optInt(StringDecoder.decode(new byte[]{}, 38));
    adPreloadInfo.preloadTips = json.optString(StringDecoder.decode(new byte[]{}, 87), new String(StringDecoder.decode(new byte[]{}, 118)));
    // The fallback is built by parsing a decoded string with new Integer. It runs on every call,
    // even when the key exists, and throws NumberFormatException if that string is not a base-10
    // int.
    adPreloadInfo.validityPeriod = json.optInt(TextDecoder.decode(new byte[]{}, 181), new Integer(StringDecoder.decode(new byte[]{}, 77)).intValue());
  }

  private static JSONObject adPreloadInfoToJson(AdInfo.AdPreloadInfo adPreloadInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    if (adPreloadInfo.preloadId != null && !adPreloadInfo.preloadId.equals("")) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 171), adPreloadInfo.preloadId);
    }
    // A zero type is left out, matching the 0 that optInt returns for a missing key, so a round
    // trip keeps it at 0.
    if (adPreloadInfo.preloadType != 0) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 132), adPreloadInfo.preloadType);
    }
    JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 22), adPreloadInfo.preloadTips);
    JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 246), adPreloadInfo.validityPeriod);
    return json;
  }
}
