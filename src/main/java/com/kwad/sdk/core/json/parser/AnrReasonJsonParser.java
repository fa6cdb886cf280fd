/*
 * Maps an AnrReason's three text fields to and from a JSONObject: parseJson casts the model and
 * copies each string key in, and toJson casts it back and writes only the fields that hold text.
 * Both public methods delegate to static helpers, so a model of another type makes the cast throw
 * ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.internal.ByteStringDecoder;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonParser2 {

  /**
   * 解析json
   *
   * @param referenceModel 被解析对象
   * @param jsonObject     json
   */
  @Override
  public final void parseJson(JsonModel referenceModel, JSONObject jsonObject) {
    parseFields((AnrReason) referenceModel, jsonObject);
  }

  /**
   * 将模型转为JSONObject
   *
   * @param referenceModel 对象
   * @param reference      目标json，为null时新建
   */
  @Override
  public final JSONObject toJson(JsonModel referenceModel, JSONObject reference) {
    return toJsonFields((AnrReason) referenceModel, reference);
  }

  /**
   * A null object leaves the model untouched; otherwise all three fields are overwritten, and an
   * absent key yields an empty string from optString.
   */
  private static void parseFields(AnrReason anrReason, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    anrReason.mTag = jsonObject.optString(StringDecoder.decode(new byte[]{}, 201));
    // optString returns the text "null" for a JSON null value, so that text becomes an empty
    // string, making null and absent keys look alike.
    if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
      anrReason.mTag = "";
    }
    anrReason.mShortMsg = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 117));
    if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
      anrReason.mShortMsg = "";
    }
    anrReason.mLongMsg = jsonObject.optString(ByteStringDecoder.decode(new byte[]{}, 42));
    if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
      anrReason.mLongMsg = "";
    }
  }

  /**
   * Writes into the given object when one is passed, so one JSONObject can collect several models;
   * null and empty fields are both left out, matching what parseFields produces for an absent key.
   */
  private static JSONObject toJsonFields(AnrReason anrReason, JSONObject jsonObjectIn) {
    JSONObject jsonObject = jsonObjectIn;
    if (jsonObjectIn == null) {
      jsonObject = new JSONObject();
    }
    if (anrReason.mTag != null && !anrReason.mTag.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 44), anrReason.mTag);
    }
    if (anrReason.mShortMsg != null && !anrReason.mShortMsg.equals("")) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 221),
              anrReason.mShortMsg);
    }
    if (anrReason.mLongMsg != null && !anrReason.mLongMsg.equals("")) {
      JsonUtils.putValue(jsonObject,
              StringDecoder.decode(new byte[]{}, 94),
              anrReason.mLongMsg);
    }
    return jsonObject;
  }
}
