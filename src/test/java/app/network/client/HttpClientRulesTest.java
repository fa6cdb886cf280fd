package app.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.common.AppContextHolder;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientRulesTest {
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/moved")) {
                exchange.getResponseHeaders().add("Location", "/text");
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
                return;
            }
            byte[] out = "plain".getBytes(StandardCharsets.UTF_8);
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

    private String fetch(OkHttpClient client, String path) throws Exception {
        try (Response response = client.newCall(new Request.Builder().url(base + path).build()).execute()) {
            return response.code() + " " + response.body().string();
        }
    }

    // Clients are kept per option pair; only the one asked to follow redirects follows them.
    @Test
    public void redirectsAreFollowedOnlyWhenAsked() throws Exception {
        OkHttpClient direct = HttpClientProvider.INSTANCE.getClient(false, false);
        assertSame(direct, HttpClientProvider.INSTANCE.getClient(false, false));
        OkHttpClient following = HttpClientProvider.INSTANCE.getClient(true, false);
        assertNotSame(direct, following);

        assertEquals("302 ", fetch(direct, "moved"));
        assertEquals("200 plain", fetch(following, "moved"));
    }
}
