/*
 * Converts a download progress model with two double, one int and two long fields to and from a
 * JSONObject, casting to DownloadProgressHandler.ProgressData in both directions. Parsing
 * overwrites each field from its key; serializing writes a field only when it is nonzero.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.internal.ByteStringDecoder;

import org.json.JSONObject;

public final class DownloadProgressJsonParser implements JsonParser2 {

  /**
   * 解析json
   *
   * @param referenceModel 被解析对象
   * @param jsonObject     json
   */
  @Override
  public final void parseJson(JsonModel referenceModel, JSONObject jsonObject) {
    parseFields((DownloadProgressHandler.ProgressData) referenceModel, jsonObject);
  }

  /**
   * 将模型转为JSONObject
   *
   * @param referenceModel 对象
   * @param reference      目标json，为null时新建
   */
  @Override
  public final JSONObject toJson(JsonModel referenceModel, JSONObject reference) {
    return toJsonFields((DownloadProgressHandler.ProgressData) referenceModel, reference);
  }

  /**
   * A null object leaves the model unchanged. With org.json, optDouble returns NaN for a missing
   * key, so percent and speed become NaN rather than 0 when their keys are absent, while the int
   * and long fields fall back to 0.
   */
  private static void parseFields(DownloadProgressHandler.ProgressData downloadProgress, JSONObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    downloadProgress.percent = jsonObject.optDouble(ByteStringDecoder.decode(new byte[]{}, 192));
    downloadProgress.status = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 223));
    downloadProgress.totalBytes = jsonObject.optLong(ByteStringDecoder.decode(new byte[]{}, 142));
    downloadProgress.soFarBytes = jsonObject.optLong(StringDecoder.decode(new byte[]{}, 130));
    downloadProgress.speed = jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 239));
  }

  private static JSONObject toJsonFields(DownloadProgressHandler.ProgressData downloadProgress, JSONObject jsonObjectIn) {
    JSONObject jsonObject = jsonObjectIn;
    if (jsonObjectIn == null) {
      jsonObject = new JSONObject();
    }
    // The test is an exact double comparison, so 0.0 and -0.0 are skipped, while NaN compares
    // unequal to 0.0 and passes the check.
    if (downloadProgress.percent != 0.0d) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 173),
              downloadProgress.percent);
    }
    if (downloadProgress.status != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 189), downloadProgress.status);
    }
    // Byte counts are long, so sizes above 2147483647 bytes are kept whole.
    if (downloadProgress.totalBytes != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 234),
              downloadProgress.totalBytes);
    }
    if (downloadProgress.soFarBytes != 0) {
      JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 173),
              downloadProgress.soFarBytes);
    }
    if (downloadProgress.speed != 0.0d) {
      JsonUtils.putValue(jsonObject,
              StringDecoder.decode(new byte[]{}, 178), downloadProgress.speed);
    }
    return jsonObject;
  }
}
