/*
 * Adapts a completed HttpURLConnection to the library's Response type, reading status, message and
 * headers from the connection on each call rather than copying them. The protocol is always
 * reported as HTTP/1.1. The timestamps and the event tracker are public fields that
 * RealCall.getResponse fills in after construction. body and close each build a fresh
 * HttpResponseBody over the same connection.
 */
package com.bytedance.sdk.component.net.call.impl;

import android.text.TextUtils;

import com.bytedance.sdk.component.module.network.CallEventTracker;
import com.bytedance.sdk.component.net.core.Handshake;
import com.bytedance.sdk.component.net.core.Headers;
import com.bytedance.sdk.component.net.core.Protocol;
import com.bytedance.sdk.component.net.core.Request;
import com.bytedance.sdk.component.net.core.Response;
import com.bytedance.sdk.component.net.core.ResponseBody;
import com.textcodec.runtime.shared.TextDecoder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 最后的访问响应
 */
public class HttpConnectionResponse extends Response {

    public HttpURLConnection connection;
    public Request request = null;
    public long receivedAtMillis;
    public long sentAtMillis;

    public HttpConnectionResponse(HttpURLConnection connection, Request request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public Protocol protocol() {
        return Protocol.HTTP_1_1;
    }

    @Override
    public int code() {
        try {
            // getResponseCode waits for the status line; any exception is mapped to -1, which
            // makes isSuccessful return false.
            return connection.getResponseCode();
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String message() throws IOException {

        return connection.getResponseMessage();
    }

    @Override
    public boolean isSuccessful() {
        // Success means a status from 200 through 299, so 200 and 299 pass and 300 does not.
        return (code() >= 200 && code() < 300);
    }

    @Override
    public long getSentAtMillis() {
        return sentAtMillis;
    }

    @Override
    public long getReceivedAtMillis() {
        return receivedAtMillis;
    }

    @Override
    public Headers headers() {
        // Headers receives a flat name, value, name, value array; a header with three values
        // yields three pairs.
        List<String> list = new ArrayList<>();

        for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            for (String v : entry.getValue()) {
                // 206 响应时跳过该响应头
                if (TextDecoder.decodeText(new byte[]{},239).equalsIgnoreCase(entry.getKey()) && code() == 206) {
                    continue;
                }
                list.add(entry.getKey());
                list.add(v);
            }
        }

        return new Headers(list.toArray(new String[list.size()]));
    }

    @Override
    public ResponseBody body() {
        try {
            // A new body is built on every call and opens the connection's input stream.
            // HttpURLConnection throws on that stream for error statuses, and that case returns
            // null.
            return new HttpResponseBody(connection);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String header(String name) {
        return connection.getHeaderField(name);
    }

    @Override
    public String headerOrDefault(String name, String defaultVal) {
        // An empty header value counts as missing and falls back to defaultVal.
        if (!TextUtils.isEmpty(header(name))) {
            return header(name);
        }
        return defaultVal;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public void close() {
        try{
            // Builds a fresh body only to close it, which closes the input stream and disconnects.
            // When body returns null, the resulting exception is caught.
            this.body().close();
        }catch (Exception e){

        }
    }

    public CallEventTracker eventListener = null;

    @Override
    public Handshake handshake() {
        // The tracker is null unless getResponse set it, in which case the Handshake gets null.
        return new Handshake(eventListener);
    }
}
