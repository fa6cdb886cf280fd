/*
 * Maps SmallAppStatus, an int status plus a url and five text fields, to and from JSON. parseJson
 * and toJson cast the generic model and pass it to private static helpers; a model of another type
 * throws ClassCastException. Reading sets each string from its key and turns both an absent key
 * and a JSON null into "". Writing emits only a non-zero status and non-empty strings, so the
 * output can hold anywhere from zero to seven keys.
 */
package com.kwad.sdk.core.json.parser;

import com.encrypted.strings.codec.StringDecoder;
import com.kwad.sdk.commercial.smallApp.SmallAppStatus;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class SmallAppStatusConverter
  implements JsonParser2
{
  private static void parseFields(SmallAppStatus status, JSONObject json)
  {
    // A null object returns before any field is touched, so the model keeps its earlier values.
    if (json == null) {
      return;
    }
    // optInt gives 0 for an absent or non-numeric value, the same value that toJson treats as
    // unset.
    status.status = json.optInt(StringDecoder.decode(new byte[0], 121));
    status.url = json.optString(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 78));
    // optString yields "null" for a JSON null; store an empty string instead
    if (JSONObject.NULL.toString().equals(status.url)) {
      status.url = "";
    }
    // The five text fields follow the same read-then-normalise pattern as url, so after parsing
    // none of them is null or the literal "null".
    status.firstText = json.optString(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 179));
    if (JSONObject.NULL.toString().equals(status.firstText)) {
      status.firstText = "";
    }
    status.secondText = json.optString(StringDecoder.decode(new byte[0], 106));
    if (JSONObject.NULL.toString().equals(status.secondText)) {
      status.secondText = "";
    }
    status.thirdText = json.optString(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 156));
    if (JSONObject.NULL.toString().equals(status.thirdText)) {
      status.thirdText = "";
    }
    status.fourthText = json.optString(app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 246));
    if (JSONObject.NULL.toString().equals(status.fourthText)) {
      status.fourthText = "";
    }
    status.fifthText = json.optString(StringDecoder.decode(new byte[0], 115));
    if (JSONObject.NULL.toString().equals(status.fifthText)) {
      status.fifthText = "";
    }
  }
  
  private static JSONObject toJson(SmallAppStatus status, JSONObject json)
  {
    JSONObject result = json;
    if (json == null) {
      // Only a null argument creates a new JSONObject; a supplied one is filled in place and the
      // same reference is returned.
      result = new JSONObject();
    }
    // For example, a status of 0 writes no key, and parsing that output gives 0 back from optInt,
    // so the value survives a round trip without being stored.
    if (status.status != 0) {
      JsonUtils.putValue(result, app.codec.strings.runtime.decoder.StringDecoder.decode(new byte[0], 177), status.status);
    }
    // Both null and "" are skipped here; in either case, parsing the result gives "" for that
    // field.
    if ((status.url != null) && (!status.url.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 95), status.url);
    }
    if ((status.firstText != null) && (!status.firstText.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 183), status.firstText);
    }
    if ((status.secondText != null) && (!status.secondText.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 15), status.secondText);
    }
    if ((status.thirdText != null) && (!status.thirdText.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 17), status.thirdText);
    }
    if ((status.fourthText != null) && (!status.fourthText.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 22), status.fourthText);
    }
    if ((status.fifthText != null) && (!status.fifthText.equals(""))) {
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 31), status.fifthText);
    }
    return result;
  }
  
  @Override
  public final void parseJson(JsonModel model, JSONObject json)
  {
    parseFields((SmallAppStatus)model, json);
  }
  
  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json)
  {
    return toJson((SmallAppStatus)model, json);
  }
}
