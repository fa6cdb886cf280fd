/*
 * Converts an AdInfo.UnDownloadRegionConf, made up of three int settings (materialJumpType,
 * actionBarType, describeBarType), to and from a JSONObject. parseJson and toJson cast the model
 * and delegate to static helpers. Reading sets absent or non-numeric entries to 0, and writing
 * omits any setting equal to 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.decoder.StringDecoder;

import org.json.JSONObject;

import strings.guard.runtime.decoder.core.ByteStringDecoder;

public final class UnDownloadRegionConfParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readRegionConf((AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeRegionConf((AdInfo.UnDownloadRegionConf) jsonModel, jsonObject);
    }

    /**
     * Returns without changes when jsonObject is null. Otherwise all three fields are overwritten,
     * so a value set earlier becomes 0 if its key is missing.
     */
    private static void readRegionConf(AdInfo.UnDownloadRegionConf jsonModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        jsonModel.materialJumpType = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 127));
        jsonModel.actionBarType = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 34));
        jsonModel.describeBarType = jsonObject.optInt(ByteStringDecoder.decode(new byte[]{}, 96));
    }

    // Only non-default values are written.
    private static JSONObject writeRegionConf(AdInfo.UnDownloadRegionConf jsonModel, JSONObject jsonObject) {
        // A null target gets a new JSONObject. A passed one is filled in place and returned, so
        // its entries under other keys stay.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (jsonModel.materialJumpType != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 223), jsonModel.materialJumpType);
        }
        if (jsonModel.actionBarType != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 126), jsonModel.actionBarType);
        }
        if (jsonModel.describeBarType != 0) {
            JsonUtils.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 8), jsonModel.describeBarType);
        }
        return jsonObject;
    }
}
