/*
 * Reads and writes the single name field of NameData as JSON, using the same cast-and-delegate
 * pair of overloads as the other parsers here.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.components.ad.reward.jsbridge.NameData;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class NameJsonParser implements JsonParser2 {
   private static void parseJson(NameData data, JSONObject json) {
      if(json != null) {
         data.name = json.optString(TextDecoder.decode(new byte[0], 181));
         // optString returns a JSON null as the text "null", which is stored as "" to match the
         // missing-key result.
         if(JSONObject.NULL.toString().equals(data.name)) {
            data.name = "";
         }

      }
   }

   private static JSONObject toJson(NameData data, JSONObject json) {
      JSONObject result = json;
      if(json == null) {
         result = new JSONObject();
      }

      // An empty or null name is left out, because an absent key is read as "" anyway.
      if(data.name != null && !data.name.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 254), data.name);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      parseJson((NameData)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((NameData)model, json);
   }
}
