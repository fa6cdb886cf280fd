/*
 * Converts a SplashAdInfo's daily show count and its nested SplashStyleControl model to and from
 * JSON. The nested part goes through that model's parseJson and through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashAdInfoConverter
  implements JsonParser2
{
  private static void parseFields(StatusInfo.SplashAdInfo info, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // optInt gives 0 when the count is missing, matching the zero that toJson leaves out.
    info.dailyShowCount = json.optInt(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 94));
    // A fresh SplashStyleControl replaces the old one on every parse. optJSONObject returns null
    // for a missing or non-object key, and that null is passed on unchanged.
    info.splashStyleControl = new StatusInfo.SplashStyleControl();
    info.splashStyleControl.parseJson(json.optJSONObject(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 177)));
  }
  
  private static JSONObject toJson(StatusInfo.SplashAdInfo info, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    // A count of 0 is not written, so it reads back as 0 through optInt.
    if (info.dailyShowCount != 0) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 130), info.dailyShowCount);
    }
    // Written without a check, so a null splashStyleControl also reaches putModel.
    JsonUtils.putModel(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 222), info.splashStyleControl);
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseFields((StatusInfo.SplashAdInfo)model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((StatusInfo.SplashAdInfo)model, json);
  }
}
