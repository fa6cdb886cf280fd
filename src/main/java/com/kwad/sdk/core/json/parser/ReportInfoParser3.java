/*
 * Copies a ReportInfo's three strings, two flags and a count between the model and JSON. The
 * public methods cast the generic model and call private static helpers that do the work.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.util.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.commercial.actions.ReportInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportInfoParser3 implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readJson((ReportInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((ReportInfo)model, json);
   }

   /**
    * With a null json nothing changes. Otherwise absent keys give "" for strings, false for the
    * flags and 0 for adNum, and JSON-null strings, which optString returns as "null", are turned
    * into "" as well.
    */
   private static void readJson(ReportInfo info, JSONObject json) {
      if (json != null) {
         info.methodName = json.optString(TextDecoder.decode(new byte[0], 45));
         if (JSONObject.NULL.toString().equals(info.methodName)) {
            info.methodName = "";
         }

         info.enabled = json.optBoolean(StringDecoder.decode(new byte[0], 22));
         info.adNum = json.optInt(StringDecoder.decode(new byte[0], 29));
         info.active = json.optBoolean(StringDecoder.decode(new byte[0], 237));
         info.extra = json.optString(TextDecoder.decode(new byte[0], 167));
         if (JSONObject.NULL.toString().equals(info.extra)) {
            info.extra = "";
         }

         info.adSource = json.optString(TextDecoder.decode(new byte[0], 131));
         if (JSONObject.NULL.toString().equals(info.adSource)) {
            info.adSource = "";
         }
      }
   }

   /**
    * Writes into the given object, or into a new one when it is null, and returns it. Default
    * values are skipped: false flags, an adNum of 0 and null or empty strings produce no key, so a
    * report with only enabled set to true yields a one-key object.
    */
   private static JSONObject toJson(ReportInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.methodName != null && !info.methodName.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 203), info.methodName);
      }

      if (info.enabled) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 30), info.enabled);
      }

      if (info.adNum != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 105), info.adNum);
      }

      if (info.active) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 143), info.active);
      }

      if (info.extra != null && !info.extra.equals("")) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 166), info.extra);
      }

      if (info.adSource != null && !info.adSource.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 94), info.adSource);
      }

      return result;
   }
}
