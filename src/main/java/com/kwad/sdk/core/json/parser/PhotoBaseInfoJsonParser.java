/*
 * Maps the base information of a photo (ids, titles, counts, times and watermark settings) between
 * PhotoInfo.BaseInfo and a JSONObject. parseJson reads every field with org.json's opt getters,
 * which fall back to defaults instead of throwing, and turns JSON null text into "" for strings.
 * toJson skips empty strings, zeros and false, since parseJson restores those from a missing key,
 * but it always writes the two watermark fields. The public JsonParser2 methods cast the model and
 * delegate to the private static overloads.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.strings.codec.TextDecoder;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser implements JsonParser2 {
   private static void parseJson(PhotoInfo.BaseInfo info, JSONObject json) {
      if(json != null) {
         // A numeric key that is missing or not a number reads as 0, so a count of 0 and an absent
         // count cannot be told apart.
         info.photoId = json.optLong(StringDecoder.decode(new byte[0], 92));
         info.sdkExtraData = json.optString(StringDecoder.decode(new byte[0], 68));
         if(JSONObject.NULL.toString().equals(info.sdkExtraData)) {
            info.sdkExtraData = "";
         }

         info.title = json.optString(StringDecoder.decode(new byte[0], 154));
         if(JSONObject.NULL.toString().equals(info.title)) {
            info.title = "";
         }

         info.photoDescribeSize = json.optInt(TextDecoder.decode(new byte[0], 243));
         info.photoTitleSize = json.optInt(TextDecoder.decode(new byte[0], 181));
         info.shareUrl = json.optString(TextDecoder.decode(new byte[0], 95));
         if(JSONObject.NULL.toString().equals(info.shareUrl)) {
            info.shareUrl = "";
         }

         // Unlike the other numbers, these two fall back to a default obtained by parsing a
         // decoded string with new Integer and new Long. If that string is not numeric, parsing
         // throws NumberFormatException.
         info.waterMarkPosition = json.optInt(StringDecoder.decode(new byte[0], 92), (new Integer(TextDecoder.decode(new byte[0], 183))).intValue());
         info.waterMarkShowDuration = json.optLong(StringDecoder.decode(new byte[0], 128), (new Long(TextDecoder.decode(new byte[0], 101))).longValue());
         info.recoExt = json.optString(TextDecoder.decode(new byte[0], 119));
         if(JSONObject.NULL.toString().equals(info.recoExt)) {
            info.recoExt = "";
         }

         info.likeCount = json.optLong(TextDecoder.decode(new byte[0], 125));
         info.commentCount = json.optLong(TextDecoder.decode(new byte[0], 2));
         info.viewCount = json.optLong(StringDecoder.decode(new byte[0], 217));
         info.createTime = json.optLong(TextDecoder.decode(new byte[0], 55));
         info.videoDesc = json.optString(TextDecoder.decode(new byte[0], 197));
         if(JSONObject.NULL.toString().equals(info.videoDesc)) {
            info.videoDesc = "";
         }

         info.playTimes = json.optLong(TextDecoder.decode(new byte[0], 187));
         info.videoUrlCacheTime = json.optLong(TextDecoder.decode(new byte[0], 62));
         info.contentSourceType = json.optInt(StringDecoder.decode(new byte[0], 88));
         info.toolbarDisable = json.optBoolean(TextDecoder.decode(new byte[0], 223));
      }
   }

   private static JSONObject toJson(PhotoInfo.BaseInfo info, JSONObject json) {
      JSONObject result = json;
      // A passed-in object is filled in place and returned, so these keys can be merged into an
      // existing object.
      if(json == null) {
         result = new JSONObject();
      }

      // Each guarded write skips 0, empty or null strings, and false. For example, a likeCount of
      // 0 writes nothing, and optLong reads the absent key back as 0.
      if(info.photoId != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 248), info.photoId);
      }

      if(info.sdkExtraData != null && !info.sdkExtraData.equals("")) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 51), info.sdkExtraData);
      }

      if(info.title != null && !info.title.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 188), info.title);
      }

      if(info.photoDescribeSize != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 197), info.photoDescribeSize);
      }

      if(info.photoTitleSize != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 90), info.photoTitleSize);
      }

      if(info.shareUrl != null && !info.shareUrl.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 105), info.shareUrl);
      }

      // These two are written without a guard. A missing key would read back as the parsed
      // default, which need not be the value stored here, so writing them every time keeps the
      // value.
      JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 195), info.waterMarkPosition);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 19), info.waterMarkShowDuration);
      if(info.recoExt != null && !info.recoExt.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 189), info.recoExt);
      }

      if(info.likeCount != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 67), info.likeCount);
      }

      if(info.commentCount != 0L) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 99), info.commentCount);
      }

      if(info.viewCount != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 193), info.viewCount);
      }

      if(info.createTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 211), info.createTime);
      }

      if(info.videoDesc != null && !info.videoDesc.equals("")) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 177), info.videoDesc);
      }

      if(info.playTimes != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 178), info.playTimes);
      }

      if(info.videoUrlCacheTime != 0L) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 13), info.videoUrlCacheTime);
      }

      if(info.contentSourceType != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 252), info.contentSourceType);
      }

      // Only true is written, because false is what optBoolean returns for an absent key.
      if(info.toolbarDisable) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 30), info.toolbarDisable);
      }

      return result;
   }

   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      // The cast selects the static overload instead of recursing into this method; any other
      // model type throws ClassCastException.
      parseJson((PhotoInfo.BaseInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((PhotoInfo.BaseInfo)model, json);
   }
}
