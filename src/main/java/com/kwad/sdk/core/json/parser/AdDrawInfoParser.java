/*
 * Maps an AdInfo.AdDrawInfo to and from JSON. The two public entry points cast the generic model
 * and hand it to private static helpers, which read or write a sound-type number and a nested
 * live-type object.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.util.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdDrawInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readJson((AdInfo.AdDrawInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdInfo.AdDrawInfo)model, json);
   }

   /**
    * A null json leaves every field untouched. Otherwise optInt yields 0 when the key is absent or
    * not numeric, which matches toJson leaving 0 out.
    */
   private static void readJson(AdInfo.AdDrawInfo info, JSONObject json) {
      if (json != null) {
         info.videoSoundType = json.optInt(TextDecoder.decode(new byte[0], 20));
         // liveTypeInfo is replaced by a fresh object on each parse, and optJSONObject hands it
         // null when its key is missing or not an object.
         info.liveTypeInfo = new AdInfo.AdLiveTypeInfo();
         info.liveTypeInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[0], 99)));
      }
   }

   private static JSONObject toJson(AdInfo.AdDrawInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.videoSoundType != 0) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 209), info.videoSoundType);
      }

      JsonUtils.putModel(result, TextDecoder.decode(new byte[0], 90), info.liveTypeInfo);
      return result;
   }
}
