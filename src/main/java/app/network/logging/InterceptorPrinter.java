/*
 * Builds the text of each logged request and response and routes it through one private print
 * step, which tags the line by direction and falls back to LogSink.DEFAULT when the config has
 * none. Request bodies are copied out through an okio Buffer and, when they look like JSON,
 * re-indented by formatBody.
 */
package app.network.logging;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

// Prints LoggingInterceptor's request and response lines through the config's log sink.
final class InterceptorPrinter {
    private InterceptorPrinter() {
    }

    private static void print(LoggingInterceptor.LoggingConfig config, boolean isRequest, String text) {
        // A config without a sink still logs, through the default sink.
        LogSink sink = config.getLogSink() != null ? config.getLogSink() : LogSink.DEFAULT;
        sink.write(config.getType(), config.tagFor(isRequest), text);
    }

    static void logRequest(LoggingInterceptor.LoggingConfig config, Request request) {
        print(config, true, request.method() + " " + request.url() + "\n" + request.headers());
    }

    static void logRequestBody(LoggingInterceptor.LoggingConfig config, Request request) {
        String body = "";
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            try {
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                // Only a body that was read without error is pretty-printed; an IOException is
                // logged by its toString instead.
                body = formatBody(buffer.readUtf8());
            } catch (IOException e) {
                body = e.toString();
            }
        }
        print(config, true, request.method() + " " + request.url() + "\n" + request.headers() + "\n" + body);
    }

    static void logResponse(LoggingInterceptor.LoggingConfig config, long tookMs, boolean isSuccessful, int code,
                            String headers, List<String> segments, String message) {
        // Example: segments [v1, user], code 200, message OK, 35 ms, successful gives "[v1, user]
        // 200 OK (35 ms, ok)" and then the headers on the next line.
        print(config, false, segments + " " + code + " " + message + " (" + tookMs + " ms, "
                + (isSuccessful ? "ok" : "failed") + ")\n" + headers);
    }

    static void logResponseBody(LoggingInterceptor.LoggingConfig config, long tookMs, boolean isSuccessful, int code,
                                String headers, String body, List<String> segments, String message, String url) {
        // The full URL leads the line here, unlike the header-only response line, so body logs can
        // be matched to their request.
        print(config, false, url + " " + segments + " " + code + " " + message + " (" + tookMs + " ms, "
                + (isSuccessful ? "ok" : "failed") + ")\n" + headers + "\n" + body);
    }

    /**
     * Text that starts with { or [ after trimming is re-indented with two spaces; any other text,
     * and JSON that fails to parse, comes back unchanged, surrounding whitespace included.
     */
    static String formatBody(String body) {
        try {
            String trimmed = body.trim();
            if (trimmed.startsWith("{")) {
                // For example {"a":1} becomes three lines, with "a": 1 indented by two spaces
                // between the braces.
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
