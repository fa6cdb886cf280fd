package app.network.interceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

// Prints LoggingInterceptor's request and response lines through the builder's logger.
final class AdapterListener {
    private AdapterListener() {
    }

    private static void print(LoggingInterceptor.Builder builder, boolean isRequest, String text) {
        RequestLogger logger = builder.getLogger() != null ? builder.getLogger() : RequestLogger.DEFAULT;
        logger.log(builder.getType(), builder.resolveTag(isRequest), text);
    }

    static void logRequest(LoggingInterceptor.Builder builder, Request request) {
        print(builder, true, request.method() + " " + request.url() + "\n" + request.headers());
    }

    static void logRequestBody(LoggingInterceptor.Builder builder, Request request) {
        String body = "";
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            try {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                body = formatBody(buffer.readUtf8());
            } catch (IOException e) {
                body = e.toString();
            }
        }
        print(builder, true, request.method() + " " + request.url() + "\n" + request.headers() + "\n" + body);
    }

    static void logResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                            String headers, List<String> segments) {
        print(builder, false, segments + " " + code + " (" + tookMs + " ms, " + (isSuccessful ? "ok" : "failed") + ")\n" + headers);
    }

    static void logResponseBody(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                String headers, String body, List<String> segments) {
        logResponse(builder, tookMs, isSuccessful, code, headers, segments);
        print(builder, false, body);
    }

    static String formatBody(String body) {
        try {
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(2);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            return body;
        }
        return body;
    }
}
