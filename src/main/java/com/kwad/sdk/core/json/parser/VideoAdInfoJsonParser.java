/*
 * Reads and writes a VideoAdInfo record through org.json as a JsonParser2; the record holds timing
 * values, play status, a URL, ids, extra info, ad style and extra type. parseJson takes each value
 * with optLong, optInt or optString, so a missing key gives 0 or empty text. toJson copies back
 * only the fields that differ from those defaults, into the caller's object or a new one.
 */
package com.kwad.sdk.core.json.parser;

import app.guard.codec.text.runtime.StringDecoder;

import com.kwad.components.core.video.stats.report.VideoAdInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.protect.text.codec.StringResolver;

import org.json.JSONObject;

public final class VideoAdInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel json, JSONObject json2) {
      // The cast throws ClassCastException unless the model is a VideoAdInfo.
      readVideoAdInfo((VideoAdInfo) json, json2);
   }

   @Override
   public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
      return writeVideoAdInfo(
              (VideoAdInfo) jsonModel,
              json
      );
   }

   private static void readVideoAdInfo(VideoAdInfo videoAdInfo, JSONObject json) {
      // A null source leaves all fields as they were.
      if (json == null) {
         return;
      }

      // The four time values are read as longs; an absent key leaves 0, which toJson then omits.
      videoAdInfo.startTime = json.optLong(StringDecoder.decode(new byte[]{}, 223));
      videoAdInfo.loadTime = json.optLong(StringResolver.decode(new byte[]{}, 23));
      videoAdInfo.endTime = json.optLong(StringResolver.decode(new byte[]{}, 138));
      videoAdInfo.videoDuration = json.optLong(StringResolver.decode(new byte[]{}, 135));
      videoAdInfo.playStatus = json.optInt(StringDecoder.decode(new byte[]{}, 125));
      videoAdInfo.videoUrl = json.optString(StringResolver.decode(new byte[]{}, 38));
      // optString returns the text of JSONObject.NULL for a JSON null, so that text is turned into
      // an empty string.
      if (JSONObject.NULL.toString().equals(videoAdInfo.videoUrl)) {
         videoAdInfo.videoUrl = "";
      }

      // The three ids fall back to 0 when absent or non-numeric.
      videoAdInfo.llsid = json.optLong(StringResolver.decode(new byte[]{}, 55));
      videoAdInfo.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 160));
      videoAdInfo.contentId = json.optLong(StringDecoder.decode(new byte[]{}, 248));
      videoAdInfo.extraInfo = json.optString(StringDecoder.decode(new byte[]{}, 90));
      if (JSONObject.NULL.toString().equals(videoAdInfo.extraInfo)) {
         videoAdInfo.extraInfo = "";
      }

      // adStyle and extraType read 0 when missing.
      videoAdInfo.adStyle = json.optInt(StringResolver.decode(new byte[]{}, 187));
      videoAdInfo.extraType = json.optInt(StringResolver.decode(new byte[]{}, 84));
   }

   private static JSONObject writeVideoAdInfo(VideoAdInfo videoAdInfo, JSONObject json) {
      // A null target is replaced by a fresh object so the entries have somewhere to go.
      if (json == null) {
         json = new JSONObject();
      }

      // Each long is written only when non-zero; for example, with startTime 0 and loadTime 1200,
      // the time fields produce a loadTime entry only.
      if (videoAdInfo.startTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 127), videoAdInfo.startTime);
      }

      if (videoAdInfo.loadTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 64), videoAdInfo.loadTime);
      }

      if (videoAdInfo.endTime != 0L) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 62), videoAdInfo.endTime);
      }

      if (videoAdInfo.videoDuration != 0L) {
         JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 4), videoAdInfo.videoDuration);
      }

      if (videoAdInfo.playStatus != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 35), videoAdInfo.playStatus);
      }

      // Null and empty URLs are both skipped.
      if (videoAdInfo.videoUrl != null && !videoAdInfo.videoUrl.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 61), videoAdInfo.videoUrl);
      }

      if (videoAdInfo.llsid != 0L) {
         JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 205), videoAdInfo.llsid);
      }

      if (videoAdInfo.creativeId != 0L) {
         JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 100), videoAdInfo.creativeId);
      }

      if (videoAdInfo.contentId != 0L) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 114), videoAdInfo.contentId);
      }

      if (videoAdInfo.extraInfo != null && !videoAdInfo.extraInfo.equals("")) {
         JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 239), videoAdInfo.extraInfo);
      }

      // adStyle and extraType are written only when non-zero.
      if (videoAdInfo.adStyle != 0) {
         JsonUtils.putValue(json, StringResolver.decode(new byte[]{}, 95), videoAdInfo.adStyle);
      }

      if (videoAdInfo.extraType != 0) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 89), videoAdInfo.extraType);
      }

      // Returns the filled object, which is the caller's own object when one was given.
      return json;
   }
}
