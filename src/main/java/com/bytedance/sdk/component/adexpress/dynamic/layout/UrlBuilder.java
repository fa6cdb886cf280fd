/*
 * Prefixes a non-empty input with a constant and appends a further constant through AppUtils
 * unless a marker string occurs above index 0; null or empty input is returned unchanged.
 */
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import android.text.TextUtils;

import app.util3.AppUtils;
import textcodec.decoding.plain.core.impl.TextDecoder;

import com.strings.codec.runtime.StringDecoder;

public class UrlBuilder {
    public static String buildUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 129));
        if (str.indexOf(TextDecoder.decode(new byte[]{}, 18)) > 0) {
            return sb.append(str).toString();
        }
        StringBuilder sbA = sb.append(str);
        return AppUtils.buildDecodedText(new byte[]{}, 201, sbA);
    }
}
