// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.device2.UrlParamUtils, which this repository lacks: reads a url's
// query parameters and writes a url with the given ones (only the members its callers use).
package com.bytedance.sdk.openadsdk.core.device2;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class UrlParamUtils {
    public static java.util.Map parseParams(String p0) {
        Map<String, String> params = new LinkedHashMap<>();
        if (p0 == null) return params;
        Uri uri = Uri.parse(p0);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
        }
        return params;
    }
    public static String buildParamUrl(String p0, java.util.Map p1) {
        if (p0 == null) return null;
        Uri.Builder builder = Uri.parse(p0).buildUpon().clearQuery();
        if (p1 != null) {
            for (Object entry : p1.entrySet()) {
                Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
                builder.appendQueryParameter(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        return builder.build().toString();
    }
}
