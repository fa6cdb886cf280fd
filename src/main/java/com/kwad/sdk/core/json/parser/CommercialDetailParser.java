/*
 * Reads and writes the action key and value strings of an AdEventBuilder as JSON, with the public
 * methods casting the model and handing it to private static helpers. Reading turns absent or
 * JSON-null values into empty strings, and writing leaves empty strings out, so both cases read
 * back as "".
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.util.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.commercial.monitor.AdEventBuilder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialDetailParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readJson((AdEventBuilder)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdEventBuilder)model, json);
   }

   private static void readJson(AdEventBuilder builder, JSONObject json) {
      if (json != null) {
         builder.actionKey = json.optString(TextDecoder.decode(new byte[0], 115));
         // optString renders an explicit JSON null as the text "null", so that text is mapped to
         // "" the same way an absent key already is.
         if (JSONObject.NULL.toString().equals(builder.actionKey)) {
            builder.actionKey = "";
         }

         builder.actionValue = json.optString(TextDecoder.decode(new byte[0], 70));
         if (JSONObject.NULL.toString().equals(builder.actionValue)) {
            builder.actionValue = "";
         }
      }
   }

   private static JSONObject toJson(AdEventBuilder builder, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // Null and empty strings are both skipped; for example, an actionKey of "" produces no key
      // at all in the output.
      if (builder.actionKey != null && !builder.actionKey.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 172), builder.actionKey);
      }

      if (builder.actionValue != null && !builder.actionValue.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 195), builder.actionValue);
      }

      return result;
   }
}
