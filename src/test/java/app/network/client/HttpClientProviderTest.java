/*
 * Tests HttpClientProvider against a local HTTP server that is started before each test and
 * stopped after it. One test builds a Retrofit service from the provider and checks the JSON
 * answer and the user agent the server saw. The other checks that the provider keeps one client
 * per option pair and that only the client asked to follow redirects follows a 302.
 */
package app.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.common.AppContextHolder;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import retrofit2.Call;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientProviderTest {
    /**
     * Retrofit interface for a GET on "ping", resolved against the base URL, with the answer read
     * as a string map.
     */
    interface Ping {
        @GET("ping")
        Call<Map<String, String>> ping();
    }

    private static final String ANSWER = "{\"answer\":\"pong\"}";
    /**
     * A CopyOnWriteArrayList, because the server's handler threads add to it while the test thread
     * reads it.
     */
    private final List<String> agents = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    // A server on this machine: "/moved" redirects, any other path answers JSON; it notes each request's user agent
    // (its header name is a hidden string: "84").
    @Before
    public void startServer() throws Exception {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which is read back below to build the base URL;
        // backlog 0 means the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf stores "null" when the header is absent, instead of adding a null
            // element.
            agents.add(String.valueOf(exchange.getRequestHeaders().getFirst("84")));
            if (exchange.getRequestURI().getPath().equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "/ping");
                // A length of -1 sends no body, so the 302 response is empty.
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
                return;
            }
            byte[] out = ANSWER.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The base ends in "/" so Retrofit can resolve the relative "ping" path against it.
        base = "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    // A service made by the provider sends the app's user agent and reads the JSON answer through Gson.
    @Test
    public void serviceCallReachesServerWithUserAgent() throws Exception {
        // Both flags are false, and execute runs the call synchronously on the test thread.
        Map<String, String> body = HttpClientProvider.INSTANCE.createService(base, Ping.class, false, false).ping().execute().body();
        assertEquals("pong", body.get("answer"));
        assertTrue(agents.get(0).startsWith("220"));
    }

    // Clients are kept per option pair; only the one asked to follow redirects follows them.
    @Test
    public void redirectsAreFollowedOnlyWhenAsked() throws Exception {
        OkHttpClient direct = HttpClientProvider.INSTANCE.getClient(false, false);
        // The same flags return the same instance, which shows that clients are cached.
        assertSame(direct, HttpClientProvider.INSTANCE.getClient(false, false));
        OkHttpClient following = HttpClientProvider.INSTANCE.getClient(true, false);
        assertNotSame(direct, following);
        // A client that does not follow hands back the 302 itself with its empty body, giving "302
        // ".
        assertEquals("302 ", fetch(direct, "moved"));
        // The following client goes on to /ping, so the server records two requests for this one
        // call.
        assertEquals("200 " + ANSWER, fetch(following, "moved"));
    }

    private String fetch(OkHttpClient client, String path) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(base + path).build()).execute()) {
            // The body is read inside try-with-resources, so the response is closed afterwards.
            return response.code() + " " + response.body().string();
        }
    }
}
