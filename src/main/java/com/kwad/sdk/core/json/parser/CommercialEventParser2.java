/*
 * Converts the event key and value strings of a CommercialEventInfo to and from JSON. The two
 * interface methods cast the model, so passing any other JsonModel type raises ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.commercial.monitor.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class CommercialEventParser2 implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readJson((CommercialEventInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((CommercialEventInfo)model, json);
   }

   /**
    * A null json changes nothing. Otherwise each string becomes its JSON value, or "" when the key
    * is missing or holds JSON null, which optString would return as "null".
    */
   private static void readJson(CommercialEventInfo info, JSONObject json) {
      if (json != null) {
         info.eventKey = json.optString(TextDecoder.decode(new byte[0], 123));
         if (JSONObject.NULL.toString().equals(info.eventKey)) {
            info.eventKey = "";
         }

         info.eventValue = json.optString(TextDecoder.decode(new byte[0], 8));
         if (JSONObject.NULL.toString().equals(info.eventValue)) {
            info.eventValue = "";
         }
      }
   }

   /**
    * The returned object is the one passed in when it is non-null, so the caller's JSONObject is
    * filled in place. Null or empty strings are not written.
    */
   private static JSONObject toJson(CommercialEventInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.eventKey != null && !info.eventKey.equals("")) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 38), info.eventKey);
      }

      if (info.eventValue != null && !info.eventValue.equals("")) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 2), info.eventValue);
      }

      return result;
   }
}
