/*
 * Converts a SplashActionBarInfo, made of a title and a nested DownloadTexts model, to and from
 * JSON. The nested part is handed to DownloadTexts.parseJson and JsonUtils.putModel, so that model
 * handles its own keys rather than this class.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SplashActionBarInfoConverter
  implements JsonParser2
{
  private static void parseFields(AdMatrixInfo.SplashActionBarInfo info, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // optString yields "" for a missing title, so together with the check below the field is never
    // null after parsing.
    info.title = json.optString(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 147));
    // optString yields "null" for a JSON null; store an empty string instead
    if (JSONObject.NULL.toString().equals(info.title)) {
      info.title = "";
    }
    // A new DownloadTexts replaces the old one on every parse. optJSONObject returns null when the
    // key is missing or not an object, and that null is passed straight to parseJson.
    info.downloadTexts = new AdMatrixInfo.DownloadTexts();
    info.downloadTexts.parseJson(json.optJSONObject(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 229)));
  }
  
  private static JSONObject toJson(AdMatrixInfo.SplashActionBarInfo info, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    if ((info.title != null) && (!info.title.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 136), info.title);
    }
    // Unlike title, the nested model is passed without a null or default check.
    JsonUtils.putModel(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 247), info.downloadTexts);
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseFields((AdMatrixInfo.SplashActionBarInfo)model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((AdMatrixInfo.SplashActionBarInfo)model, json);
  }
}
