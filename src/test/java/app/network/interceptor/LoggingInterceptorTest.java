/*
 * Checks LoggingInterceptor against a local server that answers every path with 200 and the body
 * "ok". A helper builds a client with the interceptor, enabled or not, and a logger that adds each
 * message to a list, then fetches /a. When enabled, the interceptor logs one request line and one
 * response line; when disabled, it logs none.
 */
package app.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoggingInterceptorTest {

    /**
     * Returns the status code and body joined, for example "200ok", so one assertion covers both.
     */
    private String fetch(HttpServer server, boolean enabled, List<String> lines) throws Exception {
        // The logger ignores type and tag and keeps only the message.
        LoggingInterceptor interceptor = new LoggingInterceptor.Builder().setEnabled(enabled)
                .setLogger((type, tag, msg) -> lines.add(msg)).build();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        Request request = new Request.Builder().url("http://localhost:" + server.getAddress().getPort() + "/a").build();
        try (Response response = client.newCall(request).execute()) {
            return response.code() + response.body().string();
        }
    }

    @Test
    public void logsRequestAndResponseOnlyWhenEnabled() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The declared length 2 matches the two bytes of "ok" exactly.
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write("ok".getBytes());
            }
        });
        server.start();
        try {
            List<String> lines = new ArrayList<>();
            assertEquals("200ok", fetch(server, true, lines));
            assertEquals(2, lines.size());
            // The request line starts with the method, followed by the full URL.
            assertTrue(lines.get(0).startsWith("GET http://localhost:"));
            // The response line contains the status code with a space on each side.
            assertTrue(lines.get(1).contains(" 200 "));

            List<String> none = new ArrayList<>();
            assertEquals("200ok", fetch(server, false, none));
            assertTrue(none.isEmpty());
        } finally {
            // Stopping in the finally block shuts the server down even when an assertion above
            // fails.
            server.stop(0);
        }
    }
}
