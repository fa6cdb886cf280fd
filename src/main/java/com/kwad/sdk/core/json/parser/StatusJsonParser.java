/*
 * Reads and writes the two int fields of a StatusHandler.StatusData, an id and a status, from and
 * to a JSONObject. Parsing overwrites both fields, with absent keys read as 0; serializing omits
 * any field equal to 0, so a zero id and a missing id look the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.StatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.internal.ByteStringDecoder;

import org.json.JSONObject;

public final class StatusJsonParser implements JsonParser2 {

  /**
   * 解析json
   *
   * @param referenceModel 被解析对象
   * @param jsonObject     json
   */
  @Override
  public final void parseJson(JsonModel referenceModel, JSONObject jsonObject) {
    parseFields((StatusHandler.StatusData) referenceModel, jsonObject);
  }

  /**
   * 将模型转为JSONObject
   *
   * @param referenceModel 对象
   * @param reference      目标json，为null时新建
   */
  @Override
  public final JSONObject toJson(JsonModel referenceModel, JSONObject reference) {
    return toJsonFields((StatusHandler.StatusData) referenceModel, reference);
  }

  private static void parseFields(StatusHandler.StatusData statusData, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    statusData.id = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 163));
    statusData.status = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 241));
  }

  /**
   * Fills the caller's object when one is given and returns that same instance, or returns a new
   * object when the argument is null.
   */
  private static JSONObject toJsonFields(StatusHandler.StatusData statusData, JSONObject jsonObjectIn) {
    JSONObject jsonObject = jsonObjectIn;
    if (jsonObjectIn == null) {
      jsonObject = new JSONObject();
    }
    if (statusData.id != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 165), statusData.id);
    }
    if (statusData.status != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 238), statusData.status);
    }
    return jsonObject;
  }
}
