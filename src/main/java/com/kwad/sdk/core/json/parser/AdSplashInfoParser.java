/*
 * Copies splash-ad display settings between an AdInfo.AdSplashInfo and a JSONObject in both
 * directions. The JsonParser2 entry points cast the generic model and pass it either to
 * parseSplashInfo, which reads each field with org.json opt getters so absent keys fall back to
 * defaults, or to toSplashJson, which writes the fields into a given or new object. Every JSON key
 * comes from a StringDecoder or TextDecoder decode call made at run time, not from a literal. When
 * writing, many fields are skipped if they are zero, false, null or empty, while a few numeric
 * fields and cutRuleInfo are always handed over.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.runtime.decoder.StringDecoder;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

/**
 * Declares no fields, so one instance can convert any number of models without shared state
 * between calls.
 */
public final class AdSplashInfoParser implements JsonParser2 {
    /**
     * Casts the model to AdInfo.AdSplashInfo, so any other JsonModel throws ClassCastException;
     * parsed values land in that same instance rather than a new one.
     */
    @Override
    public final void parseJson(
            JsonModel jsonModel,
            JSONObject jsonObject
    ) {
        parseSplashInfo(
                (AdInfo.AdSplashInfo) jsonModel,
                jsonObject
        );
    }

    /**
     * Same cast rule as parseJson; returns whatever toSplashJson returns, which is the passed
     * object when it is non-null.
     */
    @Override
    public final JSONObject toJson(
            JsonModel jsonModel,
            JSONObject jsonObject
    ) {
        return toSplashJson(
                (AdInfo.AdSplashInfo) jsonModel,
                jsonObject
        );
    }

