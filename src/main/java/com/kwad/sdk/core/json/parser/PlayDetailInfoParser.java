/*
 * Reads and writes a PlayDetailInfo, which holds an int type and six nested sections: web card,
 * top toolbar, action bar, patch ad, common detail and draw ad. Parsing reads type with optInt,
 * which defaults to 0, then replaces each section with a new instance and lets it parse its own
 * sub-object. Building writes type only when it is non-zero and hands each section to
 * JsonUtils.putModel. The JsonParser2 entry points cast the model, so a model of another type
 * causes a ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.text.decode.impl.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.codec.util.TextDecoder;

import org.json.JSONObject;

public final class PlayDetailInfoParser implements JsonParser2 {
    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseJson((PlayDetailInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((PlayDetailInfo) jsonModel, jSONObject);
    }

    private static void parseJson(PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        // With no input nothing is reset, so the earlier type and sections stay as they were.
        if (jSONObject == null) {
            return;
        }
        playDetailInfo.type = jSONObject.optInt(StringDecoder.decode(new byte[0], 241));
        // Sections are rebuilt even when their key is missing, so after a parse each of the six
        // section fields refers to a new object and no data from an earlier parse remains.
        playDetailInfo.detailWebCardInfo = new PlayDetailInfo.DetailWebCardInfo();
        playDetailInfo.detailWebCardInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 51)));
        playDetailInfo.detailTopToolBarInfo = new PlayDetailInfo.DetailTopToolBarInfo();
        playDetailInfo.detailTopToolBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 212)));
        playDetailInfo.actionBarInfo = new PlayDetailInfo.ActionBarInfo();
        playDetailInfo.actionBarInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 21)));
        playDetailInfo.patchAdInfo = new PlayDetailInfo.PatchAdInfo();
        playDetailInfo.patchAdInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 132)));
        playDetailInfo.detailCommonInfo = new PlayDetailInfo.DetailCommonInfo();
        playDetailInfo.detailCommonInfo.parseJson(jSONObject.optJSONObject(TextDecoder.decode(new byte[0], 189)));
        playDetailInfo.drawAdInfo = new PlayDetailInfo.DrawAdInfo();
        playDetailInfo.drawAdInfo.parseJson(jSONObject.optJSONObject(StringDecoder.decode(new byte[0], 130)));
    }

    private static JSONObject buildJson(PlayDetailInfo playDetailInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A type of 0 is the value parsing produces for a missing key, so it is left out; a type
        // of 3, for example, is written.
        int i = playDetailInfo.type;
        if (i != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decode(new byte[0], 61), i);
        }
        JsonUtils.putModel(jSONObject, TextDecoder.decode(new byte[0], 186), playDetailInfo.detailWebCardInfo);
        JsonUtils.putModel(jSONObject, TextDecoder.decode(new byte[0], 95), playDetailInfo.detailTopToolBarInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 26), playDetailInfo.actionBarInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 164), playDetailInfo.patchAdInfo);
        JsonUtils.putModel(jSONObject, TextDecoder.decode(new byte[0], 115), playDetailInfo.detailCommonInfo);
        JsonUtils.putModel(jSONObject, StringDecoder.decode(new byte[0], 205), playDetailInfo.drawAdInfo);
        return jSONObject;
    }
}
