/*
 * Converts a reward web view record to and from a JSONObject. parseJson copies six string or int
 * fields, a long duration and an int time type from the object, mapping JSON null strings to empty
 * strings. toJson writes back only values that are non-empty or non-zero. Each key comes from a
 * decoder call instead of a literal.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.bytes.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.components.ad.reward.monitor.RewardWebViewInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RewardWebViewInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast fails with ClassCastException for other model types. A null json leaves every
      // field as it was.
      this.parseFields((RewardWebViewInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return this.buildJson((RewardWebViewInfo)model, json);
   }

   private static void parseFields(RewardWebViewInfo rewardWebViewInfo, JSONObject rootObject) {
      if (rootObject != null) {
         // optString returns the text of JSONObject.NULL for an explicit JSON null. This check and
         // the matching ones below turn it into an empty string, so toJson skips the field.
         rewardWebViewInfo.event = rootObject.optString(TextDecoder.decode(new byte[]{}, 94));
         if (JSONObject.NULL.toString().equals(rewardWebViewInfo.event)) {
            rewardWebViewInfo.event = "";
         }

         // status falls back to 0 when missing or not numeric, and toJson then omits it; timeType
         // below behaves the same.
         rewardWebViewInfo.status = rootObject.optInt(StringDecoder.decode(new byte[]{}, 191));
         rewardWebViewInfo.url = rootObject.optString(StringDecoder.decode(new byte[]{}, 164));
         if (JSONObject.NULL.toString().equals(rewardWebViewInfo.url)) {
            rewardWebViewInfo.url = "";
         }

         rewardWebViewInfo.source = rootObject.optString(TextDecoder.decode(new byte[]{}, 84));
         if (JSONObject.NULL.toString().equals(rewardWebViewInfo.source)) {
            rewardWebViewInfo.source = "";
         }

         rewardWebViewInfo.sceneId = rootObject.optString(TextDecoder.decode(new byte[]{}, 90));
         if (JSONObject.NULL.toString().equals(rewardWebViewInfo.sceneId)) {
            rewardWebViewInfo.sceneId = "";
         }

         rewardWebViewInfo.pageType = rootObject.optString(StringDecoder.decode(new byte[]{}, 13));
         if (JSONObject.NULL.toString().equals(rewardWebViewInfo.pageType)) {
            rewardWebViewInfo.pageType = "";
         }

         // optLong keeps the full long range, unlike the int fields, and gives 0L when the key is
         // absent.
         rewardWebViewInfo.durationMs = rootObject.optLong(StringDecoder.decode(new byte[]{}, 81));
         rewardWebViewInfo.timeType = rootObject.optInt(TextDecoder.decode(new byte[]{}, 170));
      }
   }

   /**
    * Entries are added to the passed object, or to a new one when it is null.
    */
   private static JSONObject buildJson(RewardWebViewInfo rewardWebViewInfo, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Every field here is conditional: strings must be non-null and non-empty, and numbers
      // non-zero. For example, a record with only event set and status 0 yields an object with a
      // single entry.
      if (rewardWebViewInfo.event != null && !rewardWebViewInfo.event.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 125), rewardWebViewInfo.event);
      }

      if (rewardWebViewInfo.status != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 150), rewardWebViewInfo.status);
      }

      if (rewardWebViewInfo.url != null && !rewardWebViewInfo.url.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 46), rewardWebViewInfo.url);
      }

      if (rewardWebViewInfo.source != null && !rewardWebViewInfo.source.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 141), rewardWebViewInfo.source);
      }

      if (rewardWebViewInfo.sceneId != null && !rewardWebViewInfo.sceneId.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 116), rewardWebViewInfo.sceneId);
      }

      if (rewardWebViewInfo.pageType != null && !rewardWebViewInfo.pageType.equals("")) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 181), rewardWebViewInfo.pageType);
      }

      if (rewardWebViewInfo.durationMs != 0L) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 209), rewardWebViewInfo.durationMs);
      }

      if (rewardWebViewInfo.timeType != 0) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 243), rewardWebViewInfo.timeType);
      }

      return json;
   }
}