    /**
     * Overwrites fields of adSplashInfo in place from jSONObject, one after another, and replaces
     * cutRuleInfo last.
     */
    private static void parseSplashInfo(
            AdInfo.AdSplashInfo adSplashInfo,
            JSONObject jSONObject
    ) {
        // A null source leaves every field, including cutRuleInfo, exactly as it was.
        if (jSONObject == null) {
            return;
        }
        // The fallback for a missing or non-numeric value is built by parsing decoded text with
        // new Integer and unboxing it to int; that text must be a valid integer or the constructor
        // throws NumberFormatException before optInt runs.
        adSplashInfo.logoPosition = jSONObject.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        64
                ),
                new Integer(
                        StringDecoder.decode(
                                new byte[]{},
                                123
                        )
                )
        );
        adSplashInfo.mute = jSONObject.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        172
                ),
                new Integer(
                        TextDecoder.decode(
                                new byte[]{},
                                15
                        )
                )
        );
        // With no fallback argument, optInt returns 0 for a missing or unparseable key, which is
        // the value toSplashJson leaves out for skipType.
        adSplashInfo.skipType = jSONObject.optInt(
                TextDecoder.decode(
                        new byte[]{},
                        250
                )
        );
        // optString returns an empty string when the key is absent.
        adSplashInfo.skipTips = jSONObject.optString(
                TextDecoder.decode(
                        new byte[]{},
                        13
                )
        );
        // optString yields the text "null" for a JSON null; store an empty string instead
        if (JSONObject.NULL.toString().equals(
                adSplashInfo.skipTips
        )) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = jSONObject.optString(
                StringDecoder.decode(
                        new byte[]{},
                        251
                )
        );
        // Same null-text handling as skipTips; the resulting empty string also makes toSplashJson
        // omit this key.
        if (JSONObject.NULL.toString().equals(
                adSplashInfo.speakerMuteIconUrl
        )) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = jSONObject.optString(
                StringDecoder.decode(
                        new byte[]{},
                        57
                )
        );
        if (JSONObject.NULL.toString().equals(
                adSplashInfo.speakerIconUrl
        )) {
            adSplashInfo.speakerIconUrl = "";
        }
        // imageDisplaySecond and videoDisplaySecond both take explicit parsed fallbacks, unlike
        // skipSecond below, which falls back to 0.
        adSplashInfo.imageDisplaySecond = jSONObject.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        130
                ),
                new Integer(
                        StringDecoder.decode(
                                new byte[]{},
                                50
                        )
                )
        );
        adSplashInfo.videoDisplaySecond = jSONObject.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        222
                ),
                new Integer(
                        StringDecoder.decode(
                                new byte[]{},
                                218
                        )
                )
        );
        adSplashInfo.countdownShow = jSONObject.optInt(
                TextDecoder.decode(
                        new byte[]{},
                        158
                )
        );
        adSplashInfo.fullScreenClickSwitch = jSONObject.optInt(
                TextDecoder.decode(
                        new byte[]{},
                        46
                )
        );
        adSplashInfo.skipButtonPosition = jSONObject.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        247
                )
        );
        // Unlike countdownShow and fullScreenClickSwitch, this switch has an explicit fallback,
        // and toSplashJson always writes it whatever its value.
        adSplashInfo.splashShowClickButtonSwitch = jSONObject.optInt(
                TextDecoder.decode(
                        new byte[]{},
                        42
                ),
                new Integer(
                        TextDecoder.decode(
                                new byte[]{},
                                92
                        )
                )
        );
        adSplashInfo.skipSecond = jSONObject.optInt(
                StringDecoder.decode(
                        new byte[]{},
                        84
                )
        );
        // optBoolean gives false when the key is absent, and toSplashJson writes this flag only
        // when it is true.
        adSplashInfo.impressionStatisticalChangeSwitch = jSONObject.optBoolean(
                TextDecoder.decode(
                        new byte[]{},
                        64
                )
        );
        // optDouble gives NaN, not 0.0, when the key is absent or the value is not a number.
        adSplashInfo.impressionLimitSize = jSONObject.optDouble(
                TextDecoder.decode(
                        new byte[]{},
                        125
                )
        );
        // A new CutRuleInfo replaces any earlier one on every parse; when the nested key is
        // missing or not an object, optJSONObject returns null and that null is what
        // CutRuleInfo.parseJson receives.
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(
                jSONObject.optJSONObject(
                        StringDecoder.decode(
                                new byte[]{},
                                28
                        )
                )
        );
    }

    /**
     * Writes into the caller's object when one is given, so keys already there that are not
     * rewritten here survive; returns that same object.
     */
    private static JSONObject toSplashJson(
            AdInfo.AdSplashInfo adSplashInfo,
            JSONObject jSONObject
    ) {
        // A null target gets a fresh JSONObject, so callers can pass null to build a new document.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // logoPosition and mute are always written, even when they are 0.
        JsonUtils.putValue(
                jSONObject,
                StringDecoder.decode(
                        new byte[]{},
                        158
                ),
                adSplashInfo.logoPosition
        );
        JsonUtils.putValue(
                jSONObject,
                StringDecoder.decode(
                        new byte[]{},
                        127
                ),
                adSplashInfo.mute
        );
        // A skipType of 0 is dropped; optInt without a fallback reads an absent key as 0.
        if (adSplashInfo.skipType != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    TextDecoder.decode(
                            new byte[]{},
                            63
                    ),
                    adSplashInfo.skipType
            );
        }
        // Both null and empty skipTips are omitted; because parseSplashInfo turns a JSON null into
        // empty text, either case comes back as an empty string.
        if (adSplashInfo.skipTips != null && !adSplashInfo.skipTips.equals(
                ""
        )) {
            JsonUtils.putValue(
                    jSONObject,
                    TextDecoder.decode(
                            new byte[]{},
                            189
                    ),
                    adSplashInfo.skipTips
            );
        }
        if (adSplashInfo.speakerMuteIconUrl != null && !adSplashInfo.speakerMuteIconUrl.equals(
                ""
        )) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{},
                            29
                    ),
                    adSplashInfo.speakerMuteIconUrl
            );
        }
        if (adSplashInfo.speakerIconUrl != null && !adSplashInfo.speakerIconUrl.equals(
                ""
        )) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{},
                            173
                    ),
                    adSplashInfo.speakerIconUrl
            );
        }
        // Both display durations are always written, like logoPosition and mute.
        JsonUtils.putValue(
                jSONObject,
                TextDecoder.decode(
                        new byte[]{},
                        244
                ),
                adSplashInfo.imageDisplaySecond
        );
        JsonUtils.putValue(
                jSONObject,
                StringDecoder.decode(
                        new byte[]{},
                        66
                ),
                adSplashInfo.videoDisplaySecond
        );
        // countdownShow, fullScreenClickSwitch and skipButtonPosition follow the same
        // drop-when-zero rule as skipType.
        if (adSplashInfo.countdownShow != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{},
                            37
                    ),
                    adSplashInfo.countdownShow
            );
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    TextDecoder.decode(
                            new byte[]{},
                            101
                    ),
                    adSplashInfo.fullScreenClickSwitch
            );
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{},
                            144
                    ),
                    adSplashInfo.skipButtonPosition
            );
        }
        // splashShowClickButtonSwitch is written unconditionally, in line with its explicit
        // fallback on the parse side.
        JsonUtils.putValue(
                jSONObject,
                TextDecoder.decode(
                        new byte[]{},
                        45
                ),
                adSplashInfo.splashShowClickButtonSwitch
        );
        if (adSplashInfo.skipSecond != 0) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{},
                            161
                    ),
                    adSplashInfo.skipSecond
            );
        }
        // Only a true flag is written; false is left to the optBoolean default.
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            JsonUtils.putValue(
                    jSONObject,
                    StringDecoder.decode(
                            new byte[]{},
                            117
                    ),
                    adSplashInfo.impressionStatisticalChangeSwitch
            );
        }
        // Omitted only when exactly 0.0; any other value, negative ones included, is passed to
        // putValue.
        if (adSplashInfo.impressionLimitSize != 0.0) {
            JsonUtils.putValue(
                    jSONObject,
                    TextDecoder.decode(
                            new byte[]{},
                            121
                    ),
                    adSplashInfo.impressionLimitSize
            );
        }
        // cutRuleInfo is handed over without a check here, so how a null model is handled rests
        // with JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(
                jSONObject,
                TextDecoder.decode(
                        new byte[]{},
                        53
                ),
                adSplashInfo.cutRuleInfo
        );
        return jSONObject;
    }
}
