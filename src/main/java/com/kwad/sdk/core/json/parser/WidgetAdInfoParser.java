/*
 * Maps an AdStyleInfo.PlayDetailInfo.WidgetAdInfo to and from JSON: an icon string, five
 * button-label strings and an integer type. The public methods cast the generic model and delegate
 * to private static helpers. Reading fills the fields from the object, and writing adds them to
 * the caller's object, or to a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.util.StringDecoder;

import com.alvotec.text.util.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class WidgetAdInfoParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      readJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return toJson((AdStyleInfo.PlayDetailInfo.WidgetAdInfo)model, json);
   }

   private static void readJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo info, JSONObject json) {
      if (json != null) {
         info.widgetAdIcon = json.optString(StringDecoder.decode(new byte[0], 90));
         // optString returns JSON null as "null", so that text is mapped to "", the same as a
         // missing icon.
         if (JSONObject.NULL.toString().equals(info.widgetAdIcon)) {
            info.widgetAdIcon = "";
         }

         // Each label takes the second optString argument as its value when its key is absent, so
         // a json without labels still leaves each label with that default.
         info.downloadStartLabel = json.optString(StringDecoder.decode(new byte[0], 123), new String(StringDecoder.decode(new byte[0], 251)));
         info.downloadOngoingLabel = json.optString(StringDecoder.decode(new byte[0], 86), new String(StringDecoder.decode(new byte[0], 102)));
         info.downloadResumeLabel = json.optString(StringDecoder.decode(new byte[0], 94), new String(StringDecoder.decode(new byte[0], 164)));
         info.installAppLabel = json.optString(StringDecoder.decode(new byte[0], 214), new String(TextDecoder.decode(new byte[0], 203)));
         info.openAppLabel = json.optString(StringDecoder.decode(new byte[0], 10), new String(TextDecoder.decode(new byte[0], 243)));
         info.type = json.optInt(TextDecoder.decode(new byte[0], 29));
      }
   }

   private static JSONObject toJson(AdStyleInfo.PlayDetailInfo.WidgetAdInfo info, JSONObject json) {
      JSONObject result = json;
      if (json == null) {
         result = new JSONObject();
      }

      if (info.widgetAdIcon != null && !info.widgetAdIcon.equals("")) {
         JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 12), info.widgetAdIcon);
      }

      // The five labels are written without a null or emptiness check, unlike the icon and type.
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 152), info.downloadStartLabel);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 113), info.downloadOngoingLabel);
      JsonUtils.putValue(result, TextDecoder.decode(new byte[0], 150), info.downloadResumeLabel);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 149), info.installAppLabel);
      JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 15), info.openAppLabel);
      // A type of 0 is omitted and reads back as 0 through optInt.
      if (info.type != 0) {
         JsonUtils.putValue(result, StringDecoder.decode(new byte[0], 20), info.type);
      }

      return result;
   }
}
