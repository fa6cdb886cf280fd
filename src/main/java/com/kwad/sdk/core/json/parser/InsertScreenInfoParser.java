/*
 * Converts an AdInfo.AdInsertScreenInfo model to and from a JSONObject for the JsonParser2
 * interface. parseJson and toJson cast the generic JsonModel and hand off to two static helpers.
 * Parsing reads each field with opt* lookups, so a missing key falls back to a default instead of
 * throwing. Serialising writes into the given or a new object and skips most zero, false or empty
 * values. Key names and two default values come from StringDecoder or StringCipher.decode at run
 * time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.strings.guard.runtime.StringDecoder;

import strings.guard.runtime.cipher.impl.StringCipher;

import org.json.JSONObject;

public final class InsertScreenInfoParser implements JsonParser2
{
    @Override
    public final void parseJson(JsonModel model, JSONObject json)
    {
        // A model of any other type fails this cast with a ClassCastException.
        parseInsertScreenInfo((AdInfo.AdInsertScreenInfo)model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json)
    {
        return insertScreenInfoToJson((AdInfo.AdInsertScreenInfo)model, json);
    }

    private static void parseInsertScreenInfo(AdInfo.AdInsertScreenInfo info, JSONObject json)
    {
        // A null object leaves every field of info as it was.
        if (json == null)
        {
            return;
        }
        else
        {
            info.cycleAggregateSwitch = json.optBoolean(StringDecoder.decode(new byte[] {}, 45));
            // The default is parsed from a decoded string through new Integer, so that string must
            // hold a decimal integer.
            info.cycleAggregateDailyShowCount = json.optInt(StringDecoder.decode(new byte[] {}, 46),
                    (new Integer(StringCipher.decode(new byte[] {}, 109))).intValue());
            // With no default given, optInt yields 0 when the key is absent or not numeric.
            info.cycleAggregateStyle = json.optInt(StringCipher.decode(new byte[] {}, 224));
            info.cycleAggregateInterval = json.optInt(StringDecoder.decode(new byte[] {}, 56),
                    (new Integer(StringDecoder.decode(new byte[] {}, 83))).intValue());
            info.autoCloseTime = json.optInt(StringDecoder.decode(new byte[] {}, 224));
            info.retainWindowStyle = json.optInt(StringDecoder.decode(new byte[] {}, 68));
            info.retainWindowText = json.optString(StringDecoder.decode(new byte[] {}, 32));
            // optString yields the text "null" for a JSON null value
            if (JSONObject.NULL.toString().equals(info.retainWindowText))
            {
                info.retainWindowText = "";
            }
            info.retainWindowBasedAdShowCount = json.optInt(StringDecoder.decode(new byte[] {}, 39));
            info.retainWindowDailyShowCount = json.optInt(StringDecoder.decode(new byte[] {}, 197));
            return;
        }
    }

    private static JSONObject insertScreenInfoToJson(AdInfo.AdInsertScreenInfo info, JSONObject json)
    {
        // A caller-supplied object is filled in place and returned, so the caller's instance
        // changes.
        JSONObject result = json;
        if (json == null)
        {
            result = new JSONObject();
        }
        // False is left out, which costs nothing because optBoolean on a missing key also gives
        // false.
        if (info.cycleAggregateSwitch)
        {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 125), info.cycleAggregateSwitch);
        }
        // Written even when zero, unlike the optional fields around it.
        JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 248), info.cycleAggregateDailyShowCount);
        if (info.cycleAggregateStyle != 0)
        {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 29), info.cycleAggregateStyle);
        }
        JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 178), info.cycleAggregateInterval);
        if (info.autoCloseTime != 0)
        {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 35), info.autoCloseTime);
        }
        if (info.retainWindowStyle != 0)
        {
            JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 123), info.retainWindowStyle);
        }
        // Null or empty text is omitted; on parsing, the missing key comes back as the empty
        // string.
        if (info.retainWindowText != null && !info.retainWindowText.equals(""))
        {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 14), info.retainWindowText);
        }
        if (info.retainWindowBasedAdShowCount != 0)
        {
            JsonUtils.putValue(result, StringDecoder.decode(new byte[] {}, 97), info.retainWindowBasedAdShowCount);
        }
        if (info.retainWindowDailyShowCount != 0)
        {
            JsonUtils.putValue(result, StringCipher.decode(new byte[] {}, 92), info.retainWindowDailyShowCount);
        }
        return result;
    }
}
