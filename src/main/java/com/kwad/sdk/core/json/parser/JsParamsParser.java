/*
 * Converts the three string parameters of JsHandler.JsHandlerParams to and from JSON through
 * JsonParser2. Parsing reads each string with optString and folds a JSON null into an empty
 * string, and writing puts back only the non-empty ones. A missing key, a JSON null and an empty
 * value therefore all round-trip to the same empty string.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.app.strings.codec.TextDecoder;
import com.kwad.components.core.webview.jshandler.JsHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class JsParamsParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    parseJsParams((JsHandler.JsHandlerParams) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return jsParamsToJson((JsHandler.JsHandlerParams) model, json);
  }

  private static void parseJsParams(JsHandler.JsHandlerParams jsParams, JSONObject json) {
    if (json == null) {
      return;
    }
    // optString returns "" for a missing key and "null" for a JSON null, and the comparison after
    // each read rewrites that "null", including a literal "null" string, to "". The fields
    // therefore never hold null after a parse of a non-null json.
    jsParams.firstString = json.optString(TextDecoder.decode(new byte[]{}, 210));
    if (JSONObject.NULL.toString().equals(jsParams.firstString)) {
      jsParams.firstString = "";
    }
    jsParams.secondString = json.optString(StringDecoder.decode(new byte[]{}, 228));
    if (JSONObject.NULL.toString().equals(jsParams.secondString)) {
      jsParams.secondString = "";
    }
    jsParams.thirdString = json.optString(StringDecoder.decode(new byte[]{}, 205));
    if (JSONObject.NULL.toString().equals(jsParams.thirdString)) {
      jsParams.thirdString = "";
    }
  }

  private static JSONObject jsParamsToJson(JsHandler.JsHandlerParams jsParams, JSONObject json) {
    // A null target makes a fresh object; otherwise entries are added to the caller's object,
    // which is returned.
    if (json == null) {
      json = new JSONObject();
    }
    // Null and empty strings are both skipped; for example, firstString "" adds nothing while "x"
    // adds one entry.
    if (jsParams.firstString != null && !jsParams.firstString.equals("")) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 133), jsParams.firstString);
    }
    if (jsParams.secondString != null && !jsParams.secondString.equals("")) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 70), jsParams.secondString);
    }
    if (jsParams.thirdString != null && !jsParams.thirdString.equals("")) {
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 211), jsParams.thirdString);
    }
    return json;
  }
}
