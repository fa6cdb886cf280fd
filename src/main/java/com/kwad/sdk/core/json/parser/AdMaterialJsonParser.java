/*
 * Converts AdInfo.AdMaterialInfo between JSON and four fields: its material type, a video-voice
 * flag, a list of MaterialFeature entries and a derivative material type. Parsing builds each
 * MaterialFeature from an array element through the feature's own parseJson. Writing puts the
 * type, the flag and the feature list unconditionally, and the derivative type only when it is
 * nonzero.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.base.JsonParsable;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.stringprotect.runtime.decoder.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import stringprotect.runtime.cipher.table.codec.StringCipher;

public final class AdMaterialJsonParser implements JsonParser2 {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseMaterialInfo((AdInfo.AdMaterialInfo) jsonModel, jsonObject);
    }

    private static void parseMaterialInfo(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // materialType falls back to an integer parsed from a decoded string with new Integer,
        // which is evaluated on every call before optInt looks up the key.
        adMaterialInfo.materialType = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, 128), new Integer(StringCipher.decrypt(new byte[]{}, 149)).intValue());
        // videoVoice defaults to new Boolean of a decoded string, which is true only when that
        // string equals "true", ignoring case.
        adMaterialInfo.videoVoice = jsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, 80), new Boolean(StringCipher.decrypt(new byte[]{}, 214)).booleanValue());
        // The feature list is replaced up front, so after parsing it is never null; a missing
        // array leaves it empty.
        adMaterialInfo.materialFeatureList = new ArrayList();
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 3));
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                // A non-object element gives a null JSONObject, yet a feature is still created and
                // added for it, which keeps the list size equal to the array length.
                materialFeature.parseJson(jsonArray.optJSONObject(i));
                ((List) adMaterialInfo.materialFeatureList).add(materialFeature);
            }
        }
        // derivativeMaterialType has no custom default, so it reads 0 when absent.
        adMaterialInfo.derivativeMaterialType = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 5));
    }

    private static JSONObject toMaterialJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 91), adMaterialInfo.materialType);
        JsonUtils.putValue(jsonObject, StringCipher.decrypt(new byte[]{}, 51), adMaterialInfo.videoVoice);
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 101), adMaterialInfo.materialFeatureList);
        // Only this field is filtered for zero; materialType is written even when it is 0.
        int derivativeMaterialType = adMaterialInfo.derivativeMaterialType;
        if (derivativeMaterialType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 224), derivativeMaterialType);
        }
        return jsonObject;
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toMaterialJson((AdInfo.AdMaterialInfo) jsonModel, jsonObject);
    }
}
