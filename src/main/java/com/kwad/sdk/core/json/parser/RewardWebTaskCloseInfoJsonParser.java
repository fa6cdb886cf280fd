/*
 * Converts a reward web task close model, holding only a template id and a confirm card type, to
 * and from a JSONObject. parseJson reads both values from the object, and toJson writes back only
 * those that are set.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.bytes.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardWebTaskCloseInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.parseFields((AdMatrixInfo.RewardWebTaskCloseInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return this.buildJson((AdMatrixInfo.RewardWebTaskCloseInfo)model, json);
   }

   private static void parseFields(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject rootObject) {
      if (rootObject != null) {
         rewardWebTaskCloseInfo.templateId = rootObject.optString(TextDecoder.decode(new byte[]{}, 254));
         if (JSONObject.NULL.toString().equals(rewardWebTaskCloseInfo.templateId)) {
            rewardWebTaskCloseInfo.templateId = "";
         }

         // optInt without a fallback gives 0 when the key is missing or not numeric. buildJson
         // treats that same value as unset.
         rewardWebTaskCloseInfo.webConfirmCardType = rootObject.optInt(TextDecoder.decode(new byte[]{}, 21));
      }
   }

   /**
    * A null json is replaced by a new object; otherwise entries are added to the caller's object.
    */
   private static JSONObject buildJson(AdMatrixInfo.RewardWebTaskCloseInfo rewardWebTaskCloseInfo, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      if (rewardWebTaskCloseInfo.templateId != null && !rewardWebTaskCloseInfo.templateId.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 104), rewardWebTaskCloseInfo.templateId);
      }

      // Zero is never written, so a missing card type and a zero card type produce the same
      // output.
      if (rewardWebTaskCloseInfo.webConfirmCardType != 0) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 50), rewardWebTaskCloseInfo.webConfirmCardType);
      }

      return json;
   }
}
