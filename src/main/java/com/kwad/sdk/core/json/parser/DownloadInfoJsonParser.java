/*
 * Copies download event data between an EventBuilder and a JSONObject: five text fields, three
 * long values and three int values. parseJson and toJson cast the model and hand it to static
 * helpers; parsing overwrites every field from its key, while serializing adds only fields that
 * differ from their default. Zero numbers and empty or null strings never appear in the output,
 * and parsing an absent key gives those same defaults, 0 or an empty string, back.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.commercial.events.EventBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.internal.ByteStringDecoder;

import org.json.JSONObject;

public final class DownloadInfoJsonParser implements JsonParser2 {

  /**
   * 解析json
   *
   * @param referenceModel 被解析对象
   * @param jsonObject     json
   */
  @Override
  public final void parseJson(JsonModel referenceModel, JSONObject jsonObject) {
    parseFields((EventBuilder) referenceModel, jsonObject);
  }

  /**
   * 将模型转为JSONObject
   *
   * @param referenceModel 对象
   * @param reference      目标json，为null时新建
   */
  @Override
  public final JSONObject toJson(JsonModel referenceModel, JSONObject reference) {
    return toJsonFields((EventBuilder) referenceModel, reference);
  }

  /**
   * Returns without change on a null object; a missing numeric key reads as 0 through optInt and
   * optLong.
   */
  private static void parseFields(EventBuilder eventBuilder, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    // optInt also coerces a numeric string, so a value such as "5" in the JSON still sets the
    // field to 5.
    eventBuilder.status = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 98));
    eventBuilder.url = jsonObject.optString(StringDecoder.decode(new byte[]{}, 31));
    // A JSON null read by optString comes back as the text "null", which is replaced by an empty
    // string here and for the other text fields below.
    if (JSONObject.NULL.toString().equals(eventBuilder.url)) {
      eventBuilder.url = "";
    }
    eventBuilder.packageName = jsonObject.optString(StringDecoder.decode(new byte[]{},
            253));
    if (JSONObject.NULL.toString().equals(eventBuilder.packageName)) {
      eventBuilder.packageName = "";
    }
    eventBuilder.downloadId = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 63));
    if (JSONObject.NULL.toString().equals(eventBuilder.downloadId)) {
      eventBuilder.downloadId = "";
    }
    eventBuilder.appName = jsonObject.optString(StringDecoder.decode(new byte[]{}, 210));
    if (JSONObject.NULL.toString().equals(eventBuilder.appName)) {
      eventBuilder.appName = "";
    }
    eventBuilder.extra = jsonObject.optString(StringDecoder.decode(new byte[]{},
            160));
    if (JSONObject.NULL.toString().equals(eventBuilder.extra)) {
      eventBuilder.extra = "";
    }
    // The time fields use optLong, so values beyond the int range, such as 3000000000, are kept
    // rather than truncated.
    eventBuilder.timestamp = jsonObject.optLong(StringDecoder.decode(new byte[]{},
            58));
    eventBuilder.downloadTime = jsonObject.optLong(ByteStringDecoder.decode(new byte[]{}, 33));
    eventBuilder.duration = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 170));
    eventBuilder.errorCode = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 98));
    eventBuilder.progress = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 210));
  }

  /**
   * Reuses the caller's object when given, adding keys to it in place, and creates a fresh one
   * only for null.
   */
  private static JSONObject toJsonFields(EventBuilder eventBuilder, JSONObject jsonObjectIn) {
    JSONObject jsonObject = jsonObjectIn;
    if (jsonObjectIn == null) {
      jsonObject = new JSONObject();
    }
    // A value of 0 cannot be told apart from unset and is left out; the same zero test guards
    // every numeric field below.
    if (eventBuilder.status != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 160), eventBuilder.status);
    }
    // Strings are written only when non-null and non-empty, so "" and null both produce no key.
    if (eventBuilder.url != null && !eventBuilder.url.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 233), eventBuilder.url);
    }
    if (eventBuilder.packageName != null && !eventBuilder.packageName.equals("")) {
      JsonUtils.putValue(jsonObject,
              StringDecoder.decode(new byte[]{}, 27), eventBuilder.packageName);
    }
    if (eventBuilder.downloadId != null && !eventBuilder.downloadId.equals("")) {
      JsonUtils.putValue(jsonObject,
              ByteStringDecoder.decode(new byte[]{}, 16), eventBuilder.downloadId);
    }
    if (eventBuilder.appName != null && !eventBuilder.appName.equals("")) {
      JsonUtils.putValue(jsonObject,
              ByteStringDecoder.decode(new byte[]{}, 40), eventBuilder.appName);
    }
    if (eventBuilder.extra != null && !eventBuilder.extra.equals("")) {
      JsonUtils.putValue(jsonObject,
              StringDecoder.decode(new byte[]{}, 86), eventBuilder.extra);
    }
    if (eventBuilder.timestamp != 0) {
      JsonUtils.putValue(jsonObject,
              StringDecoder.decode(new byte[]{}, 145), eventBuilder.timestamp);
    }
    if (eventBuilder.downloadTime != 0) {
      JsonUtils.putValue(jsonObject,
              ByteStringDecoder.decode(new byte[]{}, 138),
              eventBuilder.downloadTime);
    }
    if (eventBuilder.duration != 0) {
      JsonUtils.putValue(jsonObject,
              ByteStringDecoder.decode(new byte[]{}, 248), eventBuilder.duration);
    }
    if (eventBuilder.errorCode != 0) {
      JsonUtils.putValue(jsonObject,
              ByteStringDecoder.decode(new byte[]{}, 13),
              eventBuilder.errorCode);
    }
    if (eventBuilder.progress != 0) {
      JsonUtils.putValue(jsonObject,
              StringDecoder.decode(new byte[]{}, 60), eventBuilder.progress);
    }
    return jsonObject;
  }
}
