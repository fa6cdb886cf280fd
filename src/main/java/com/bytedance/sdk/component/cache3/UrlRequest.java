/*
 * Sends a GET request and returns the response body as a string inside a DownloadResult, either
 * through a DownloadCallback or as a return value, for successful and unsuccessful responses
 * alike. Unless rawUrl is set, the URL is rebuilt from the scheme, host and encoded path of url,
 * plus query parameters from putParam merged with those already in the URL, with each key and
 * value URL-encoded. Requests carry the options field, which starts as the no-cache preset, along
 * with the inherited headers and getTag(). The query map is an instance field, so parameters added
 * by putParam, or taken from the URL, stay in it for later calls.
 */
package com.bytedance.sdk.component.cache3;

import app.codec.strings.util.decode.StringDecoder;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.client.AnimationConfig;
import com.bytedance.sdk.component.net.client.ClientConfig;
import com.bytedance.sdk.component.net.client.HttpRequest;
import com.bytedance.sdk.component.net.client.HttpUrl;
import com.bytedance.sdk.component.net.client.NetCall;
import com.bytedance.sdk.component.net.client.NetCallback;
import com.bytedance.sdk.component.net.client.NetHeaders;
import com.bytedance.sdk.component.net.client.NetResponse;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.request.log.RequestLogger;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.alvotec.text.util.TextDecoder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UrlRequest extends BaseHttpCall {

    /**
     * Two preset request options: one built with noCache() and one with the builder's defaults.
     */
    public static final AnimationConfig noCacheOptions = new AnimationConfig.AnimationItem().noCache().build();
    public static final AnimationConfig defaultOptions = new AnimationConfig.AnimationItem().build();
    private AnimationConfig options = noCacheOptions;

    public UrlRequest(ClientConfig config) {
        super(config);
    }

    /**
     * When true, url is sent unchanged and queryParams is ignored.
     */
    private boolean rawUrl = false;

    /**
     * Collects explicit parameters and, during each rebuild, the URL's own parameters; it is never
     * cleared.
     */
    private Map<String, String> queryParams = new HashMap<>();

    /**
     * A null key is logged and dropped; a null value is kept and later sent as an empty string.
     */
    public void putParam(String k, String v) {
        if (k == null) {
            RequestLogger.log(TextDecoder.decode(new byte[]{}, 219), TextDecoder.decode(new byte[]{}, 247));
            return;
        }
        queryParams.put(k, v);
    }

    public void enqueue(final DownloadCallback callback) {
        try {
            final HttpRequest.Builder builder = new HttpRequest.Builder();
            if (rawUrl) {
                builder.url(url);
            } else {
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                // url.toString() throws on a null url, and the catch block below handles that as a
                // failure.
                Uri rawUri = Uri.parse(url.toString());
                urlBuilder.scheme(rawUri.getScheme());
                urlBuilder.host(rawUri.getHost());
                String path = rawUri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    // If the encoded path starts with the decoded prefix, its first character is
                    // dropped before the path is given to the URL builder.
                    urlBuilder.path(path.startsWith(TextDecoder.decode(new byte[]{}, 186)) ? path.substring(1) : path);
                }
                // Query parameters already in the URL are merged into the explicit ones
                Set<String> rawKeys = rawUri.getQueryParameterNames();
                // URL parameters are added after the explicit ones, so they win on a shared key:
                // putParam("k","1") with a url ending in "?k=2" sends k=2. For a repeated key,
                // getQueryParameter returns only the first value.
                if (rawKeys != null && rawKeys.size() > 0) {
                    for (String key : rawKeys) {
                        queryParams.put(key, rawUri.getQueryParameter(key));
                    }
                }
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue();
                    // Null or empty keys are skipped, so their values are never sent.
                    if (!TextUtils.isEmpty(k)) {
                        // URLEncoder turns spaces into '+' and escapes reserved characters in the
                        // named charset; an unsupported charset name throws and ends in the catch
                        // block.
                        k = java.net.URLEncoder.encode(k, StringDecoder.decode(new byte[]{}, 91));
                        v = java.net.URLEncoder.encode(v == null ? "" : v, TextDecoder.decode(new byte[]{}, 43));
                        urlBuilder.addQueryParameter(k, v);
                    }
                }
                builder.url(urlBuilder.build());
            }
            applyHeaders(builder);
            builder.options(options);
            builder.tag(getTag());
            final HttpRequest request = builder.get().build();
            client.newCall(request).enqueue(new NetCallback() {
                @Override
                public void onFailure(NetCall call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(UrlRequest.this, e);
                    }
                }

                @Override
                public void onResponse(NetCall call, NetResponse response) throws IOException {
                    // A null callback means the response is never read.
                    if (callback != null) {
                        Map<String, String> headers = new HashMap<>();
                        if (response != null) {
                            NetHeaders responseHeaders = response.headers();
                            if (responseHeaders != null) {
                                for (int i = 0; i < responseHeaders.size(); i++) {
                                    headers.put(responseHeaders.name(i), responseHeaders.value(i));
                                }
                            }
                            NetResponse.Body body = response.body();
                            // Reads the whole body as a string; a null body gives an empty string.
                            String content = body == null ? "" : body.string();
                            DownloadResult result = new DownloadResult(response.isSuccessful(), response.code(),
                                    response.message(), headers, content, response.sentRequestAtMillis(),
                                    response.receivedResponseAtMillis());
                            // Delivered whatever the status, so the caller reads the success flag
                            // and code from the result.
                            callback.onResponse(UrlRequest.this, result);
                        }
                    }
                }
            });
        } catch (Throwable e) {
            // Build errors are logged only when debug logging is on, but they are always passed to
            // a non-null callback as an IOException with the same message.
            if (RequestLogger.isDebug()) {
                LogUtils2.logThrowable(e);
            }
            if (callback != null) {
                callback.onFailure(this, new IOException(e.getMessage()));
            }
        }
    }

    /**
     * Blocks for the response and returns a result for any non-null response, whether or not it
     * succeeded. It returns null for a null response or for any error, which is logged.
     */
    @Override
    public DownloadResult execute() {
        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            if (rawUrl) {
                builder.url(url);
            } else {
                HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
                Uri rawUri = Uri.parse(url.toString());
                urlBuilder.scheme(rawUri.getScheme());
                urlBuilder.host(rawUri.getHost());
                String path = rawUri.getEncodedPath();
                if (!TextUtils.isEmpty(path)) {
                    urlBuilder.path(path.startsWith(StringDecoder.decode(new byte[]{}, 134)) ? path.substring(1) : path);
                }
                // Same merge rule as enqueue: the URL's own parameters overwrite explicit ones
                // with the same key.
                Set<String> rawKeys = rawUri.getQueryParameterNames();
                if (rawKeys != null && rawKeys.size() > 0) {
                    for (String key : rawKeys) {
                        queryParams.put(key, rawUri.getQueryParameter(key));
                    }
                }
                for (Map.Entry<String, String> entry : queryParams.entrySet()) {
                    String k = entry.getKey();
                    String v = entry.getValue();
                    if (!TextUtils.isEmpty(k)) {
                        k = java.net.URLEncoder.encode(k, StringDecoder.decode(new byte[]{}, 207));
                        v = java.net.URLEncoder.encode(v == null ? "" : v, StringDecoder.decode(new byte[]{}, 25));
                        urlBuilder.addQueryParameter(k, v);
                    }
                }
                builder.url(urlBuilder.build());
            }
            applyHeaders(builder);
            builder.options(options);
            builder.tag(getTag());
            HttpRequest request = builder.get().build();
            NetResponse response = client.newCall(request).execute();
            if (response != null) {
                Map<String, String> headers = new HashMap<>();
                NetHeaders responseHeaders = response.headers();
                if (responseHeaders != null) {
                    for (int i = 0; i < responseHeaders.size(); i++) {
                        headers.put(responseHeaders.name(i), responseHeaders.value(i));
                    }
                }
                NetResponse.Body body = response.body();
                // An empty string stands in for a missing body, so a null content value never
                // reaches the result.
                String content = body == null ? "" : body.string();
                DownloadResult result =
                        new DownloadResult(response.isSuccessful(), response.code(), response.message(), headers,
                                content, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                return result;
            }
            return null;
        } catch (Throwable e) {
            LogUtils2.logThrowable(e);
        }
        // Only reached after an error has been logged.
        return null;
    }


}
