/*
 * Runs synchronous HTTP calls through one shared OkHttpClient, which uses a 3-second connect
 * timeout, a 6-second read timeout, and DirectDns for name resolution. Each GET or POST helper
 * builds a Request, adds the common SDK headers and then the caller's headers, executes the call,
 * and fills an HttpResponse. Both statusCode and code receive the HTTP status, and the body is
 * decoded by readBody, which handles gzip. Any exception is caught and turned into error fields by
 * handleException, so these helpers return a result rather than throw. downloadUrlToStream is the
 * exception: it throws on failure and streams the body through readBodyToStream with progress
 * callbacks.
 */
package com.kwad.sdk.core.network.http;

import app.codec.runtime.text.strings.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.export.proxy.AdHttpBodyBuilder;
import com.kwad.sdk.export.proxy.AdHttpFormDataBuilder;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ThrowableUtils;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.framework.debug.DebugFlags;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.ConnectionSpec;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public final class OkHttpHelper {

    /**
     * Group 1 of this pattern is parsed as a status code from IOException messages in
     * handleException.
     */
    private static final Pattern statusCodePattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 220), Pattern.CASE_INSENSITIVE);
    /**
     * Charset used by readBody to turn response bytes into text; it is public and mutable, so a
     * change affects every later read.
     */
    public static String charsetName = StringDecoder.decode(new byte[]{}, 158);
    /**
     * Built during class initialization, when the field is still null, so buildClient always
     * creates the client here.
     */
    public static OkHttpClient defaultClient = buildClient();
    /**
     * Created on the first getClient call in debug mode and reused after that; it copies
     * defaultClient's settings at that moment, so later changes to defaultClient are not
     * reflected.
     */
    private static OkHttpClient debugClient = null;

    public static OkHttpClient getClient() {
        if (DebugFlags.isDebug) {
            if (debugClient == null) {
                debugClient = defaultClient.newBuilder().build();
            }
            return debugClient;
        }
        return defaultClient;
    }

    /**
     * Returns the existing client if one is set. If installing DirectDns throws, the error is only
     * logged and the client keeps OkHttp's default DNS.
     */
    private static OkHttpClient buildClient() {
        if (defaultClient == null) {
            OkHttpClient.Builder builder =
                    new OkHttpClient.Builder()
                            .connectTimeout(3000, TimeUnit.MILLISECONDS)
                            .readTimeout(6000, TimeUnit.MILLISECONDS)
                            .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS,
                                    ConnectionSpec.COMPATIBLE_TLS,
                                    ConnectionSpec.CLEARTEXT));
            try {
                builder.dns(new DirectDns());
            } catch (Throwable e) {
                Logger2.printStackTrace(e);
            }
            defaultClient = builder.build();
        }
        return defaultClient;
    }

    /**
     * Uses addHeader, so these values stack with any existing ones. A caller header with the same
     * name replaces them, because addHeaders removes that name first.
     */
    private static void addCommonHeaders(Request.Builder builder) {
        builder.addHeader(StringDecoder.decode(new byte[]{}, 62),
                ConnectionHelper.getUserAgent());
        builder.addHeader(StringDecoder.decode(new byte[]{}, 76),
                ConnectionHelper.getAppVersion());
        builder.addHeader(com.support.text.codec.TextDecoder.decode(new byte[]{}, 44),
                ConnectionHelper.getSdkVersion());
    }

    /**
     * With wantBody false, the body is set to an empty string and the response stream is never
     * read. If the request fails, handleException fills code and body instead.
     */
    public static HttpResponse execute3(String str, @Nullable Map<String, String> httpHeader, boolean wantBody,
            boolean addCommonHeaders) {
        HttpResponse result = new HttpResponse();
        try {

            Request.Builder builder = new Request.Builder().url(str);
            if (addCommonHeaders) {
                addCommonHeaders(builder);
            }
            addHeaders(builder, httpHeader);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();

            result.statusCode = response.code();
            result.code = result.statusCode;

            result.body = wantBody ? readBody(response) : "";

        } catch (Exception e) {
            handleException(result, e);
        }

        return result;
    }

    /**
     * Only values are URL-encoded; keys go to addEncoded unchanged, so they must already be
     * form-encoded. Entries that throw are skipped silently. A null or empty map adds no body, so
     * the request stays a GET.
     */
    private static void addFormBody(Request.Builder builder, Map<String, String> data) {
        FormBody formBody = null;
        if (data != null && !data.isEmpty()) {
            FormBody.Builder formBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (entry != null) {
                    try {
                        // For example, the value "a b" becomes "a+b", and a null value becomes an
                        // empty string through encode.
                        formBuilder.addEncoded(entry.getKey(), encode(entry.getValue()));
                    } catch (Exception ignored) {

                    }
                }
            }
            formBody = formBuilder.build();
        }
        if (builder != null && formBody != null) {
            builder.post(formBody);
        }
    }

    /**
     * Null or empty input, or an unsupported charset, yields an empty string rather than an
     * exception.
     */
    private static String encode(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return URLEncoder.encode(value, com.support.text.codec.TextDecoder.decode(new byte[]{}, 113));
        } catch (UnsupportedEncodingException exception) {
            Logger2.printStackTrace(exception);
            return "";
        }
    }

    /**
     * Equivalent to execute3 with both the body and the common headers enabled.
     */
    public static HttpResponse doGet(String str, @Nullable Map<String, String> httpHeader) {
        return execute3(str, httpHeader, true, true);
    }

    public static HttpResponse doPost(String str, Map<String, String> httpHeader, Map<String, String> data) {
        HttpResponse result = new HttpResponse();

        try {
            Request.Builder builder = new Request.Builder().url(str);
            addCommonHeaders(builder);
            addHeaders(builder, httpHeader);
            // If data is null or empty, no body is attached and the request is sent as a GET.
            addFormBody(builder, data);
            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            result.statusCode = response.code();
            result.code = result.statusCode;

            result.body = readBody(response);

        } catch (Exception e) {
            handleException(result, e);
        }

        return result;
    }

    public static HttpResponse doPost(String str, Map<String, String> httpHeader, JSONObject json) {
        HttpResponse result = new HttpResponse();

        try {

            Request.Builder builder = new Request.Builder().url(str);
            addCommonHeaders(builder);
            addHeaders(builder, httpHeader);
            // A null json makes postJson throw NullPointerException, which is caught below and
            // reported as UNKNOWN_ERROR.
            postJson(builder, json);

            Request request = builder.build();
            Response response = getClient().newCall(request).execute();
            result.statusCode = response.code();
            result.code = result.statusCode;
            result.body = readBody(response);

        } catch (Exception e) {
            handleException(result, e);
        }

        return result;
    }

    /**
     * Unlike the other POST helpers, this one does not add the common headers; only the caller's
     * headers are sent.
     */
    public static HttpResponse doPost(String url, Map<String, String> httpHeader, final AdHttpBodyBuilder bodyBuilder) {
        HttpResponse result = new HttpResponse();
        try {
            final MultipartBody.Builder multipartBuilder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);
            if (bodyBuilder != null) {
                // The bodyBuilder fills the multipart form synchronously through this adapter,
                // forwarding text fields and binary file parts to multipartBuilder.
                bodyBuilder.buildFormData(new AdHttpFormDataBuilder() {
                    @Override
                    public final void addFormDataPart(String key, String value) {
                        multipartBuilder.addFormDataPart(key, value);
                    }

                    @Override
                    public final void addFormDataPart(String key, String filename, String mediaType, byte[] data) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse(mediaType), data);
                        multipartBuilder.addFormDataPart(key, filename, requestBody);
                    }
                });
            }
            // OkHttp rejects a multipart body with no parts, so a null bodyBuilder, or one that
            // adds nothing, ends in handleException with UNKNOWN_ERROR.
            MultipartBody android = multipartBuilder.build();

            Request.Builder b = new Request.Builder().url(url)
                    .post(android);
            addHeaders(b, httpHeader);
            Request request = b.build();
            Call call = getClient().newCall(request);
            Response response = call.execute();
            result.statusCode = response.code();
            result.code = result.statusCode;
            result.body = readBody(response);

        } catch (Exception e) {
            handleException(result, e);
        }
        return result;
    }

    /**
     * The HTTP status is recovered from the message only while statusCode still holds -1, meaning
     * the failure happened before a response code was stored. A failure in readBody keeps the real
     * status. In every case, code is overwritten with an SDK error code, while statusCode keeps
     * any HTTP status.
     */
    private static void handleException(@NonNull HttpResponse result, Exception e) {
        result.exception = e;
        if (result.statusCode == -1 && e instanceof IOException) {
            String msg = e.getMessage();
            Matcher matcher;
            if (msg != null) {
                matcher = statusCodePattern.matcher(msg);
                if (matcher.find()) {
                    String statusCode = matcher.group(1);
                    try {
                        // A match that is not a valid integer leaves statusCode unchanged.
                        result.statusCode = Integer.parseInt(statusCode);
                    } catch (Exception ignored) {

                    }

                }
            }

        }

        // Timeouts report the fixed TIMEOUT message. Every other exception reports the
        // UNKNOWN_ERROR message followed by the full stack trace.
        if (e instanceof SocketTimeoutException) {
            result.code = ErrorCode.TIMEOUT.errorCode;
            result.body = ErrorCode.TIMEOUT.msg;
        } else {
            result.code = ErrorCode.UNKNOWN_ERROR.errorCode;
            result.body = ErrorCode.UNKNOWN_ERROR.msg + StringDecoder.decode(new byte[]{}, 176)
                    + ThrowableUtils.stackTraceOf(e);
        }

        if (DebugFlags.isDebug) {
            Logger2.printStackTraceOnly(e);
        }
    }

    private static void postJson(Request.Builder requestBuilder, JSONObject params) {
        requestBuilder.post(
                RequestBody.create(MediaType.parse(com.support.text.codec.TextDecoder.decode(new byte[]{}, 124)), params.toString()));
    }

    private static void addHeaders(Request.Builder requestBuilder,
            @Nullable Map<String, String> headers) {
        // Each key is removed before it is added, so a caller value replaces any earlier header
        // with that name instead of sitting beside it. Entries that throw, such as a null key or
        // value, are skipped.
        if (requestBuilder != null && headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (entry != null) {
                    try {
                        requestBuilder.removeHeader(entry.getKey());
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    } catch (Exception ignored) {

                    }
                }
            }
        }
    }

    /**
     * readLine drops line terminators, so lines are joined without separators; a body of "a\nb"
     * comes back as "ab". A missing response body throws NullPointerException, which the callers
     * handle.
     */
    private static String readBody(Response response) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();

        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        InputStream originStream = null;

        try {
            originStream = response.body().byteStream();
            inputStream = originStream;

            boolean isGzip = false;
            // The body is wrapped in a GZIPInputStream only when a Content-Encoding value matches
            // the gzip token, compared without regard to case.
            List<String> contentEncodings = response.headers(com.support.text.codec.TextDecoder.decode(new byte[]{19, 124, 16, 105, 4, 84, 50, -76, -47, -45, -126, 116, 88, 123, 119, -121}, 58));
            if (contentEncodings != null) {
                for (String contentEncoding : contentEncodings) {
                    if (com.support.text.codec.TextDecoder.decode(new byte[]{}, 201).equalsIgnoreCase(contentEncoding)) {
                        isGzip = true;
                        break;
                    }
                }
            }
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }

            inputStreamReader = new InputStreamReader(inputStream, charsetName);
            bufferedReader = new BufferedReader(inputStreamReader, 8);

            String temp;
            while ((temp = bufferedReader.readLine()) != null) {
                stringBuilder.append(temp);
            }
        } finally {
            IoUtils.closeQuietly(bufferedReader);
            IoUtils.closeQuietly(inputStreamReader);
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(originStream);
        }
        return stringBuilder.toString();
    }

    /**
     * Returns true only for HTTP 200. Any other status, including partial-content responses,
     * throws FileNotFoundException carrying the URL, and network errors propagate as IOException.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize, boolean useZip,
            @Nullable AdHttpResponseListener callback)
            throws IOException {
        HttpResponse result = new HttpResponse();
        Request.Builder builder = new Request.Builder().url(url);
        Map<String, String> headers = new HashMap();
        headers.put(StringDecoder.decode(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 195));
        // useZip only changes the value sent for a single header; the response is still
        // decompressed by readBodyToStream whenever it is marked as gzip.
        if (useZip) {
            headers.put(StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 177));
        } else {
            headers.put(com.support.text.codec.TextDecoder.decode(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 95));
        }
        headers.put(com.support.text.codec.TextDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 155));
        addCommonHeaders(builder);
        addHeaders(builder, headers);
        Request request = builder.build();
        Response response = getClient().newCall(request).execute();

        result.statusCode = response.code();
        result.code = result.statusCode;
        if (response.code() == 200) {
            readBodyToStream(response, outputStream, maxSize, callback);
            return true;
        } else {
            throw new FileNotFoundException(url);
        }
    }

    /**
     * The listener is told the response has started before the stream is opened, and then receives
     * progress after each chunk, compared against the Content-Length or -1 when that is unknown.
     */
    private static boolean readBodyToStream(Response response, OutputStream outputStream, long maxSize,
            AdHttpResponseListener callback) throws IOException {
        BufferedInputStream bufferedInputStream = null;

        InputStream originStream = null;
        InputStream inputStream = null;

        BufferedOutputStream bufferedOutputStream = null;
        try {
            AdHttpResponseHelper.notifyResponseStart(callback);
            originStream = response.body().byteStream();
            inputStream = originStream;
            boolean isGzip = false;
            List<String> contentEncodings = response.headers(com.support.text.codec.TextDecoder.decode(new byte[]{}, 203));
            long contentLength = parseContentLength(response);
            if (contentEncodings != null) {
                for (String contentEncoding : contentEncodings) {
                    if (com.support.text.codec.TextDecoder.decode(new byte[]{}, 83).equalsIgnoreCase(contentEncoding)) {
                        isGzip = true;
                        break;
                    }
                }
            }

            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }
            bufferedInputStream = new BufferedInputStream(inputStream);
            long total = 0;
            byte[] buffer = new byte[1024];

            int len;
            // A positive maxSize only reads (without writing) until that many bytes are seen,
            // zero reads nothing, and a negative maxSize copies the whole body to outputStream.
            if (maxSize > 0) {
                // Nothing is written to outputStream in this branch. For example, with maxSize
                // 1500, the first read brings total to 1024 and the second to 2048, which exceeds
                // the limit and returns.
                while ((len = bufferedInputStream.read(buffer)) != -1) {
                    total += len;
                    AdHttpResponseHelper.notifyResponseProgress(callback, total, contentLength);
                    if (total > maxSize) {
                        return true;
                    }
                }
                return true;
            } else if (maxSize == 0) {
                return true;
            }

            if (outputStream != null) {
                bufferedOutputStream = new BufferedOutputStream(outputStream);
            }
            // A progress callback that returns true stops the copy early, and the method still
            // reports true.
            while (true) {
                len = bufferedInputStream.read(buffer);
                if (len == -1) {
                    break;
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.write(buffer, 0, len);
                }
                total += len;
                if (AdHttpResponseHelper.notifyResponseProgress(callback, total, contentLength)) {
                    break;
                }
            }

            // The buffered data is flushed here so the last partial chunk reaches outputStream.
            // Closing the BufferedOutputStream below also closes the caller's outputStream.
            if (bufferedOutputStream != null) {
                bufferedOutputStream.flush();
            }
        } finally {
            IoUtils.closeQuietly(bufferedInputStream);
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(inputStream);
            IoUtils.closeQuietly(originStream);
        }

        return true;
    }

    /**
     * A missing header makes parseLong receive null and throw, so the result is -1; a non-numeric
     * header value also gives -1.
     */
    private static long parseContentLength(Response response) {
        String ContentLength = response.header(com.support.text.codec.TextDecoder.decode(new byte[]{}, 249));
        long length = -1;
        try {
            length = Long.parseLong(ContentLength);
        } catch (Throwable ignored) {
            // ignored
        }
        return length;
    }
}
