/*
 * Signs a request: builds a source string from the URL path, its query parameters in sorted order
 * and a key, passes it with the SDK context to KWEGIDDFP.doSign, and puts the result into the
 * given map under a fixed name.
 */
package com.kwad.sdk.core.crypto;

import app.runtime.codec.strings.table.StringDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.support.text.codec.TextDecoder;
import com.yxcorp.kuaishou.addfp.KWEGIDDFP;

import java.util.Arrays;
import java.util.Map;

public final class RequestSigner {
    // The string to sign is built from the URL path, its sorted query parameters and the key.
    private static String buildSignSource(String url, String key) {
        Uri uri = Uri.parse(url);

        StringBuilder sb = new StringBuilder();
        sb.append(uri.getPath());
        sb.append(StringDecoder.decode(new byte[]{}, 136));
        sb.append(sortQuery(uri.getQuery()));
        return AppUtils.appendDecodedStrBuild(new byte[]{}, 156, sb, key);
    }

    public static void addSignature(String url, Map<String, String> headers, String key) {
        // The entry is added even when signing fails, in which case its value is an empty string.
        String signature = signWithSdk(buildSignSource(url, key));
        headers.put(StringDecoder.decode(new byte[]{}, 213), signature);
    }

    private static String emptyIfNull(String str) {
        return str == null ? "" : str;
    }

    /**
     * Sorts the split parameters as whole strings, so the signature does not depend on their order
     * in the URL; for example, b=2 and a=1 become a=1 then b=2 before rejoining. A null or empty
     * query gives an empty string.
     */
    private static String sortQuery(String query) {
        if (TextUtils.isEmpty(query)) {
            return emptyIfNull(query);
        }
        String[] params = query.split(StringDecoder.decode(new byte[]{}, 139));
        Arrays.sort(params);
        return TextUtils.join(
                TextDecoder.decode(new byte[]{112}, 51),
                params
        );
    }

    private static String signWithSdk(String src) {
        Context context = ServiceProvider.get(ConfigService.class).getContext();
        // Returns an empty string when there is no context, when the source is empty, when doSign
        // throws (the throwable is reported), or when doSign returns null.
        if (context != null && !TextUtils.isEmpty(src)) {
            String sign;
            try {
                sign = KWEGIDDFP.doSign(context, src);
            } catch (Throwable throwable) {
                ServiceProvider.reportSdkCaughtException(throwable);
                return "";
            }
            if (sign == null) {
                return "";
            } else {
                return sign;
            }
        }
        return "";
    }
}
