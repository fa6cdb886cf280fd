/*
 * Holds two static AppLogConfig instances, built once when the class loads from decoded strings
 * and string arrays, and hands one of them out through getConfig, so callers get the same shared
 * object on every call.
 */
package com.bytedance.embedapplog.util;

import app.codec.text.decoder.impl.StringDecoder;

import com.alvotec.bytes.util.ByteStringDecoder;

public class ConfigHolder {
    private static final AppLogConfig primaryConfig = new AppLogConfig.Builder()
            .setPrimaryValue(StringDecoder.decode(new byte[]{}, 69))
            .setPrimaryValues(new String[]{})
            .setSecondaryValues(new String[]{})
            .setSecondaryValue(StringDecoder.decode(new byte[]{}, 4))
            .build();

    /**
     * Unlike primaryConfig, this builder sets no secondary values array, but it adds an extra
     * value and an optional value.
     */
    private static final AppLogConfig fallbackConfig = new AppLogConfig.Builder()
            .setPrimaryValue(StringDecoder.decode(new byte[]{}, 14))
            .setPrimaryValues(new String[]{})
            .setSecondaryValue(ByteStringDecoder.decode(new byte[]{}, 136))
            .setExtraValue(ByteStringDecoder.decode(new byte[]{}, 146))
            .setOptionalValue(StringDecoder.decode(new byte[]{}, 43))
            .build();

    // 无论传入的 index 是什么，始终返回 fallbackConfig
    public static final AppLogConfig getConfig(int index) {
        return fallbackConfig;
    }
}
