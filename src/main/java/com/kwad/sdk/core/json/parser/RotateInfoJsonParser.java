/*
 * Converts a rotation card model to and from a JSONObject. The model holds two titles, download
 * texts, three RotateDegreeInfo axes named x, y and z, and an enable flag. Nested objects are read
 * through each child model's own parseJson and written through JsonUtils.putJsonModel. Strings are
 * written only when non-empty.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.bytes.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RotateInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.parseFields((AdMatrixInfo.RotateInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return this.buildJson((AdMatrixInfo.RotateInfo)model, json);
   }

   private static void parseFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject rootObject) {
      if (rootObject != null) {
         // A JSON null title comes back from optString as the text of JSONObject.NULL and is reset
         // to an empty string; subTitle gets the same treatment.
         rotateInfo.title = rootObject.optString(TextDecoder.decode(new byte[]{}, 36));
         if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
            rotateInfo.title = "";
         }

         rotateInfo.subTitle = rootObject.optString(TextDecoder.decode(new byte[]{}, 218));
         if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
            rotateInfo.subTitle = "";
         }

         // Each nested model is created fresh on every parse. It is handed whatever optJSONObject
         // returns, which is null when the key is absent or not an object.
         rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
         rotateInfo.downloadTexts.parseJson(rootObject.optJSONObject(TextDecoder.decode(new byte[]{}, 135)));
         rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
         rotateInfo.x.parseJson(rootObject.optJSONObject(StringDecoder.decode(new byte[]{}, 89)));
         rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
         rotateInfo.y.parseJson(rootObject.optJSONObject(StringDecoder.decode(new byte[]{}, 158)));
         rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
         rotateInfo.z.parseJson(rootObject.optJSONObject(StringDecoder.decode(new byte[]{}, 96)));
         // optBoolean gives false when the key is missing.
         rotateInfo.enable = rootObject.optBoolean(StringDecoder.decode(new byte[]{}, 232));
      }
   }

   /**
    * A null json is replaced by a new object; otherwise entries are added to the caller's object.
    */
   private static JSONObject buildJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      if (rotateInfo.title != null && !rotateInfo.title.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 193), rotateInfo.title);
      }

      if (rotateInfo.subTitle != null && !rotateInfo.subTitle.equals("")) {
         JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), rotateInfo.subTitle);
      }

      // The nested models are written in the order download texts, x, y, z, each under its own
      // decoded key.
      JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 94), rotateInfo.downloadTexts);
      JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 175), rotateInfo.x);
      JsonUtils.putJsonModel(json, StringDecoder.decode(new byte[]{}, 232), rotateInfo.y);
      JsonUtils.putJsonModel(json, TextDecoder.decode(new byte[]{}, 184), rotateInfo.z);
      // Only true is written, so false and a missing flag give the same output.
      if (rotateInfo.enable) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 54), rotateInfo.enable);
      }

      return json;
   }
}
