package app.http.client;

import static org.junit.Assert.assertEquals;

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
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientManagerTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] in = exchange.getRequestBody().readAllBytes();
            String reply = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " " + new String(in, StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostFormReachTheServer() {
        HttpResponse get = HttpClientManager.getInstance().getSync(base + "ping");
        assertEquals(200, get.getStatusCode());
        assertEquals("GET null ", get.getMessage());

        HttpResponse post = HttpClientManager.getInstance().postFormSync(base, Collections.singletonMap("a", "1"));
        assertEquals(200, post.getStatusCode());
        assertEquals("POST null a=1", post.getMessage());
    }

    @Test
    public void failedRequestKeepsTheErrorStatus() {
        server.stop(0);
        HttpResponse response = HttpClientManager.getInstance().getSync(base);
        assertEquals(500, response.getStatusCode());
    }
}
