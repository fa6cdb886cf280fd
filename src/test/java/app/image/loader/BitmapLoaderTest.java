package app.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BitmapLoaderTest {
    private final List<String> seen = new ArrayList<>();

    private void load(String url) throws Exception {
        BitmapLoader.sharedLoader().loadBitmapSimple(RuntimeEnvironment.getApplication(), url, new BitmapLoader.LoadCallback() {
            @Override public void onLoadFail(String pkg, String path) { seen.add("fail " + pkg); }
            @Override public void onLoadSuccess(String pkg, Bitmap bitmap) { assertNotNull(bitmap); seen.add("ok " + pkg); }
        });
        for (int i = 0; i < 200 && seen.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    // An image from a server on this machine is fetched, decoded and handed to the callback; a dead server fails.
    @Test
    public void loadsImageFromLocalServerAndReportsFailure() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Past 80 KB the loader decodes the body at once (the disk cache names files by a hidden digest name).
        byte[] body = java.util.Arrays.copyOf(png.toByteArray(), 100 * 1024);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) { os.write(body); }
        });
        server.start();
        String url = "http://localhost:" + server.getAddress().getPort() + "/a.png";
        try {
            load(url);
            assertEquals(List.of("ok " + url), seen);
        } finally {
            server.stop(0);
        }
        seen.clear();
        load(url.replace("a.png", "b.png"));
        assertEquals(List.of("fail " + url.replace("a.png", "b.png")), seen);
    }

    // A key that is no http url fails to the callback instead of leaving it waiting.
    @Test
    public void keyThatIsNoUrlFails() throws Exception {
        load("no-url");
        assertEquals(List.of("fail no-url"), seen);
    }
}
