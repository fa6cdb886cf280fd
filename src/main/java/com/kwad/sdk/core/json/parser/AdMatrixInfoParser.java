/*
 * Converts an AdMatrixInfo model to and from org.json objects through JsonParser2, where parseJson
 * and toJson cast the generic model and hand it to the private static helpers. Parsing rebuilds
 * the styles and adDataV2 sub-models and the tag list from nested JSON, and each sub-model fills
 * itself through its own parseJson. Writing hands the same three fields to JsonUtils.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.encoded.decoder.StringDecoder;

import com.app.strings.codec.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMatrixInfoParser implements JsonParser2 {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    // The cast throws ClassCastException if a model of another type is passed.
    parseAdMatrixInfo((AdMatrixInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return adMatrixInfoToJson((AdMatrixInfo) model, json);
  }

  private static void parseAdMatrixInfo(AdMatrixInfo adMatrixInfo, JSONObject json) {
    if (json == null) {
      return;
    }
    // A null json returns before this point, leaving every field unchanged; otherwise styles is
    // replaced by a fresh instance before parsing, so it is non-null afterwards even when the
    // nested object is absent.
    adMatrixInfo.styles = new AdMatrixInfo.Styles();
    adMatrixInfo.styles.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 110)));
    adMatrixInfo.adDataV2 = new AdMatrixInfo.AdDataV2();
    adMatrixInfo.adDataV2.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 191)));
    // The list is replaced on each parse, so tags from a previous parse are dropped. With no array
    // it stays empty, and each index adds one MatrixTag, even a non-object element, whose
    // parseJson then receives the null that optJSONObject returns.
    adMatrixInfo.tag = new ArrayList<>();
    JSONArray tagArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 125));
    if (tagArray != null) {
      for (int i = 0; i < tagArray.length(); i++) {
        AdMatrixInfo.MatrixTag obj = new AdMatrixInfo.MatrixTag();
        obj.parseJson(tagArray.optJSONObject(i));
        adMatrixInfo.tag.add(obj);
      }
    }
  }

  private static JSONObject adMatrixInfoToJson(AdMatrixInfo adMatrixInfo, JSONObject json) {
    // With a null target a new object is created; otherwise the fields are added to the caller's
    // object, which is returned.
    if (json == null) {
      json = new JSONObject();
    }
    JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 28), adMatrixInfo.styles);
    JsonUtils.putModel(json, TextDecoder.decode(new byte[]{}, 213), adMatrixInfo.adDataV2);
    JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 124), adMatrixInfo.tag);
    return json;
  }
}
