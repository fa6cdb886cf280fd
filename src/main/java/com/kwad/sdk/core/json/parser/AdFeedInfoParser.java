/*
 * Copies two integer settings of an AdInfo.AdFeedInfo between the model and a JSONObject, through
 * casting entry points that delegate to private static read and write helpers.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.util.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdFeedInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readJson((AdInfo.AdFeedInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdInfo.AdFeedInfo)model, json);
   }

   /**
    * Missing or non-numeric keys read as 0 through optInt, and a null json leaves both fields as
    * they were.
    */
   private static void readJson(AdInfo.AdFeedInfo info, JSONObject json) {
      if (json != null) {
         info.videoSoundType = json.optInt(StringDecoder.decode(new byte[0], 152));
         info.videoAutoPlayType = json.optInt(StringDecoder.decode(new byte[0], 166));
      }
   }

   /**
    * Writes into the caller's object when one is given, otherwise into a new one, and returns
    * whichever was used. Zero values are left out, so a value of 0 and an absent key read back the
    * same.
    */
   private static JSONObject toJson(AdInfo.AdFeedInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.videoSoundType != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 139), info.videoSoundType);
      }

      if (info.videoAutoPlayType != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 10), info.videoAutoPlayType);
      }

      return result;
   }
}
