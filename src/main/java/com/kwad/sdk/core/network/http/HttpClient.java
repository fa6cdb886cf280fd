/*
 * Performs blocking HTTP requests over HttpURLConnection and turns each outcome into an
 * HttpResponse. doGet goes through request, both doPost overloads build a body string for
 * requestWithBody, and exceptions on those paths are folded into the response by handleError
 * instead of being thrown. downloadUrlToStream streams a body in 1024-byte chunks, reports
 * progress to an AdHttpResponseListener and lets IOException reach the caller.
 */
package com.kwad.sdk.core.network.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util3.AppUtils;
import app.util.codec.text.strings.StringDecoder;

import com.kwad.framework.flags.DebugFlags;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ConnectionHelper;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.HttpResponse;
import com.kwad.sdk.core.network.NetworkWrapper;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.crash.utils.StreamUtils;
import com.kwad.sdk.export.proxy.AdHttpResponseHelper;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.utils.ExceptionUtils;
import com.text.crypt.strings.TextDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class HttpClient {
    /**
     * Returns the first value, parsed as a long, of the header whose lower-cased name equals the
     * decoded key; returns -1 when no such header exists or no matching value parses, and the
     * progress callbacks then receive that -1 as the total.
     */
    private static long getContentLength(HttpURLConnection connection) {
        final String targetKey = TextDecoder.decrypt(new byte[]{}, 57);
        for (final Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
            final String key = entry.getKey();
            // HttpURLConnection reports the status line under a null key, so the null check must
            // come before toLowerCase.
            if (key != null && targetKey.equals(key.toLowerCase())) {
                try {
                    // A non-numeric value is swallowed and the scan continues with the remaining
                    // entries.
                    return Long.parseLong(entry.getValue().get(0));
                } catch (final Throwable ignored) {
                    // no-op
                }
            }
        }
        return -1L;
    }

    public static HttpResponse doGet(final String url, final Map<String, String> headers) {
        return request(url, headers, true, true);
    }

    /**
     * Always fills responseCode and code from the status before reading anything. With
     * isReadResponse false the body is the empty string, and on any exception handleError
     * overwrites code and body; the result itself is never null.
     */
    public static HttpResponse request(String url, Map<String, String> headers,
                                       boolean isReadResponse, boolean needHelper) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        final HttpResponse result = new HttpResponse();
        try {
            final URL urlWrapper = new URL(url);
            connection = (HttpURLConnection) urlWrapper.openConnection();
            NetworkWrapper.wrapHttpURLConnection(connection);
            // Caller headers are applied before the fixed property below, so a caller header with
            // the same name is replaced by it.
            applyHeaders(connection, headers);
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 3));
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 116),
                    StringDecoder.decode(new byte[]{
                    }, 42));
            if (needHelper) {
                ConnectionHelper.prepare(connection);
            }
            // getResponseCode sends the request, so connection failures and timeouts surface here.
            final int currentResponseCode = connection.getResponseCode();
            result.responseCode = currentResponseCode;
            result.code = currentResponseCode;
            final StringBuilder builder = new StringBuilder();
            if (isReadResponse) {
                // For error statuses HttpURLConnection throws here; handleError then keeps the
                // status, e.g. 404, in responseCode while code becomes the unknown error code.
                inputStream = connection.getInputStream();
                final byte[] buffer = new byte[1024];
                while (true) {
                    final int len = inputStream.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    builder.append(new String(buffer, 0, len));
                }
            }
            result.body = builder.toString();
        } catch (final Exception fetchException) {
            handleError(result, fetchException);
        } finally {
            IoUtils.disconnectQuietly(connection);
            IoUtils.closeQuietly(inputStream);
        }
        return result;
    }

    /**
     * URL-encodes a value with the decoded charset name; null or empty input and an unsupported
     * charset both yield the empty string.
     */
    private static String encode(final String param) {
        if (TextUtils.isEmpty(param)) {
            return "";
        }
        try {
            return URLEncoder.encode(param, StringDecoder.decode(new byte[]{
            }, 208));
        } catch (final UnsupportedEncodingException e) {
            Logger2.printStackTrace(e);
        }
        return "";
    }

    /**
     * Each entry becomes its unencoded key, a decoded infix with the encoded value, then a decoded
     * separator. A null map sends no body, and an empty map gives the empty string, which
     * requestWithBody also skips writing.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, Map<String, String> params) {
        String paramsStr = null;
        if (params != null) {
            final StringBuilder builder = new StringBuilder();
            for (final Map.Entry<String, String> entry : params.entrySet()) {
                final String encode = encode(entry.getValue());
                builder.append(entry.getKey());
                AppUtils.appendDecoded(new byte[]{}, 160, builder, encode);
                builder.append(TextDecoder.decrypt(new byte[]{
                }, 58));
            }
            // drop the trailing separator
            paramsStr = builder.length() > 0 ? builder.substring(0, builder.length() - 1) : "";
        }
        return requestWithBody(url, headers, paramsStr, false);
    }

    /**
     * maxSize picks the mode. Positive: chunks are counted and reported but not written, and
     * reading stops once the count exceeds maxSize, e.g. 2000 stops after the second read at 2048.
     * Negative: every chunk is written and the listener can end the copy. Zero: no body bytes are
     * read. Returns true whenever no exception is thrown.
     */
    public static boolean downloadUrlToStream(String url, OutputStream outputStream, long maxSize,
                                              boolean disablePartialDownload, AdHttpResponseListener listener)
            throws IOException {
        HttpURLConnection connection = null;
        BufferedInputStream bufferedInputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            NetworkWrapper.wrapHttpURLConnection(connection);
            // Start fires before any network activity, while notifyResponseEnd fires only if the
            // copy finishes without an exception.
            AdHttpResponseHelper.notifyResponseStart(listener);
            connection.setRequestProperty(TextDecoder.decrypt(new byte[]{}, 12),
                    StringDecoder.decode(new byte[]{}, 101));
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(120000);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            if (disablePartialDownload) {
                connection.setRequestProperty(TextDecoder.decrypt(new byte[]{}, 236),
                        StringDecoder.decode(new byte[]{}, 22));
            } else {
                connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 205),
                        StringDecoder.decode(new byte[]{}, 87));
            }
            connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 8),
                    StringDecoder.decode(new byte[]{}, 238));
            ConnectionHelper.prepare(connection);
            // Reading header fields sends the request, so prepare and every request property must
            // be set before this line.
            final long length = getContentLength(connection);
            bufferedInputStream = new BufferedInputStream(connection.getInputStream());
            final byte[] buffer = new byte[1024];
            long downloadedBytes = 0;
            // a positive limit only reads up to the limit, a negative one copies the whole body
            if (maxSize > 0) {
                while (true) {
                    final int len = bufferedInputStream.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    downloadedBytes += len;
                    AdHttpResponseHelper.notifyResponseProgress(listener, downloadedBytes, length);
                    if (downloadedBytes > maxSize) {
                        break;
                    }
                }
            } else if (maxSize < 0) {
                if (outputStream != null) {
                    // Closing this wrapper in finally also closes the caller's outputStream.
                    bufferedOutputStream = new BufferedOutputStream(outputStream);
                }
                while (true) {
                    final int len = bufferedInputStream.read(buffer);
                    if (len == -1) {
                        break;
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.write(buffer, 0, len);
                    }
                    downloadedBytes += len;
                    // A true return from the progress notification stops the copy; bytes already
                    // written are still flushed below.
                    if (AdHttpResponseHelper.notifyResponseProgress(listener, downloadedBytes, length)) {
                        break;
                    }
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                }
            }
            AdHttpResponseHelper.notifyResponseEnd(listener);
        } finally {
            IoUtils.closeQuietly(bufferedOutputStream);
            IoUtils.closeQuietly(bufferedInputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
        return true;
    }

    /**
     * Uses the isJsonRequest branch of requestWithBody; null params send no body.
     */
    public static HttpResponse doPost(String url, Map<String, String> headers, JSONObject params) {
        String paramsStr = params != null ? params.toString() : null;
        return requestWithBody(url, headers, paramsStr, true);
    }

    /**
     * setRequestProperty replaces an existing value, so for a repeated name the last call wins; a
     * null map or connection does nothing.
     */
    private static void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null && connection != null) {
            for (final Map.Entry<String, String> entry : headers.entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    private static HttpResponse requestWithBody(String url, Map<String, String> headers,
                                                String body, boolean isJsonRequest) {
        HttpURLConnection connection = null;
        OutputStream outputStream = null;
        HttpResponse result = new HttpResponse();
        try {
            final URL urlWrapper = new URL(url);
            connection = (HttpURLConnection) urlWrapper.openConnection();
            NetworkWrapper.wrapHttpURLConnection(connection);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod(StringDecoder.decode(new byte[]{}, 197));
            if (isJsonRequest) {
                connection.setRequestProperty(TextDecoder.decrypt(new byte[]{}, 221),
                        TextDecoder.decrypt(new byte[]{}, 81));
            } else {
                connection.setRequestProperty(StringDecoder.decode(new byte[]{}, 180),
                        TextDecoder.decrypt(new byte[]{}, 44));
            }
            // prepare runs before applyHeaders here, so caller headers override earlier same-named
            // properties, the reverse of the order in request.
            ConnectionHelper.prepare(connection);
            applyHeaders(connection, headers);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setUseCaches(false);
            connection.connect();
            if (!TextUtils.isEmpty(body)) {
                outputStream = connection.getOutputStream();
                outputStream.write(body.getBytes());
                outputStream.flush();
            }

            final int responseCode = connection.getResponseCode();
            result.code = responseCode;
            result.responseCode = responseCode;
            // Only exactly 200 reads the body; any other status leaves body untouched while code
            // and responseCode hold that status.
            if (responseCode == 200) {
                result.body = readStream(connection.getInputStream());
            }
        } catch (final Exception e) {
            handleError(result, e);
        } finally {
            IoUtils.disconnectQuietly(connection);
            IoUtils.closeQuietly(outputStream);
        }
        return result;
    }

    /**
     * responseCode keeps a status already received, or becomes -1 when code is still 0. For a
     * SocketTimeoutException before any status, responseCode is -1 and code is the timeout code;
     * other exceptions get the unknown code with the exception text appended to the message.
     */
    private static void handleError(@NonNull HttpResponse result, Exception ex) {
        result.responseCode = result.code == 0 ? -1 : result.code;
        result.exception = ex;
        if (ex instanceof SocketTimeoutException) {
            result.code = ErrorCode.TIMEOUT.errorCode;
            result.body = ErrorCode.TIMEOUT.msg;
        } else {
            result.code = ErrorCode.UNKNOWN.errorCode;
            result.body = ErrorCode.UNKNOWN.msg + StringDecoder.decode(new byte[]{}, 236) + ExceptionUtils.throwableToString(ex);
        }
        if (DebugFlags.isDebug) {
            Logger2.printStackTraceOnly(ex);
        }
    }

    /**
     * Always closes the stream; an IOException is logged and yields null.
     */
    private static String readStream(InputStream inputStream) {
        try {
            return StreamUtils.readString(inputStream);
        } catch (final IOException e) {
            Logger2.printStackTraceOnly(e);
        } finally {
            IoUtils.closeQuietly(inputStream);
        }
        return null;
    }
}
