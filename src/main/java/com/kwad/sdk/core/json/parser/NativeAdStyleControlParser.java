/*
 * Converts the two boolean switches of StatusInfo.NativeAdStyleControl between the model and a
 * JSONObject. parseJson sets both from the object. toJson adds an entry only for a switch that is
 * true, into the passed object or a new one, and returns it.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decoder.StringDecoder;

import com.app.strings.codec.StringCodec;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonParser2 {
    /**
     * A null object leaves both flags as they were. A non-null object without a key sets that flag
     * to false through optBoolean.
     */
    private static void parseStyleFields(StatusInfo.NativeAdStyleControl styleControl, JSONObject json) {
        if (json == null) {
            return;
        }
        styleControl.enableShake = json.optBoolean(StringDecoder.decode(new byte[]{}, 43));
        styleControl.enableRotate = json.optBoolean(StringDecoder.decode(new byte[]{}, 243));
    }

    private static JSONObject toStyleFieldsJson(StatusInfo.NativeAdStyleControl styleControl, JSONObject json) {
        // Entries go into the supplied instance, which is returned, so a caller holding that
        // object sees the additions.
        JSONObject json2 = json == null ? new JSONObject() : json;
        // False switches are omitted. With enableShake true and enableRotate false, the result
        // gains one entry, and reading it back gives false for the missing key, which is what was
        // held.
        if (styleControl.enableShake) {
            JsonUtils.putValue(json2, StringDecoder.decode(new byte[]{}, 233), styleControl.enableShake);
        }
        if (styleControl.enableRotate) {
            JsonUtils.putValue(json2, StringCodec.decode(new byte[]{}, 3), styleControl.enableRotate);
        }
        return json2;
    }

    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseStyleFields((StatusInfo.NativeAdStyleControl) obj, json);
    }

    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return toStyleFieldsJson((StatusInfo.NativeAdStyleControl) obj, json);
    }
}
