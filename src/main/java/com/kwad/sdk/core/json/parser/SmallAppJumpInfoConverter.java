/*
 * Reads and writes the three string fields of SmallAppJumpInfo, with parseJson and toJson casting
 * the generic model and delegating to private static helpers. Parsing turns a missing key into ""
 * through optString, and a JSON null into "" through the check after it, so each field ends up
 * non-null. Writing skips null or empty fields, so those keys are left out.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.codec.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SmallAppJumpInfoConverter
  implements JsonParser2
{
  private static void parseFields(AdInfo.SmallAppJumpInfo info, JSONObject json)
  {
    // With no source object, the three fields keep whatever values they had before.
    if (json == null) {
      return;
    }
    info.smallAppJumpUrl = json.optString(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 166));
    // optString yields "null" for a JSON null; store an empty string instead
    if (JSONObject.NULL.toString().equals(info.smallAppJumpUrl)) {
      info.smallAppJumpUrl = "";
    }
    info.originId = json.optString(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 192));
    if (JSONObject.NULL.toString().equals(info.originId)) {
      info.originId = "";
    }
    info.mediaSmallAppId = json.optString(StringDecoder.decode(new byte[0], 242));
    if (JSONObject.NULL.toString().equals(info.mediaSmallAppId)) {
      info.mediaSmallAppId = "";
    }
  }
  
  private static JSONObject toJson(AdInfo.SmallAppJumpInfo info, JSONObject json)
  {
    JSONObject result = json;
    // A caller-supplied object is filled in place and returned; only a null one gets a new
    // JSONObject.
    if (json == null) {
      result = new JSONObject();
    }
    // For example, a smallAppJumpUrl parsed as "" from an absent key produces no key here, so
    // parsing and then writing leaves the key out rather than writing an empty string.
    if ((info.smallAppJumpUrl != null) && (!info.smallAppJumpUrl.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 38), info.smallAppJumpUrl);
    }
    if ((info.originId != null) && (!info.originId.equals(""))) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 22), info.originId);
    }
    if ((info.mediaSmallAppId != null) && (!info.mediaSmallAppId.equals(""))) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 107), info.mediaSmallAppId);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseFields((AdInfo.SmallAppJumpInfo)model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((AdInfo.SmallAppJumpInfo)model, json);
  }
}
