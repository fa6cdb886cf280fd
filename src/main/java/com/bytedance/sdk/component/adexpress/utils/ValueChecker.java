/*
 * Decides whether a scene id is enabled. The global AdContext switch must be on, and the id must
 * equal one of two fixed decoded values, compared with TextUtils.equals.
 */
package com.bytedance.sdk.component.adexpress.utils;

import app.codec.text.table.strings.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.adexpress.AdContext;

public class ValueChecker {
    public static boolean isEnabledFor(String sceneId) {
        return AdContext.isEnabled() && isMatchingValue(sceneId);
    }

    public static boolean isMatchingValue(String sceneId) {
        return TextUtils.equals(sceneId, com.strings.codec.extra.StringDecoder.decode(new byte[]{}, 146))
                || TextUtils.equals(sceneId, StringDecoder.decode(new byte[]{}, 175));
    }
}
