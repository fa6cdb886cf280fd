/*
 * Describes a layout entry by index, type and optional subtype, and writes it to a JSONObject
 * field by field in toJson through JsonUtils.putValue.
 */
package com.kwad.components.core.webview.tachikoma.model;

import strings.codec.alt.decoder.impl.AltStringDecoder;

import com.strings.codec.core.StringDecoder;
import com.kwad.sdk.core.response.json.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TKLayoutInfo extends JsonModel {
    public int index;
    public int type;
    /**
     * The default of -1 is the unset marker, so a new instance writes only type and index until
     * subType is assigned. Any other value, including 0, is written.
     */
    public int subType = -1;

    @Override
    public final JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[]{}, 137), this.type);
        JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 55), this.index);
        // -1 marks an unset subtype, which is left out of the JSON
        if (this.subType != -1) {
            JsonUtils.putValue(jSONObject, AltStringDecoder.decode(new byte[]{}, 234), this.subType);
        }
        return jSONObject;
    }
}
