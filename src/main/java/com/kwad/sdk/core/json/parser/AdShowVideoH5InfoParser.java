/*
 * Reads and writes the H5 video display settings of an AdInfo.AdShowVideoH5Info as JSON through
 * JsonParser2: one page-type int and three booleans. Parsing uses optInt and optBoolean, so a
 * missing or unconvertible key becomes 0 or false. Writing leaves out exactly those default
 * values, so a model holding only defaults adds no keys.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.app.strings.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdShowVideoH5InfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseAdShowVideoH5Info((AdInfo.AdShowVideoH5Info) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return adShowVideoH5InfoToJson((AdInfo.AdShowVideoH5Info) model, json);
  }

  private static void parseAdShowVideoH5Info(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
    // A null json leaves all four fields as they were instead of resetting them.
    if (json == null) {
      return;
    }
    adShowVideoH5Info.showPageType = json.optInt(StringDecoder.decode(new byte[]{}, 231));
    adShowVideoH5Info.videoAutoLoopAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 145));
    adShowVideoH5Info.videoMutedAtH5 = json.optBoolean(StringDecoder.decode(new byte[]{}, 61));
    adShowVideoH5Info.videoClickAtH5 = json.optBoolean(TextDecoder.decode(new byte[]{}, 70));
  }

  private static JSONObject adShowVideoH5InfoToJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Zero and false are skipped. For example, showPageType 2 with all flags false adds one entry,
    // and a re-parse restores the omitted flags as false.
    if (adShowVideoH5Info.showPageType != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), adShowVideoH5Info.showPageType);
    }
    if (adShowVideoH5Info.videoAutoLoopAtH5) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 113), adShowVideoH5Info.videoAutoLoopAtH5);
    }
    if (adShowVideoH5Info.videoMutedAtH5) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 229), adShowVideoH5Info.videoMutedAtH5);
    }
    if (adShowVideoH5Info.videoClickAtH5) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 50), adShowVideoH5Info.videoClickAtH5);
    }
    return json;
  }
}
