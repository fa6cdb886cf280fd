/*
 * Converts the two boolean flags, the int and the long of a TachikomaState4 to and from JSON, with
 * parseJson and toJson casting the model and delegating to the static helpers. Reading fills all
 * four fields from their keys. Writing drops any field that is false or zero, and those values
 * come back on parse only because the opt methods default to the same false and zero.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.codec.StringDecoder;
import com.kwad.components.core.webview.tachikoma.model.TachikomaState4;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaStateConverter
  implements JsonParser2
{
  private static void parseFields(TachikomaState4 state, JSONObject json)
  {
    // A null source returns early and leaves all four fields untouched.
    if (json == null) {
      return;
    }
    // optBoolean gives false for a missing key and for any value other than true or the string
    // "true" in any case.
    state.primaryFlag = json.optBoolean(StringDecoder.decode(new byte[0], 93));
    state.secondaryFlag = json.optBoolean(StringDecoder.decode(new byte[0], 154));
    // optInt and optLong give 0 when the key is absent or not numeric.
    state.showTime = json.optInt(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 43));
    state.timeValue = json.optLong(StringDecoder.decode(new byte[0], 94));
  }
  
  private static JSONObject toJson(TachikomaState4 state, JSONObject json)
  {
    JSONObject result = json;
    // The supplied object is filled and returned as the same reference; a new one is made only for
    // null.
    if (json == null) {
      result = new JSONObject();
    }
    // Only non-default values are written
    if (state.primaryFlag) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 105), state.primaryFlag);
    }
    if (state.secondaryFlag) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 6), state.secondaryFlag);
    }
    if (state.showTime != 0) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 203), state.showTime);
    }
    if (state.timeValue != 0L) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 35), state.timeValue);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseFields((TachikomaState4)model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((TachikomaState4)model, json);
  }
}
