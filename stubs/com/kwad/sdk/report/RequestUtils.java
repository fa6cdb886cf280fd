// Stand-in for the SDK class com.kwad.sdk.report.RequestUtils, which this repository lacks: encodes a report body; sends nothing (no stand-in reaches the network).
package com.kwad.sdk.report;

import java.util.Map;

public class RequestUtils {
    public static String encode(String body) {
        return body == null ? "" : android.util.Base64.encodeToString(body.getBytes(), android.util.Base64.NO_WRAP);
    }

    public static void send(String url, Map<String, String> headers, String body) {
    }
}
