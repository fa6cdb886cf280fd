/*
 * Maps a reward video interaction model to and from a JSONObject. parseJson casts the model and
 * copies each key of the incoming object into its fields; toJson casts the model and writes those
 * fields into a given or new object. Each JSON key and each integer fallback comes from a
 * StringDecoder or TextDecoder call rather than a literal. The nested style object is read through
 * its own parseJson and written through JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.bytes.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardVideoInteractInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast throws ClassCastException for any other model type. A null json leaves the model
      // untouched, because parseFields checks it first.
      this.parseFields((AdMatrixInfo.RewardVideoInteractInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return this.buildJson((AdMatrixInfo.RewardVideoInteractInfo)model, json);
   }

   private static void parseFields(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject rootObject) {
      if (rootObject != null) {
         // optString yields an empty string for a missing key, but an explicit JSON null arrives
         // as the text of JSONObject.NULL. The check below maps that text back to an empty string,
         // and the same pattern repeats for the other string fields.
         rewardVideoInteractInfo.templateId = rootObject.optString(StringDecoder.decode(new byte[]{}, 78));
         if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.templateId)) {
            rewardVideoInteractInfo.templateId = "";
         }

         // Java evaluates the argument first, so each fallback is parsed with new Integer on every
         // call, even when the key is present. Decoded text that is not a decimal integer would
         // throw NumberFormatException here.
         rewardVideoInteractInfo.showTime = rootObject.optInt(StringDecoder.decode(new byte[]{}, 47), new Integer(StringDecoder.decode(new byte[]{}, 182)).intValue());
         rewardVideoInteractInfo.duration = rootObject.optInt(StringDecoder.decode(new byte[]{}, 225), new Integer(StringDecoder.decode(new byte[]{}, 236)).intValue());
         rewardVideoInteractInfo.rewardTime = rootObject.optInt(TextDecoder.decode(new byte[]{}, 187), new Integer(StringDecoder.decode(new byte[]{}, 203)).intValue());
         rewardVideoInteractInfo.intervalShow = rootObject.optInt(TextDecoder.decode(new byte[]{}, 53), new Integer(TextDecoder.decode(new byte[]{}, 187)).intValue());
         rewardVideoInteractInfo.dayMaxLimit = rootObject.optInt(StringDecoder.decode(new byte[]{}, 116), new Integer(TextDecoder.decode(new byte[]{}, 169)).intValue());
         // With no explicit fallback, optInt gives 0 for a missing or non-numeric value, and
         // buildJson treats 0 as unset for style.
         rewardVideoInteractInfo.style = rootObject.optInt(StringDecoder.decode(new byte[]{}, 14));
         rewardVideoInteractInfo.successfulMsg = rootObject.optString(TextDecoder.decode(new byte[]{}, 235));
         if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.successfulMsg)) {
            rewardVideoInteractInfo.successfulMsg = "";
         }

         rewardVideoInteractInfo.errorMsg = rootObject.optString(TextDecoder.decode(new byte[]{}, 63));
         if (JSONObject.NULL.toString().equals(rewardVideoInteractInfo.errorMsg)) {
            rewardVideoInteractInfo.errorMsg = "";
         }

         // styleInfo is replaced by a new instance on every parse. This happens even when
         // optJSONObject returns null because the key is absent or not an object.
         rewardVideoInteractInfo.styleInfo = new AdMatrixInfo.StyleInfo();
         rewardVideoInteractInfo.styleInfo.parseJson(rootObject.optJSONObject(StringDecoder.decode(new byte[]{}, 89)));
      }
   }

   /**
    * Entries are added to the caller's object, or to a fresh one when json is null.
    */
   private static JSONObject buildJson(AdMatrixInfo.RewardVideoInteractInfo rewardVideoInteractInfo, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Null or empty strings are left out of the output, so a parsed empty templateId is not
      // written back.
      if (rewardVideoInteractInfo.templateId != null && !rewardVideoInteractInfo.templateId.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 94), rewardVideoInteractInfo.templateId);
      }

      // The five timing and limit counters are written unconditionally, zeros included, unlike
      // style below.
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 64), rewardVideoInteractInfo.showTime);
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 48), rewardVideoInteractInfo.duration);
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 24), rewardVideoInteractInfo.rewardTime);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 85), rewardVideoInteractInfo.intervalShow);
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 242), rewardVideoInteractInfo.dayMaxLimit);
      if (rewardVideoInteractInfo.style != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 81), rewardVideoInteractInfo.style);
      }

      if (rewardVideoInteractInfo.successfulMsg != null && !rewardVideoInteractInfo.successfulMsg.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 16), rewardVideoInteractInfo.successfulMsg);
      }

      if (rewardVideoInteractInfo.errorMsg != null && !rewardVideoInteractInfo.errorMsg.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 81), rewardVideoInteractInfo.errorMsg);
      }

      JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 28), rewardVideoInteractInfo.styleInfo);
      return json;
   }
}
