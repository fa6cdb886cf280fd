/*
 * OkHttp interceptor that merges the builder's extra headers into each request and, when logging
 * is enabled and the body level is not NONE, prints the request, times the network call and prints
 * the response through InterceptorPrinter. The Builder is kept by reference, so later setter calls
 * on it change the headers, level and tags of an interceptor already built; only the enabled flag
 * is copied, once, at construction. A body is printed only when its media subtype contains one of
 * several decoded strings, and a printed response body is read, formatted and swapped for a new
 * body holding the formatted text.
 */
package app.network.interceptor;

import android.text.TextUtils;

import app.util.strings.StringCipher;
import com.app.text.codec.StringDecoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LoggingInterceptor implements Interceptor {

    private Builder builder;

    private boolean logEnabled;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Builder headers go in first because rb.headers replaces the whole set, and each original
        // name is then re-added with headers.get, which yields only its last value. E.g. builder
        // Accept: b plus original Accept: a gives Accept: b then Accept: a, while an original name
        // sent twice keeps just its final value.
        if (builder.buildHeaders().size() > 0) {
            Headers headers = request.headers();
            Iterator<String> names = headers.names().iterator();
            Request.Builder rb = request.newBuilder();
            rb.headers(builder.buildHeaders());
            while (names.hasNext()) {
                String name = names.next();
                rb.addHeader(name, headers.get(name));
            }
            request = rb.build();
        }
        if (logEnabled && builder.getBodyLevel() != BodyLevel.NONE) {
            MediaType requestBodyType = null;
            if (request.body() != null) {
                requestBodyType = request.body().contentType();
            }
            String requestSubtype = null;
            if (requestBodyType != null) {
                requestSubtype = requestBodyType.subtype();
            }
            // Requests whose subtype contains any of four decoded strings go to logRequestBody; a
            // missing body, a missing content type or no match sends them to logRequest instead.
            if (requestSubtype != null && (requestSubtype.contains(StringCipher.decode(new byte[]{}, 11))
                    || requestSubtype.contains(StringDecoder.decode(new byte[]{}, 81))
                    || requestSubtype.contains(StringCipher.decode(new byte[]{}, 110))
                    || requestSubtype.contains(StringCipher.decode(new byte[]{}, 172)))) {
                InterceptorPrinter.logRequestBody(builder, request);
            } else {
                InterceptorPrinter.logRequest(builder, request);
            }
            // Timing starts after the request is printed, so the duration covers proceed and the
            // tag lookup but not the request logging.
            long startTime = System.nanoTime();
            Response response;
            response = chain.proceed(request);
            List<String> path = new ArrayList<>();
            // Path segments come from the Request stored as this request's tag; with a null tag
            // the printer gets an empty list.
            Request tag = (Request) request.tag();
            if (tag != null) {
                path = tag.url().encodedPathSegments();
            }
            long endTime = System.nanoTime();
            // toMillis truncates, so a span of 1,999,999 ns is reported as 1 ms.
            long duration = TimeUnit.NANOSECONDS.toMillis(endTime - startTime);
            String headers = response.headers().toString();
            int responseCode = response.code();
            String bodyString = "";
            {
                ResponseBody body = response.body();
                // A null content type leaves subtype null, which sends the response down the
                // header-only branch below.
                MediaType contentType = body.contentType();
                String subtype = null;
                if (contentType != null) {
                    subtype = contentType.subtype();
                }
                if (subtype != null && (subtype.contains(StringCipher.decode(new byte[]{}, 213))
                        || subtype.contains(StringCipher.decode(new byte[]{}, 117))
                        || subtype.contains(StringCipher.decode(new byte[]{}, 76))
                        || subtype.contains(StringDecoder.decode(new byte[]{}, 220)))) {
                    try {
                        // string() reads the one-shot body to its end, so the response handed back
                        // needs a new body; returning the original response would give callers an
                        // already consumed stream.
                        bodyString = body.string();
                        bodyString = InterceptorPrinter.formatBody(bodyString);
                        InterceptorPrinter.logResponseBody(builder, duration, response.isSuccessful(), responseCode, headers, bodyString, path);
                        // The replacement keeps the original content type but holds formatBody's
                        // output, so callers read the formatted text rather than the raw bytes.
                        ResponseBody responseBody = ResponseBody.create(contentType, bodyString);
                        return response.newBuilder().body(responseBody).build();
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception from reading, formatting, printing or rebuilding yields a
                        // copy of the response with a null body.
                        return response.newBuilder().body(null).build();
                    }
                } else {
                    // Only status, headers, duration and path are printed here, and the body
                    // stream is left unread for the caller.
                    InterceptorPrinter.logResponse(builder, duration, response.isSuccessful(), responseCode, headers, path);
                    return response;
                }
            }
        }
        // Reached when logging is off or the level is NONE; the request may already carry the
        // merged builder headers.
        return chain.proceed(request);
    }

    /**
     * Private, so instances come only from Builder.build; calling setEnabled on the builder after
     * build does not reach this instance.
     */
    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        logEnabled = Builder.isEnabled(builder);
    }

    /**
     * The type Builder.
     */
    public static class Builder {
        private RequestLogger logger;
        /**
         * Static, so setDefaultTag on any builder changes the fallback that resolveTag returns for
         * every builder and every interceptor.
         */
        private static String defaultTag = StringCipher.decode(new byte[]{}, 22);
        private String requestTag;
        private String responseTag;
        /**
         * 4 is the type that DefaultRequestLogger and NetLog route to their info output; getType
         * returns this value.
         */
        private int logLevel = 4;
        private BodyLevel bodyLevel = BodyLevel.DEFAULT;
        /**
         * buildHeaders makes a fresh Headers object from this on every call, and intercept calls
         * it twice per request.
         */
        private Headers.Builder headers = new Headers.Builder();
        /**
         * Read only through the static isEnabled, which the interceptor constructor calls once.
         */
        private boolean logEnabled;

        /**
         * Builds the interceptor.
         *
         * @return the interceptor
         */
        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }

        /**
         * Set response tag builder.
         *
         * @param responseTag the response tag
         * @return the builder
         */
        public Builder setResponseTag(String responseTag) {
            this.responseTag = responseTag;
            return this;
        }

        /**
         * Gets type.
         *
         * @return the type
         */
        public int getType() {
            return logLevel;
        }

        /**
         * Set logger
         *
         * @param logger the logger
         * @return the builder
         */
        public Builder setLogger(RequestLogger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Gets logger
         *
         * @return the logger
         */
        public RequestLogger getLogger() {
            return logger;
        }

        /**
         * Resolve tag
         *
         * @param isRequest is request
         * @return the string
         */
        public String resolveTag(boolean isRequest) {
            // A null or empty tag falls back to the shared defaultTag. E.g. after
            // setRequestTag(""), resolveTag(true) returns defaultTag, while resolveTag(false)
            // still returns a non-empty responseTag.
            if (isRequest) {
                return TextUtils.isEmpty(requestTag) ? defaultTag : requestTag;
            } else {
                return TextUtils.isEmpty(responseTag) ? defaultTag : responseTag;
            }
        }

        /**
         * Set log level
         *
         * @param logLevel the log level
         * @return the builder
         */
        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /**
         * Set default tag
         *
         * @param defaultTag the default tag
         * @return the builder
         */
        public Builder setDefaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }

        /**
         * Set body print Level , default is {@link BodyLevel#DEFAULT}
         *
         * @param bodyLevel the body level
         * @return the builder
         */
        public Builder setBodyLevel(BodyLevel bodyLevel) {
            this.bodyLevel = bodyLevel;
            return this;
        }

        /**
         * Set request tag
         *
         * @param requestTag the request tag
         * @return the builder
         */
        public Builder setRequestTag(String requestTag) {
            this.requestTag = requestTag;
            return this;
        }

        /**
         * Sets a header, replacing any earlier value with the same name.
         *
         * @param key   the key
         * @param value the value
         * @return the builder
         */
        public Builder addHeader(String key, String value) {
            headers.set(key, value);
            return this;
        }

        /**
         * Build headers headers.
         *
         * @return the headers
         */
        public Headers buildHeaders() {
            return headers.build();
        }

        /**
         * Gets body level.
         *
         * @return the body level
         */
        public BodyLevel getBodyLevel() {
            return bodyLevel;
        }

        /**
         * Is enabled.
         * 设置是否打印log日志
         *
         * @param builder the builder
         * @return the boolean value
         */
        public static boolean isEnabled(Builder builder) {
            return builder.logEnabled;
        }

        /**
         * Instantiates a new Builder.
         */
        public Builder() {
        }

        /**
         * Enable logs builder.
         * 是否打印log日志
         *
         * @param enabled the enabled
         * @return the builder
         */
        public Builder setEnabled(boolean enabled) {
            this.logEnabled = enabled;
            return this;
        }
    }

}
