/*
 * Sends batches of cached report payloads to the report URL over HTTP and counts failures. upload
 * wraps the list and a timestamp in the base JSON from DeviceInfoProvider. prepareBody either
 * keeps that JSON as plain text or wraps it through buildPayload, and post writes the result and
 * reads the response. The callback's onSuccess is called only when the response JSON carries a
 * result of 1. Every other outcome (a non-200 code, an empty body, another result or an exception)
 * increments failureCount, which returns to 0 only after a success; once the count exceeds 10,
 * upload stops posting.
 */
package com.kwad.sdk.report;

import app.codec.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.support.strings.codec.TextDecoder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONObject;

/**
 * 上报上传器
 */
public class ActionUploader {

    /**
     * 上报失败次数
     */
    private static int failureCount;

    /**
     * Does nothing if either argument is null; each entry becomes a request property, replacing
     * any property of the same name that was set earlier.
     */
    private static void applyHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers != null && conn != null) {
            Iterator iter = headers.entrySet().iterator();

            while (iter.hasNext()) {
                Entry entry = (Entry) iter.next();
                conn.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }

        }
    }

    /**
     * Builds an envelope from the SDK version, the app id and the encoded original body, sends
     * that envelope through RequestUtils.send to the report URL, and then returns the same
     * envelope as a string.
     */
    private static String buildPayload(Map<String, String> headers, String body) {
        DeviceInfoProvider deviceInfo = ReportManager.getInstance().getDeviceInfo();
        JSONObject payload = new JSONObject();
        JsonUtils.putValue(payload, StringDecoder.decode(new byte[]{}, 14), deviceInfo.getSdkVersion());
        JsonUtils.putValue(payload, TextDecoder.decode(new byte[]{}, 108), deviceInfo.getAppId());
        JsonUtils.putValue(payload, StringDecoder.decode(new byte[]{}, 119), RequestUtils.encode(body));
        RequestUtils.send(deviceInfo.getReportUrl(), headers, payload.toString());
        return payload.toString();
    }

    /**
     * 发送
     *
     * @param actionList 上报事件列表
     * @param callback   上报回调
     */
    @WorkerThread
    public static void upload(final List<ReportPayload> actionList, UploadCallback callback) {
        // With more than 10 failures recorded, the batch is only logged; the callback never runs,
        // so the cache keeps the entries.
        if (failureCount > 10) {
            ReportUtils.logDebug(TextDecoder.decode(new byte[]{}, 166),
                    StringDecoder.decode(new byte[]{}, 244));
        } else {
            DeviceInfoProvider info = ReportManager.getInstance().getDeviceInfo();
            Map<String, String> headers = info.getRequestHeader();
            JSONObject postBody = info.createBaseJson();
            // The whole payload list goes under one key and the send time in milliseconds under
            // another.
            JsonUtils.putValue(postBody, StringDecoder.decode(new byte[]{}, 216), actionList);
            JsonUtils.putValue(postBody, StringDecoder.decode(new byte[]{}, 122), System.currentTimeMillis());
            String bodyStr = prepareBody(headers, postBody);
            post(info.getReportUrl(), headers, bodyStr, callback);
        }
    }

    /**
     * When shouldSkipEncode is true, the plain JSON text is posted; otherwise the body is the
     * envelope from buildPayload.
     */
    private static String prepareBody(Map<String, String> headers, JSONObject body) {
        return ReportManager.getInstance().getDeviceInfo().shouldSkipEncode() ? body.toString()
                : buildPayload(headers, body.toString());
    }

    private static void post(String urlStr, Map<String, String> headers, String bodyStr, UploadCallback callback) {
        HttpURLConnection conn = null;
        OutputStream out = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setRequestMethod(StringDecoder.decode(new byte[]{}, 21));
            conn.setRequestProperty(StringDecoder.decode(new byte[]{}, 131),
                    StringDecoder.decode(new byte[]{}, 230));
            // The connect timeout is 10 seconds and the read timeout 30 seconds; a timeout throws
            // and is counted as a failure in the catch below.
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(30 * 1000);
            conn.setUseCaches(false);

            // Applied after the fixed header, so a caller header with the same name overrides it.
            applyHeaders(conn, headers);
            conn.connect();

            // An empty body skips writing, but the response is still read and judged as usual.
            if (!TextUtils.isEmpty(bodyStr)) {
                out = conn.getOutputStream();
                // getBytes with no argument encodes with the platform's default charset.
                out.write(bodyStr.getBytes());
                out.flush();
            }

            int code = conn.getResponseCode();
            // Only 200 is accepted; for example, 204 or 500 falls to the else branch and counts as
            // a failure.
            if (code == 200) {
                InputStream in = conn.getInputStream();
                String body = readStreamSafely(in);
                new StringBuilder(TextDecoder.decode(new byte[]{}, 255)).append(body);
                ReportUtils.onDropped();

                if (!TextUtils.isEmpty(body)) {
                    JSONObject bodyObj = new JSONObject(body);
                    // optInt yields 0 when the key is missing or not numeric, so such a response
                    // counts as a failure.
                    int result = bodyObj.optInt(TextDecoder.decode(new byte[]{}, 97));
                    if (result == 1) {
                        failureCount = 0;
                        callback.onSuccess();
                    } else {
                        failureCount++;
                        new StringBuilder(TextDecoder.decode(new byte[]{}, 235)).append(result);
                        ReportUtils.onDropped();
                    }
                } else {
                    failureCount++;
                    ReportUtils.onDropped();
                }

            } else {
                failureCount++;
                new StringBuilder(TextDecoder.decode(new byte[]{}, 27)).append(code);
                ReportUtils.onDropped();
            }
        } catch (Exception e) {
            failureCount++;
            ReportUtils.onError();
        } finally {
            // Runs on every path; the connection is released and the output stream, if one was
            // opened, is closed.
            ReportUtils.disconnectQuietly(conn);
            ReportUtils.closeQuietly(out);
        }
    }

    /**
     * Wraps the stream in a reader with a 1024-character buffer; both readers are closed even if
     * reading throws.
     */
    private static String readFully(InputStream in) throws IOException {
        InputStreamReader streamReader = null;
        BufferedReader bufferedReader = null;
        try {
            streamReader = new InputStreamReader(in);
            bufferedReader = new BufferedReader(streamReader, 1024);
            return readAll(bufferedReader);
        } finally {
            ReportUtils.closeQuietly(bufferedReader);
            ReportUtils.closeQuietly(streamReader);
        }
    }

    /**
     * Reads 1024-character chunks until read returns -1, appending each count of characters, then
     * returns everything collected.
     */
    private static String readAll(Reader rd) throws IOException {
        StringWriter sw = new StringWriter();

        String text;
        try {
            sw = new StringWriter();
            char[] buf = new char[1024];

            while (true) {
                int count = rd.read(buf);
                if (count == -1) {
                    text = sw.toString();
                    break;
                }
                sw.write(buf, 0, count);
            }
        } finally {
            ReportUtils.closeQuietly(rd);
            ReportUtils.closeQuietly(sw);
        }

        return text;
    }

    /**
     * Returns null on an IOException, which post's isEmpty check treats as an empty body and
     * counts as a failure; the stream is closed in every case.
     */
    private static String readStreamSafely(InputStream in) {
        String content;
        try {
            content = readFully(in);
        } catch (IOException e) {
            ReportUtils.onError();
            String result = null;
            return result;
        } finally {
            ReportUtils.closeQuietly(in);
        }

        return content;
    }

    /**
     * 上报回调
     */
    public interface UploadCallback {
        /**
         * Called only on a result of 1, on the thread that ran upload.
         */
        void onSuccess();
    }
}
