/*
 * Gates an ad on its own settings in two ways. One check reads a boolean flag from the ad's UGen
 * config JSON. The other scans a JSON array of type objects for three excluded type strings.
 */
package com.bytedance.sdk.openadsdk.core.live.guard;

import text.codec.runtime.strings.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.model.UgenModel;
import com.alvotec.strings.impl.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockChecker {

    /**
     * True only when the UGen model and its config JSON both exist and the flag is false or
     * absent; any missing piece gives false.
     */
    public static boolean isNotDisabled(AdModel adModel) {
        UgenModel ugenUrlModel = adModel.getUgenModel();
        if (ugenUrlModel != null) {
            JSONObject customCard = ugenUrlModel.getConfigJson();
            if (customCard != null && !customCard.optBoolean(StringDecoder.decode(new byte[]{}, 168), false)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Empty input, unparseable JSON or a non-object element all end in true; only a match on one
     * of the three strings gives false.
     */
    public static boolean isAllowedType(String adType) {
        if (!TextUtils.isEmpty(adType)) {
            try {
                JSONArray jsArrayAdType = new JSONArray(adType);
                JSONObject jsADType;
                int jsArrayAdTypeLength = jsArrayAdType.length();
                for (int i = 0; i < jsArrayAdTypeLength; i++) {
                    jsADType = jsArrayAdType.getJSONObject(i);
                    if (jsADType != null) {
                        // A missing type field yields null, which matches none of the three
                        // strings.
                        String typeString = jsADType.optString(StringDecoder.decode(new byte[]{}, 135), null);
                        if (TextUtils.equals(typeString, TextDecoder.decode(new byte[]{}, 175)) || TextUtils.equals(typeString, StringDecoder.decode(new byte[]{}, 78)) || TextUtils.equals(typeString, TextDecoder.decode(new byte[]{}, 61))) {
                            return false;
                        }
                    }
                }
            } catch (Throwable ignored) {
            }
        }

        return true;
    }
}
