/*
 * Holds six public per-format switches that callers set directly. toString labels each value and
 * hands the builder, the last flag and a closing brace to AppUtils to finish the text.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.lib.codec.core.text.StringDecoder;

import app.util3.AppUtils;

import com.guard.strings.codec.TextDecoder;

public class PermissionFlags {

    /**
     * Every switch starts true, so a fresh instance allows all six formats until a caller clears
     * one.
     */
    public boolean allowBanner = true;
    public boolean allowVideo = true;
    public boolean allowInterstitial = true;
    public boolean allowNative = true;
    public boolean allowSplash = true;
    public boolean allowReward = true;

    @Override
    public String toString() {
        return AppUtils.appendBoolCharBuild(new StringBuilder(StringDecoder.decode(new byte[]{}, 114))
                        .append(allowBanner).append(TextDecoder.decode(new byte[]{}, 190)).append(allowVideo)
                        .append(TextDecoder.decode(new byte[]{}, 231)).append(allowInterstitial)
                        .append(StringDecoder.decode(new byte[]{}, 81)).append(allowNative)
                        .append(TextDecoder.decode(new byte[]{}, 46)).append(allowSplash)
                        .append(StringDecoder.decode(new byte[]{}, 29)), allowReward, '}');
    }
}
