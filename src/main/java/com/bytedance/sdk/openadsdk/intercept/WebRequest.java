/*
 * Holds a WebView resource request as a URI, method and header map, which the interceptor reads
 * when it handles and fetches the request. A non-empty second argument replaces the URI and method
 * but keeps the request's headers.
 */
package com.bytedance.sdk.openadsdk.intercept;

import app.shared.text.codec.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;

import java.util.Map;

public class WebRequest {

    /**
     * When the request is null and the string is empty, all three fields stay null, so every
     * getter can return null.
     */
    public WebRequest(WebResourceRequest request, String defMethod) {
        if (request != null) {
            uri = request.getUrl();
            method = request.getMethod();
            headers = request.getRequestHeaders();
        }

        if (!TextUtils.isEmpty(defMethod)) {
            uri = Uri.parse(defMethod);
            method = StringDecoder.decode(new byte[]{}, 221);
        }
    }

    private Uri uri;

    private String method;

    private Map<String, String> headers;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public Uri getUri() {
        return uri;
    }
}
