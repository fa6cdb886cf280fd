package com.bytedance.sdk.openadsdk.core.live;

import android.net.Uri;
import android.text.TextUtils;

import java.util.Map;

/**
 * Query parameters of a live room's link.
 */
public class LiveUrlUtils {

    /** The link with each non-empty parameter appended to its query. */
    public static Uri appendParams(Uri uri, Map<String, String> params) {
        if (uri == null || params == null || params.isEmpty()) {
            return uri;
        }
        Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /** One query parameter of the link, or "" when it has none. */
    public static String getQueryParam(Uri uri, String name) {
        if (uri == null || TextUtils.isEmpty(name)) {
            return "";
        }
        try {
            String value = uri.getQueryParameter(name);
            return value == null ? "" : value;
        } catch (Throwable e) {
            return "";
        }
    }
}
