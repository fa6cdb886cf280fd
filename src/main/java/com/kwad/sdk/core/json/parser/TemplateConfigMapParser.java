/*
 * Reads and writes the two nested TemplateConfig objects of an SdkConfigData.TemplateConfigMap.
 * parseJson and toJson cast and delegate; each nested object is parsed by TemplateConfig's own
 * parseJson and written with JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.KeyDecoder;

import org.json.JSONObject;

public final class TemplateConfigMapParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseFields((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((SdkConfigData.TemplateConfigMap) jsonModel, jSONObject);
    }

    private static void parseFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Both configs are recreated on every parse with a non-null source, even when their keys
        // are missing, so neither field is null afterwards. optJSONObject hands null to the nested
        // parseJson when a value is missing or is not an object.
        templateConfigMap.couponOpenConfig = new TemplateConfig();
        templateConfigMap.couponOpenConfig.parseJson(jSONObject.optJSONObject(KeyDecoder.decode(new byte[0], 50)));
        templateConfigMap.couponInfoConfig = new TemplateConfig();
        templateConfigMap.couponInfoConfig.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 210)));
    }

    private static JSONObject writeFields(SdkConfigData.TemplateConfigMap templateConfigMap, JSONObject jSONObject) {
        // A null target is replaced by a new object, which then receives the two nested entries.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putModel(jSONObject, KeyDecoder.decode(new byte[0], 33), templateConfigMap.couponOpenConfig);
        JsonUtils.putModel(jSONObject, KeyDecoder.decode(new byte[0], 111), templateConfigMap.couponInfoConfig);
        return jSONObject;
    }
}
