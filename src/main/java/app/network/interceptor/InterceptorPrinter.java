/*
 * Formats request and response lines for a LoggingInterceptor.Builder and hands each to the
 * builder's logger, with the builder's type and a tag resolved for requests (true) or responses
 * (false). Request lines carry method, URL and headers, optionally followed by the UTF-8 body;
 * response lines carry the path segments, code, outcome and time taken.
 */
package app.network.interceptor;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;

/** Writes what the logging interceptor sees, requests and responses, to its builder's logger. */
final class InterceptorPrinter {
    private InterceptorPrinter() {
    }

    static void logRequest(LoggingInterceptor.Builder builder, Request request) {
        builder.getLogger().log(builder.getType(), builder.resolveTag(true),
                request.method() + ' ' + request.url() + '\n' + request.headers());
    }

    static void logRequestBody(LoggingInterceptor.Builder builder, Request request) {
        // With no body the message ends with an empty line after the headers; a write failure logs
        // the exception's text in place of the body.
        String body = "";
        if (request.body() != null) {
            try {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            } catch (IOException e) {
                body = String.valueOf(e);
            }
        }
        builder.getLogger().log(builder.getType(), builder.resolveTag(true),
                request.method() + ' ' + request.url() + '\n' + request.headers() + '\n' + body);
    }

    /**
     * Null becomes empty and other text is only trimmed; no JSON re-indenting happens here.
     */
    static String formatBody(String body) {
        return body == null ? "" : body.trim();
    }

    static void logResponse(LoggingInterceptor.Builder builder, long millis, boolean successful, int code,
            String headers, List<String> path) {
        // Example: path [v1, user], code 404, unsuccessful, 120 ms gives the line "[v1, user] 404
        // failed 120ms" followed by the headers.
        builder.getLogger().log(builder.getType(), builder.resolveTag(false),
                path + " " + code + (successful ? " ok " : " failed ") + millis + "ms\n" + headers);
    }

    static void logResponseBody(LoggingInterceptor.Builder builder, long millis, boolean successful, int code,
            String headers, String body, List<String> path) {
        // The body is joined to the headers so both print in one message, the body below the
        // header block.
        logResponse(builder, millis, successful, code, headers + '\n' + body, path);
    }
}
