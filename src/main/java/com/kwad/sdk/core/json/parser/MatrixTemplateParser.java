/*
 * Maps a BaseMatrixTemplate model's template id and render type to and from a JSONObject. The
 * JsonParser2 methods cast the generic model and delegate to static helpers. Reading skips a null
 * object. A JSON null id becomes "". Writing omits an empty id and a zero render type.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.util.TextDecoder;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonParser2
{
    @Override
    public final void parseJson(JsonModel model, JSONObject json)
    {
        parseFields((AdMatrixInfo.BaseMatrixTemplate) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json)
    {
        return writeFields((AdMatrixInfo.BaseMatrixTemplate) model, json);
    }

    private static void parseFields(AdMatrixInfo.BaseMatrixTemplate template, JSONObject json)
    {
        if (json == null)
        {
            return;
        }
        template.templateId = json.optString(StringDecoder.decode(new byte[]{}, 227));
        // If optString renders a JSON null value as the text "null", this maps it to "" so the
        // write side treats it as unset.
        if (JSONObject.NULL.toString().equals(template.templateId))
        {
            template.templateId = "";
        }
        
        // optInt gives 0 for a missing key, which is also the value writeFields skips.
        template.renderType = json.optInt(StringDecoder.decode(new byte[]{}, 115));
    }

    private static JSONObject writeFields(AdMatrixInfo.BaseMatrixTemplate template, JSONObject json)
    {
        if (json == null)
        {
            json = new JSONObject();
        }

        if (template.templateId != null && !template.templateId.equals(""))
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 121), template.templateId);
        }
        // A renderType of 0 is not written, so it round-trips as absent.
        if (template.renderType != 0)
        {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 128), template.renderType);
        }
        return json;
    }

}
