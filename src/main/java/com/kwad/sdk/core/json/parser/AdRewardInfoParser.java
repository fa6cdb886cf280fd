/*
 * Converts an AdInfo.AdRewardInfo between JSON and its fields via JsonParser2: two timing ints
 * with decoded defaults, a landing-page int, two boolean switches and two nested strategy
 * sub-models. The sub-models are created anew and fill themselves through their own parseJson.
 * Writing omits the zero and false values that parsing restores by default, but always writes the
 * timing ints and the sub-models.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.app.strings.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdRewardInfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseAdRewardInfo((AdInfo.AdRewardInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return adRewardInfoToJson((AdInfo.AdRewardInfo) model, json);
  }

  private static void parseAdRewardInfo(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // Both timing fields fall back to an int parsed from a decoded string. new Integer evaluates
    // it on every call, before optInt looks up the key, and throws NumberFormatException for a
    // non-numeric string.
    adRewardInfo.skipShowTime = json.optInt(TextDecoder.decode(new byte[]{}, 52), new Integer(TextDecoder.decode(new byte[]{}, 157)).intValue());
    adRewardInfo.rewardTime = json.optInt(TextDecoder.decode(new byte[]{}, 133), new Integer(StringDecoder.decode(new byte[]{}, 69)).intValue());
    // optInt gives 0 and optBoolean gives false for a missing or unconvertible value, which is why
    // the writer below can skip those defaults.
    adRewardInfo.showLandingPage = json.optInt(TextDecoder.decode(new byte[]{}, 10));
    adRewardInfo.rewardVideoEndCardSwitch = json.optBoolean(TextDecoder.decode(new byte[]{}, 144));
    adRewardInfo.recommendAggregateSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 56));
    // Both sub-models are replaced with fresh instances before parsing, so they are non-null
    // afterwards even if their nested objects are absent.
    adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
    adRewardInfo.callBackStrategyInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 175)));
    adRewardInfo.rewardFraudVerifyInfo = new AdInfo.RewardFraudVerifyInfo();
    adRewardInfo.rewardFraudVerifyInfo.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 127)));
  }

  private static JSONObject adRewardInfoToJson(AdInfo.AdRewardInfo adRewardInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // The timing ints are written unconditionally. If they were skipped, a re-parse would fill
    // them with the decoded fallback instead of the stored value.
    JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 182), adRewardInfo.skipShowTime);
    JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 32), adRewardInfo.rewardTime);
    if (adRewardInfo.showLandingPage != 0) {
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 198), adRewardInfo.showLandingPage);
    }
    // Only true is written; false is left out and reads back as false.
    if (adRewardInfo.rewardVideoEndCardSwitch) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 121), adRewardInfo.rewardVideoEndCardSwitch);
    }
    if (adRewardInfo.recommendAggregateSwitch) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 212), adRewardInfo.recommendAggregateSwitch);
    }
    JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 79), adRewardInfo.callBackStrategyInfo);
    JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 76), adRewardInfo.rewardFraudVerifyInfo);
    return json;
  }
}
