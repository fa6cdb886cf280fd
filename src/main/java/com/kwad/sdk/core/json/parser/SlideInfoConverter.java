/*
 * Converts a SlideInfo's angle list to and from a JSON array under a single key, with parseJson
 * and toJson casting the model and delegating to the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideInfoConverter
  implements JsonParser2
{
  private static void parseFields(AdMatrixInfo.SlideInfo info, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // The list is replaced before the array is looked up, so an object without the array still
    // resets angle to an empty list.
    info.angle = new ArrayList<>();
    JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[0], 53));
    if (array != null) {
      for (int i = 0; i < array.length(); i++) {
        // The cast requires each element to be held as an Integer, since opt returns the stored
        // object unchanged.
        info.angle.add((Integer)array.opt(i));
      }
    }
  }
  
  private static JSONObject toJson(AdMatrixInfo.SlideInfo info, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      result = new JSONObject();
    }
    // Written without any default check, so an empty or null list also reaches JsonUtils.putValue.
    JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 64), info.angle);
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseFields((AdMatrixInfo.SlideInfo)model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((AdMatrixInfo.SlideInfo)model, json);
  }
}
