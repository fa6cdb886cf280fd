/*
 * Reads and writes the single integer code of a TachikomaInfo as JSON, through casting entry
 * points that delegate to private static helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.util.StringDecoder;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TachikomaInfoParser2 implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readJson((TachikomaInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((TachikomaInfo)model, json);
   }

   private static void readJson(TachikomaInfo info, JSONObject json) {
      if (json != null) {
         // optInt gives 0 when the key is missing or its value cannot be turned into a number.
         info.code = json.optInt(StringDecoder.decode(new byte[0], 136));
      }
   }

   private static JSONObject toJson(TachikomaInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      // A code of 0 is left out, so it reads back as 0 from the absent key.
      if (info.code != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 150), info.code);
      }

      return result;
   }
}
