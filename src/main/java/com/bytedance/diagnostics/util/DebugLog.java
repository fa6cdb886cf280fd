/*
 * Three logging helpers that pass a fixed decoded tag and text to methods of n, but only while
 * CacheManager's config reports debug mode; otherwise nothing is logged.
 */
package com.bytedance.diagnostics.util;

import app.text.codec.extra.strings.SecondaryStringDecoder;

import com.bytedance.cache.CacheManager;
import com.bytedance.sdk.component.utils.n;
import com.text.codec.main.StringDecoder;

/**
 * Debug logging
 */
public final class DebugLog {

    public static void logException(Throwable e) {
        // getConfig() is read on every call and must not be null, or logging itself throws.
        if (CacheManager.getConfig().isDebug()) {
            n.s(SecondaryStringDecoder.decode(new byte[]{}, 153), SecondaryStringDecoder.decode(new byte[]{}, 27), e);
        }
    }

    public static void logMessage(String message) {
        if (CacheManager.getConfig().isDebug()) {
            n.vf(StringDecoder.decode(new byte[]{}, 17), message);
        }
    }

    public static void logError(Throwable e) {
        if (CacheManager.getConfig().isDebug()) {
            n.m(StringDecoder.decode(new byte[]{}, 214), SecondaryStringDecoder.decode(new byte[]{}, 29), e);
        }
    }

}
