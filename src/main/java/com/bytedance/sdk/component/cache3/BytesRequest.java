/*
 * Downloads a URL's whole response body as a byte array and wraps the status, message, headers,
 * timing and bytes in a DownloadResult, either asynchronously through a DownloadCallback or
 * synchronously as a return value. Both paths build a GET request tagged with getTag(), add one
 * fixed header, apply the inherited headers and send it through the inherited client for the
 * inherited url. If the number of bytes read differs from a non-negative declared content length,
 * the result is replaced by an unsuccessful one that carries no bytes.
 */
package com.bytedance.sdk.component.cache3;

import app.codec.strings.util.decode.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.client.ClientConfig;
import com.bytedance.sdk.component.net.client.HttpRequest;
import com.bytedance.sdk.component.net.client.NetCall;
import com.bytedance.sdk.component.net.client.NetCallback;
import com.bytedance.sdk.component.net.client.NetHeaders;
import com.bytedance.sdk.component.net.client.NetResponse;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.alvotec.text.util.TextDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BytesRequest extends BaseHttpCall {

    public BytesRequest(ClientConfig config) {
        super(config);
    }

    /**
     * Copies the stream into memory until read returns -1, taking up to 8192 bytes per read; a
     * 20000-byte body needs at least three reads (8192, 8192, 3616). The stream is left open, so
     * each caller closes it in its own finally block.
     */
    private static byte[] readBody(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = is.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * Errors thrown while the request is being built are only logged, so the callback hears
     * nothing about them; an empty url is the one setup problem reported through onFailure.
     */
    public void enqueue(final DownloadCallback callback) {
        try {
            final HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.tag(getTag());
            // The header is added on every call, before the url check, so it is added even when
            // the call then fails for an empty url.
            addHeader(TextDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 187));
            if (TextUtils.isEmpty(url)) {
                callback.onFailure(this, new IOException(StringDecoder.decode(new byte[]{}, 132)));
                return;
            }
            builder.url(url);
            applyHeaders(builder);
            final HttpRequest request = builder.get().build();
            client.newCall(request).enqueue(new NetCallback() {
                @Override
                public void onFailure(NetCall call, IOException e) {
                    if (callback != null) {
                        callback.onFailure(BytesRequest.this, e);
                    }
                }

                @Override
                public void onResponse(NetCall call, NetResponse response) throws IOException {
                    if (callback != null) {
                        // This map is handed to the result before it is filled, and it is filled
                        // only on the success path; a non-successful response reports it empty.
                        Map<String, String> headers = new HashMap<>();
                        // A null response makes no callback at all.
                        if (response != null) {
                            DownloadResult result = new DownloadResult(response.isSuccessful(), response.code(),
                                    response.message(), headers, null, response.sentRequestAtMillis(),
                                    response.receivedResponseAtMillis());
                            if (response.isSuccessful()) {
                                InputStream is = null;
                                try {
                                    NetHeaders responseHeaders = response.headers();
                                    if (responseHeaders != null) {
                                        for (int i = 0; i < responseHeaders.size(); i++) {
                                            headers.put(responseHeaders.name(i), responseHeaders.value(i));
                                        }
                                    }
                                    // A negative length means the size is unknown, and the check
                                    // below then accepts whatever was read.
                                    long length = response.body().contentLength();
                                    is = response.body().byteStream();
                                    byte[] bytes = readBody(is);
                                    // Example: a declared length of 1000 with 1000 bytes read
                                    // keeps the bytes; with 900 bytes read the result becomes
                                    // unsuccessful, keeping the response code but carrying a fixed
                                    // message and no bytes.
                                    if (length < 0 || bytes.length == length) {
                                        result.setBytes(bytes);
                                    } else {
                                        result =
                                                new DownloadResult(false, response.code(),
                                                        StringDecoder.decode(new byte[]{}, 250), headers, null,
                                                        response.sentRequestAtMillis(),
                                                        response.receivedResponseAtMillis());
                                    }
                                    callback.onResponse(BytesRequest.this, result);
                                } catch (Throwable e) {
                                    LogUtils2.logThrowable(e);
                                    callback.onFailure(BytesRequest.this, new IOException(e.getMessage()));
                                } finally {
                                    // The stream is closed whether or not reading succeeded, and
                                    // errors from close are ignored.
                                    if (is != null) {
                                        try {
                                            is.close();
                                        } catch (Throwable e) {
                                        }
                                    }
                                }
                            } else {
                                // A non-successful response is still delivered through onResponse,
                                // with no bytes and an empty header map, so callers must check the
                                // success flag.
                                callback.onResponse(BytesRequest.this, result);
                            }
                        }
                    }
                }
            });
        } catch (Throwable e) {
            LogUtils2.logThrowable(e);
        }
    }

    /**
     * Blocks until the response body has been read. It returns a result only for a successful
     * response, and that result has no bytes if the length check fails. It returns null for an
     * empty url, a null or non-successful response, or any thrown error.
     */
    @Override
    public DownloadResult execute() {
        InputStream is = null;
        try {
            HttpRequest.Builder builder = new HttpRequest.Builder();
            builder.tag(getTag());
            addHeader(TextDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 76));
            if (TextUtils.isEmpty(url)) {
                LogUtils2.log(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 83));
                return null;
            }
            builder.url(url);
            applyHeaders(builder);
            HttpRequest request = builder.get().build();
            NetResponse response = client.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                Map<String, String> headers = new HashMap<>();
                NetHeaders responseHeaders = response.headers();
                if (responseHeaders != null) {
                    for (int i = 0; i < responseHeaders.size(); i++) {
                        headers.put(responseHeaders.name(i), responseHeaders.value(i));
                    }
                }
                long contentLength = response.body().contentLength();

                is = response.body().byteStream();
                byte[] bytes = readBody(is);
                // Same length rule as the asynchronous path: a negative declared length accepts
                // any byte count.
                if (contentLength < 0 || bytes.length == contentLength) {
                    DownloadResult result =
                            new DownloadResult(response.isSuccessful(), response.code(), response.message(), headers,
                                    null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                    result.setBytes(bytes);
                    return result;
                } else {
                    return new DownloadResult(false, response.code(), TextDecoder.decode(new byte[]{}, 134), headers,
                            null, response.sentRequestAtMillis(), response.receivedResponseAtMillis());
                }
            }

        } catch (Throwable e) {
            LogUtils2.logThrowable(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                }
            }
        }
        // Reached after an error was logged or when the response was missing or unsuccessful.
        return null;
    }


}
