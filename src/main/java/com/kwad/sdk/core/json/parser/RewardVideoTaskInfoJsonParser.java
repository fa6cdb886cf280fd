/*
 * Converts a reward video task model to and from a JSONObject. parseJson fills templateId and four
 * integer fields from the object, and toJson writes them into a given or new object. Keys and
 * integer fallbacks come from decoder calls, and a null json on parse leaves the model as it was.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.bytes.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardVideoTaskInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.parseFields((AdMatrixInfo.RewardVideoTaskInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return this.buildJson((AdMatrixInfo.RewardVideoTaskInfo)model, json);
   }

   private static void parseFields(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject rootObject) {
      if (rootObject != null) {
         // An explicit JSON null arrives from optString as the text of JSONObject.NULL and is
         // turned into an empty string here.
         rewardVideoTaskInfo.templateId = rootObject.optString(StringDecoder.decode(new byte[]{}, 139));
         if (JSONObject.NULL.toString().equals(rewardVideoTaskInfo.templateId)) {
            rewardVideoTaskInfo.templateId = "";
         }

         // Each fallback is parsed from decoded text with new Integer before optInt runs, so it is
         // evaluated on every call. The fallback is used only when the key is missing or not
         // numeric.
         rewardVideoTaskInfo.showTime = rootObject.optInt(TextDecoder.decode(new byte[]{}, 110), new Integer(StringDecoder.decode(new byte[]{}, 8)).intValue());
         rewardVideoTaskInfo.duration = rootObject.optInt(StringDecoder.decode(new byte[]{}, 137), new Integer(TextDecoder.decode(new byte[]{}, 171)).intValue());
         rewardVideoTaskInfo.taskType = rootObject.optInt(StringDecoder.decode(new byte[]{}, 99), new Integer(TextDecoder.decode(new byte[]{}, 151)).intValue());
         rewardVideoTaskInfo.thresholdTime = rootObject.optInt(TextDecoder.decode(new byte[]{}, 11), new Integer(TextDecoder.decode(new byte[]{}, 171)).intValue());
      }
   }

   private static JSONObject buildJson(AdMatrixInfo.RewardVideoTaskInfo rewardVideoTaskInfo, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Only templateId is skipped when null or empty. The four integers are always written, zeros
      // included.
      if (rewardVideoTaskInfo.templateId != null && !rewardVideoTaskInfo.templateId.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 190), rewardVideoTaskInfo.templateId);
      }

      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 138), rewardVideoTaskInfo.showTime);
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 13), rewardVideoTaskInfo.duration);
      JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 29), rewardVideoTaskInfo.taskType);
      JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 73), rewardVideoTaskInfo.thresholdTime);
      return json;
   }
}
