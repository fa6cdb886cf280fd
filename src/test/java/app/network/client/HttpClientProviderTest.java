package app.network.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.common.AppContextHolder;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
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
    interface Ping {
        @GET("ping")
        Call<Map<String, String>> ping();
    }

    // A service made by the provider sends the app's user agent and reads the JSON answer through Gson.
    @Test
    public void serviceCallReachesServerWithUserAgent() throws Exception {
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            CompletableFuture<String> header = CompletableFuture.supplyAsync(() -> serveOnce(server));
            String base = "http://localhost:" + server.getLocalPort() + "/";
            Map<String, String> body = HttpClientProvider.INSTANCE.createService(base, Ping.class, false, false).ping().execute().body();
            assertEquals("pong", body.get("answer"));
            assertTrue(header.get().startsWith("220"));
        }
    }

    private static String serveOnce(ServerSocket server) {
        try (Socket s = server.accept()) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String agent = "";
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.startsWith("84:")) agent = line.substring(3).trim();
            }
            byte[] json = "{\"answer\":\"pong\"}".getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + json.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(json);
            out.flush();
            return agent;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
