/*
 * Converts an AdMatrixInfo.AdInteractionInfo model to and from a JSONObject for the JsonParser2
 * interface. The two interface methods cast the model and call static helpers. Parsing reads
 * scalar fields with opt* defaults and builds four nested models, each filled from its own
 * sub-object through its own parseJson. Serialising writes the scalars, with some skipped when
 * zero or false, and stores each nested model through JsonUtils.putModel. Key names and default
 * values are produced by StringDecoder or StringCipher.decode at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.runtime.StringDecoder;

import strings.guard.runtime.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class InteractionInfoParser implements JsonParser2
{
    @Override
    public final void parseJson(JsonModel model, JSONObject json)
    {
        // A model of any other type fails this cast with a ClassCastException.
        parseInteractionInfo((AdMatrixInfo.AdInteractionInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json)
    {
        return interactionInfoToJson((AdMatrixInfo.AdInteractionInfo)model, json);
    }

    private static void parseInteractionInfo(AdMatrixInfo.AdInteractionInfo info, JSONObject json)
    {
        // A null object leaves info untouched, including its existing nested models.
        if (json == null)
        {
            return;
        }
        else
        {
            info.interactiveStyle = json.optInt(StringDecoder.decode(new byte[] {}, 238));
            info.interactivityDefaultStyle = json.optInt(StringDecoder.decode(new byte[] {}, 5),
                    (new Integer(StringDecoder.decode(new byte[] {}, 236))).intValue());
            info.isMediaDisable = json.optBoolean(StringCipher.decode(new byte[] {}, 114));
            // The fallback is parsed from a decoded string through new Long, so that string must
            // hold a decimal integer.
            info.switchDefaultTime = json.optLong(StringCipher.decode(new byte[] {}, 211),
                    (new Long(StringCipher.decode(new byte[] {}, 133))).longValue());
            // Each nested model is created anew here, replacing any earlier one. optJSONObject
            // yields null when the key is missing or not an object, and that null is passed
            // straight to the nested parseJson.
            info.shakeInfo = new AdMatrixInfo.ShakeInfo();
            info.shakeInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[] {}, 83)));
            info.rotateInfo = new AdMatrixInfo.RotateInfo();
            info.rotateInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[] {}, 101)));
            info.slideInfo = new AdMatrixInfo.SplashSlideInfo();
            info.slideInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[] {}, 55)));
            info.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
            info.splashActionBarInfo.parseJson(json.optJSONObject(StringCipher.decode(new byte[] {}, 69)));
            info.tkDefaultTimeout = json.optLong(StringCipher.decode(new byte[] {}, 194),
                    (new Long(StringDecoder.decode(new byte[] {}, 213))).longValue());
            return;
        }
    }

    private static JSONObject interactionInfoToJson(AdMatrixInfo.AdInteractionInfo info, JSONObject json)
    {
        JSONObject result = json;
        if (json == null)
        {
            result = new JSONObject();
        }
        // Zero is omitted, matching optInt's default of 0 on parsing.
        if (info.interactiveStyle != 0)
        {
            JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 47), info.interactiveStyle);
        }
        JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 44), info.interactivityDefaultStyle);
        if (info.isMediaDisable)
        {
            JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 51), info.isMediaDisable);
        }
        // Written unconditionally, as are the nested models and tkDefaultTimeout below.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 211), info.switchDefaultTime);
        // Each nested model is passed to putModel whether or not parsing has set it.
        JsonUtils.putModel(result, StringDecoder.decode(new byte[] {}, 78), info.shakeInfo);
        JsonUtils.putModel(result, StringDecoder.decode(new byte[] {}, 232), info.rotateInfo);
        JsonUtils.putModel(result, StringCipher.decode(new byte[] {}, 238), info.slideInfo);
        JsonUtils.putModel(result, StringDecoder.decode(new byte[] {}, 251), info.splashActionBarInfo);
        JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 237), info.tkDefaultTimeout);
        return result;
    }
}
