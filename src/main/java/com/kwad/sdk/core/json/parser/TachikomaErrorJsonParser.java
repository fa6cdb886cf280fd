/*
 * Maps an ErrorInfo model to and from an org.json object as a JsonParser2. parseJson copies a
 * state string, an error code, a reason string and a type out of the JSON. toJson writes each of
 * these back only when it is non-empty or non-zero.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.codec.text.runtime.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.ErrorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.codec.StringResolver;

import org.json.JSONObject;

public final class TachikomaErrorJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel json, JSONObject json2) {
      // The cast throws ClassCastException for any model other than ErrorInfo.
      readErrorInfo((ErrorInfo) json, json2);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
      return writeErrorInfo(
              (ErrorInfo) jsonModel,
              json
      );
   }

   private static void readErrorInfo(ErrorInfo errorInfo, JSONObject json) {
      // A null source leaves errorInfo untouched.
      if (json == null) {
         return;
      }

      errorInfo.resultState = json.optString(StringDecoder.decode(new byte[]{}, 223));
      // Both a JSON null and the literal null text come back from optString as that text, and
      // either is stored as an empty string.
      if (JSONObject.NULL.toString().equals(errorInfo.resultState)) {
         errorInfo.resultState = "";
      }

      // An absent or non-numeric value becomes 0, the same value that toJson omits.
      errorInfo.errorCode = json.optInt(StringDecoder.decode(new byte[]{}, 232));
      errorInfo.errorReason = json.optString(StringDecoder.decode(new byte[]{}, 102));
      if (JSONObject.NULL.toString().equals(errorInfo.errorReason)) {
         errorInfo.errorReason = "";
      }

      errorInfo.type = json.optInt(StringDecoder.decode(new byte[]{}, 75));
   }

   private static JSONObject writeErrorInfo(ErrorInfo errorInfo, JSONObject json) {
      if (json == null) {
         // Without a target a new object is created and returned.
         json = new JSONObject();
      }

      // An ErrorInfo whose fields are all empty or zero yields an empty new object, or leaves the
      // caller's object unchanged.
      if (errorInfo.resultState != null && !errorInfo.resultState.equals("")) {
         JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 60), errorInfo.resultState);
      }

      if (errorInfo.errorCode != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 238), errorInfo.errorCode);
      }

      if (errorInfo.errorReason != null && !errorInfo.errorReason.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), errorInfo.errorReason);
      }

      // A zero type is omitted, matching the optInt default on reading.
      if (errorInfo.type != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 230), errorInfo.type);
      }

      return json;
   }
}
