/*
 * Copies the six fields of a BackTraceElement between the model and a JSONObject, in both
 * directions. The public JsonParser2 entry points cast the generic model and hand it to the
 * private static overloads, which do the work. Reading fills each field from its key and turns
 * JSON null text into an empty string. Writing skips empty strings, zero numbers and false, which
 * are the values reading gives for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.crash.message.BackTraceElement;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class BackTraceElementJsonParser implements JsonParser2 {
   private static void parseJson(BackTraceElement element, JSONObject json) {
      if(json != null) {
         // optString gives "" for a missing key but the text "null" for a JSON null, so the check
         // below folds that case into "". It also folds a real string "null" into "".
         element.mLine = json.optString(StringDecoder.decode(new byte[0], 108));
         if(JSONObject.NULL.toString().equals(element.mLine)) {
            element.mLine = "";
         }

         element.mMethodName = json.optString(StringDecoder.decode(new byte[0], 145));
         if(JSONObject.NULL.toString().equals(element.mMethodName)) {
            element.mMethodName = "";
         }

         element.mFileName = json.optString(StringDecoder.decode(new byte[0], 178));
         if(JSONObject.NULL.toString().equals(element.mFileName)) {
            element.mFileName = "";
         }

         // A missing or non-numeric key leaves 0 or false, the same values toJson leaves out.
         element.mLineNumber = json.optLong(TextDecoder.decode(new byte[0], 115));
         element.mIndex = json.optInt(StringDecoder.decode(new byte[0], 247));
         element.mNeedClustering = json.optBoolean(TextDecoder.decode(new byte[0], 148));
      }
   }

   private static JSONObject toJson(BackTraceElement element, JSONObject json) {
      JSONObject result = json;
      // When the caller passes an object, fields are added to it and that same object is returned.
      if(json == null) {
         result = new JSONObject();
      }

      if(element.mLine != null && !element.mLine.equals("")) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 164), element.mLine);
      }

      if(element.mMethodName != null && !element.mMethodName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 145), element.mMethodName);
      }

      if(element.mFileName != null && !element.mFileName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 251), element.mFileName);
      }

      if(element.mLineNumber != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 121), element.mLineNumber);
      }

      if(element.mIndex != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 161), element.mIndex);
      }

      if(element.mNeedClustering) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 40), element.mNeedClustering);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast makes Java pick the private static overload rather than this method; any other
      // model type throws ClassCastException.
      parseJson((BackTraceElement)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((BackTraceElement)model, json);
   }
}
