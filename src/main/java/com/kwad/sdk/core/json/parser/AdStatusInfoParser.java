/*
 * Maps the load and download status of an ad between an AdStatusInfo and a JSONObject. parseJson
 * and toJson cast the generic model and delegate to parseStatusInfo, which reads six fields with
 * org.json opt getters, and to toStatusJson, which writes each of the six only when it is non-zero
 * or true. The opt getters return 0 or false for absent keys, the same values toStatusJson leaves
 * out. Every key comes from a StringDecoder or TextDecoder decode call.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AdStatusInfoParser implements JsonParser2 {
    /**
     * Casts to AdStatusInfo; any other model type throws ClassCastException.
     */
    @Override
    public final void parseJson(
            JsonModel jsonModel,
            JSONObject jsonObject
    ) {
        parseStatusInfo(
                (AdStatusInfo) jsonModel,
                jsonObject
        );
    }

    @Override
    public final JSONObject toJson(
            JsonModel jsonModel,
            JSONObject jsonObject
    ) {
        return toStatusJson(
                (AdStatusInfo) jsonModel,
                jsonObject
        );
    }

    /**
     * Overwrites the six fields in place; none has an explicit fallback, so each missing key sets
     * its field to 0 or false rather than keeping the old value.
     */
    private static void parseStatusInfo(
            AdStatusInfo adStatusInfo,
            JSONObject jSONObject
    ) {
        // A null source returns before any field changes, the only case in which earlier values
        // are kept.
        if (jSONObject == null) {
            return;
        }
        adStatusInfo.loadFromCache = jSONObject.optBoolean(
                StringDecoder.decode(
                        new byte[]{},
                        107
                )
        );
        // Times and sizes are read with optLong so values beyond the int range stay whole.
        adStatusInfo.loadDataTime = jSONObject.optLong(
                TextDecoder.decode(
                        new byte[]{},
                        63
                )
        );
        adStatusInfo.downloadFinishTime = jSONObject.optLong(
                TextDecoder.decode(
                        new byte[]{},
                        28
                )
        );
        adStatusInfo.downloadType = jSONObject.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        169
                )
        );
        adStatusInfo.downloadSize = jSONObject.optLong(
                StringDecoder.decode(
                        new byte[]{},
                        185
                )
        );
        adStatusInfo.downloadStatus = jSONObject.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        38
                )
        );
    }

    /**
     * Writes into the given object, or a new one when it is null, and returns it; fields that are
     * 0 or false get no key at all.
     */
    private static JSONObject toStatusJson(
            AdStatusInfo adStatusInfo,
            JSONObject jSONObject
    ) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only true is written, since false equals the optBoolean default.
        if (adStatusInfo.loadFromCache) {
            JsonUtils.putValue(
                    jSONObject,
                    TextDecoder.decode(
                            new byte[]{},
                            225
                    ),
                    adStatusInfo.loadFromCache
            );
        }
        // For example, a loadDataTime of 0 produces no key, while 1500 is stored under the decoded
        // key as a long.
        if (adStatusInfo.loadDataTime != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    TextDecoder.decode(
                            new byte[]{},
                            74
                    ),
                    adStatusInfo.loadDataTime
            );
        }
        if (adStatusInfo.downloadFinishTime != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    TextDecoder.decode(
                            new byte[]{},
                            69
                    ),
                    adStatusInfo.downloadFinishTime
            );
        }
        if (adStatusInfo.downloadType != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    TextDecoder.decode(
                            new byte[]{},
                            106
                    ),
                    adStatusInfo.downloadType
            );
        }
        if (adStatusInfo.downloadSize != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{},
                            105
                    ),
                    adStatusInfo.downloadSize
            );
        }
        if (adStatusInfo.downloadStatus != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{},
                            70
                    ),
                    adStatusInfo.downloadStatus
            );
        }
        return jSONObject;
    }
}
