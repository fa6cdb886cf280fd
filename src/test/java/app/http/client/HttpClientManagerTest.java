/*
 * Tests HttpClientManager against a JDK HttpServer bound to loopback. A catch-all handler echoes
 * the method, query and body and records the raw path, while /hold blocks until released so that a
 * call can be cancelled while it is in flight. The tests cover sync GET and form POST, the 500
 * status of a failed sync call, the error code handed to async callbacks on failure or cancel, and
 * that each URL parameter appears once.
 */
package app.http.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientManagerTest {
    private HttpServer server;
    private String base;
    /**
     * entered drops to zero when /hold receives a request; hold releases that handler.
     */
    private final CountDownLatch entered = new CountDownLatch(1);
    private final CountDownLatch hold = new CountDownLatch(1);
    /**
     * This field is written on a server thread and read on the test thread, hence volatile.
     */
    private volatile String lastPath;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks the system for a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/hold", exchange -> {
            entered.countDown();
            // The wait is bounded, so even if nothing releases it the handler returns after 30 s.
            try { hold.await(30, TimeUnit.SECONDS); } catch (InterruptedException ignored) { }
            exchange.close();
        });
        // The server picks the longest matching prefix, so this context takes every path except
        // those under /hold.
        server.createContext("/", exchange -> {
            byte[] in = exchange.getRequestBody().readAllBytes();
            lastPath = exchange.getRequestURI().getRawPath();
            // A plain GET produces "GET null ": getQuery() is null when there is no query, and the
            // body is empty.
            String reply = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + new String(in, StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count rather than the string length, since a character
            // may take more than one byte.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The trailing slash lets tests append a path straight onto base.
        base = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        // Releasing hold first lets a blocked /hold handler return, because stop(0) does not wait
        // for it.
        hold.countDown();
        server.stop(0);
    }

    @Test
    public void getAndPostFormReachTheServer() {
        HttpResponse get = HttpClientManager.getInstance().getSync(base + "ping");
        assertEquals(200, get.getStatusCode());
        assertEquals("GET null ", get.getMessage());

        Map<String, String> form = new LinkedHashMap<>(); // empty fields are left out
        form.put("a", "1");
        form.put("b", "");
        form.put("", "2");
        HttpResponse post = HttpClientManager.getInstance().postFormSync(base, form);
        assertEquals(200, post.getStatusCode());
        // Only a=1 is sent: b has an empty value and the third entry an empty key. The query stays
        // null because the form travels in the body.
        assertEquals("POST null a=1", post.getMessage());
    }

    @Test
    public void failedRequestKeepsTheErrorStatus() {
        // With the server stopped the connection fails, and the sync call reports status 500
        // instead of throwing.
        server.stop(0);
        HttpResponse response = HttpClientManager.getInstance().getSync(base);
        assertEquals(500, response.getStatusCode());
    }

    // An async call that fails, or that is cancelled by its tag, answers its callback with the error code.
    @Test
    public void failedOrCancelledAsyncCallsReportTheErrorCode() throws Exception {
        CompletableFuture<HttpResponse> cancelled = new CompletableFuture<>();
        HttpClientManager.getInstance().getAsyncWithHeaders(base + "hold", null, null, cancelled::complete, "t1");
        // Waiting on entered guarantees the request is in flight before it is cancelled by its
        // tag.
        assertTrue(entered.await(10, TimeUnit.SECONDS));
        HttpClientManager.getInstance().cancelByTag("t1");
        // The callback still fires for the cancelled call, carrying defaultErrorCode. The 5 s
        // bound stops a missing callback from hanging the test.
        assertEquals(HttpClientManager.defaultErrorCode, cancelled.get(5, TimeUnit.SECONDS).getStatusCode());

        // Releasing the handler and stopping the server makes the next call fail to connect.
        hold.countDown();
        server.stop(0);
        CompletableFuture<HttpResponse> failed = new CompletableFuture<>();
        HttpClientManager.getInstance().getAsyncWithHeaders(base, null, null, failed::complete, "t2");
        assertEquals(HttpClientManager.defaultErrorCode, failed.get(10, TimeUnit.SECONDS).getStatusCode());
    }

    // Each parameter goes into the URL once: the first one after the separator, the others after theirs.
    @Test
    public void eachParameterIsAppendedOnce() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("alpha", "1");
        params.put("beta", "2");
        // A limit of -1 keeps trailing empty strings, so the number of pieces minus one counts
        // occurrences. For example, one "alpha" gives 2 pieces, which counts as 1.
        assertEquals(1, HttpHelper.buildUrl(base + "p", params).split("alpha", -1).length - 1);

        CompletableFuture<HttpResponse> done = new CompletableFuture<>();
        HttpClientManager.getInstance().getAsync(base + "p", params, done::complete, "t3");
        assertEquals(200, done.get(10, TimeUnit.SECONDS).getStatusCode());
        // The counts are taken on the raw path the server recorded for this request: each name
        // must appear exactly once.
        assertEquals(1, lastPath.split("alpha", -1).length - 1);
        assertEquals(1, lastPath.split("beta", -1).length - 1);
    }
}
