/*
 * Converts a rotation degree and direction pair to and from a JSONObject, reading both as ints and
 * writing each only when non-zero.
 */
package com.kwad.sdk.core.json.parser;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class RotateDegreeInfoJsonParser implements JsonParser2 {
   @Override
   public final void parseJson(JsonModel model, JSONObject json) {
      this.parseFields((AdMatrixInfo.RotateDegreeInfo)model, json);
   }

   @Override
   public final JSONObject toJson(JsonModel model, JSONObject json) {
      return this.buildJson((AdMatrixInfo.RotateDegreeInfo)model, json);
   }

   private static void parseFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject rootObject) {
      if (rootObject != null) {
         // optInt gives 0 for a missing or non-numeric value, so an absent degree and an explicit
         // 0 end up the same.
         rotateDegreeInfo.rotateDegree = rootObject.optInt(TextDecoder.decode(new byte[]{}, 54));
         rotateDegreeInfo.direction = rootObject.optInt(TextDecoder.decode(new byte[]{}, 37));
      }
   }

   private static JSONObject buildJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
      if (json == null) {
         json = new JSONObject();
      }

      // Zero values are left out. For example, degree 0 with direction 1 produces an object
      // holding only the direction entry.
      if (rotateDegreeInfo.rotateDegree != 0) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 44), rotateDegreeInfo.rotateDegree);
      }

      if (rotateDegreeInfo.direction != 0) {
         JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 137), rotateDegreeInfo.direction);
      }

      return json;
   }
}
