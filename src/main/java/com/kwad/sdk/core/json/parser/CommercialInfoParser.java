/*
 * Reads and writes a CommercialInfo model's ids, template fields, error details and type codes
 * against a JSONObject. The two JsonParser2 methods cast the generic model and hand it to static
 * helpers. parseFields overwrites every field it knows and returns early on a null object.
 * writeFields follows a zero-or-empty-means-unset rule: numbers equal to 0 and strings that are
 * null or "" are left out. A field that parses to its default therefore disappears on the next
 * write.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.util.TextDecoder;

import org.json.JSONObject;

public final class CommercialInfoParser implements JsonParser2
{
    @Override
    public final void parseJson(JsonModel model, JSONObject json)
    {
        // A model of any other class makes this cast throw ClassCastException.
        parseFields((CommercialInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json)
    {
        return writeFields((CommercialInfo) model, json);
    }

    private static void parseFields(CommercialInfo info, JSONObject json)
    {
        if (json == null)
        {
            return;
        }
        // optLong and optInt fall back to 0 for missing or non-numeric keys, matching the zero
        // check used when writing.
        info.creativeId = json.optLong(StringDecoder.decode(new byte[]{}, 222));
        info.llsid = json.optLong(TextDecoder.decode(new byte[]{}, 102));
        info.posId = json.optLong(StringDecoder.decode(new byte[]{}, 21));
        // optString gives "" for a missing key. When the key holds JSON null, the library may
        // render it as the text "null".
        info.templateId = json.optString(StringDecoder.decode(new byte[]{}, 194));
        // The comparison turns that "null" text back into "". For example, a null templateId
        // becomes "" and writeFields then skips it instead of emitting the string "null".
        if (JSONObject.NULL.toString().equals(info.templateId))
        {
            info.templateId = "";
        }
        info.templateVersion = json.optString(StringDecoder.decode(new byte[]{}, 135));
        if (JSONObject.NULL.toString().equals(info.templateVersion))
        {
            info.templateVersion = "";
        }
        info.tkPublishType = json.optInt(TextDecoder.decode(new byte[]{}, 64));
        info.errorCode = json.optInt(TextDecoder.decode(new byte[]{}, 69));
        // errorMsg gets the same "null" to "" mapping as the template strings above.
        info.errorMsg = json.optString(TextDecoder.decode(new byte[]{}, 86));
        if (JSONObject.NULL.toString().equals(info.errorMsg))
        {
            info.errorMsg = "";
        }
        info.campaignType = json.optInt(TextDecoder.decode(new byte[]{}, 99));
        info.ocpcActionType = json.optInt(StringDecoder.decode(new byte[]{}, 69));
        info.industryFirstLevelId = json.optInt(StringDecoder.decode(new byte[]{}, 124));
        info.adOperationType = json.optInt(TextDecoder.decode(new byte[]{}, 91));

        // webUriSourceType is read like the other int codes; absence gives 0.
        info.webUriSourceType = json.optInt(TextDecoder.decode(new byte[]{}, 149));
    }

    private static JSONObject writeFields(CommercialInfo info, JSONObject json)
    {
        if (json == null)
        {
            // With no target object, a new one is made, so the result is never null.
            json = new JSONObject();
        }

        // Each numeric field is written only when non-zero. An id of 0 is indistinguishable from
        // an absent one.
        if (info.creativeId != 0)
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 69), info.creativeId);
        }

        if (info.llsid != 0)
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 32), info.llsid);
        }

        if (info.posId != 0)
        {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 67), info.posId);
        }

        // Both the null and the "" case are skipped. That covers strings the parser normalised
        // from JSON null.
        if (info.templateId != null && !info.templateId.equals(""))
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 119), info.templateId);
        }

        if (info.templateVersion != null && !info.templateVersion.equals(""))
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 19), info.templateVersion);
        }

        if (info.tkPublishType != 0)
        {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 37), info.tkPublishType);
        }

        if (info.errorCode != 0)
        {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 153), info.errorCode);
        }
        // errorMsg follows the same rule, so an empty message produces no key at all.
        if (info.errorMsg != null && !info.errorMsg.equals(""))
        {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 0), info.errorMsg);
        }
        if (info.campaignType != 0)
        {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 2), info.campaignType);
        }
        if (info.ocpcActionType != 0)
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 182), info.ocpcActionType);
        }
        if (info.industryFirstLevelId != 0)
        {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 97), info.industryFirstLevelId);
        }
        if (info.adOperationType != 0)
        {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 177), info.adOperationType);
        }
        if (info.webUriSourceType != 0)
        {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 44), info.webUriSourceType);
        }
        // Keys are added to the passed-in object, which is returned for chaining.
        return json;
    }

}
