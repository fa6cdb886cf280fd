/*
 * Classifies link URLs by prefix. isDeepLink and hasValidLink accept either of two prefixes.
 * isSupportedScheme maps each of two other prefixes to an app check through AdUtils.
 */
package com.bytedance.sdk.openadsdk.core.live.guard;

import text.codec.runtime.strings.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.strings.impl.TextDecoder;

public class SchemeChecker {

    public static boolean isDeepLink(AdLinkInfo adLinkInfo) {
        if (adLinkInfo == null) {
            return false;
        }
        String url = adLinkInfo.getUrl();
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return (url.startsWith(StringDecoder.decode(new byte[]{}, 99)) || url.startsWith(TextDecoder.decode(new byte[]{}, 79)));
    }

    /**
     * The first matching prefix decides which name goes to AdUtils.hasSuperUserApp; a null URL or
     * any other prefix gives false.
     */
    public static boolean isSupportedScheme(String url) {
        if (url == null) {
            return false;
        }

        if (url.startsWith(TextDecoder.decode(new byte[]{}, 71))) {
            return AdUtils.hasSuperUserApp(TextDecoder.decode(new byte[]{}, 132));
        }

        if (url.startsWith(StringDecoder.decode(new byte[]{}, 62))) {
            return AdUtils.hasSuperUserApp(StringDecoder.decode(new byte[]{}, 61));
        }
        return false;
    }

    public static boolean hasValidLink(AdModel adModel) {
        if (adModel == null) {
            return false;
        }
        // Null-safe wrapper; isDeepLink itself handles null link info and an empty URL.
        return isDeepLink(adModel.getLinkInfo());
    }
}
