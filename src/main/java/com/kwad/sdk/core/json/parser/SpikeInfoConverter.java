/*
 * Converts a SpikeInfo's end time and two stock counts between the model and JSON, with parseJson
 * and toJson casting the model and delegating to static helpers. Reading takes values as they are,
 * while writing drops zeros, so a zero value and an absent key are treated alike.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SpikeInfoConverter
  implements JsonParser2
{
  private static void parseFields(AdProductInfo.SpikeInfo info, JSONObject json)
  {
    // Nothing is changed when json is null.
    if (json == null) {
      return;
    }
    // Missing or non-numeric keys read as 0 from optLong and optInt.
    info.endTime = json.optLong(StringDecoder.decode(new byte[0], 190));
    info.soldStock = json.optInt(StringDecoder.decode(new byte[0], 22));
    info.originalStock = json.optInt(StringDecoder.decode(new byte[0], 45));
  }
  
  private static JSONObject toJson(AdProductInfo.SpikeInfo info, JSONObject json)
  {
    JSONObject result = json;
    // A supplied object receives the keys and is returned; a null one is replaced by a new
    // JSONObject.
    if (json == null) {
      result = new JSONObject();
    }
    // A zero end time or stock count is omitted; for example, a soldStock of 0 writes nothing and
    // reads back as 0.
    if (info.endTime != 0L) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 67), info.endTime);
    }
    if (info.soldStock != 0) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 85), info.soldStock);
    }
    if (info.originalStock != 0) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 226), info.originalStock);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseFields((AdProductInfo.SpikeInfo)model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((AdProductInfo.SpikeInfo)model, json);
  }
}
