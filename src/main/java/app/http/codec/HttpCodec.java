/*
 * Declares the operations one HTTP exchange needs on a connection, taking an okhttp Request out
 * through writeRequestHeaders, createRequestBody, flushRequest and finishRequest and bringing a
 * Response back through readResponseHeaders, reportedContentLength, openResponseBody and trailers,
 * with cancel and getConnection beside them.
 */
package app.http.codec;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

import okio.Sink;
import okio.Source;

import okhttp3.Connection;

public interface HttpCodec {
    Sink createRequestBody(Request request, long contentLength) throws IOException;

    void writeRequestHeaders(Request request) throws IOException;

    void flushRequest() throws IOException;

    void finishRequest() throws IOException;

    Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

    long reportedContentLength(Response response) throws IOException;

    Source openResponseBody(Response response) throws IOException;

    Headers trailers() throws IOException;

    void cancel();

    Connection getConnection();
}
