/*
 * Checks that CacheLoadTask, run on its own thread for a URL whose cached path points to a missing
 * file, reports onLoadFail exactly once and does so on the main thread.
 */
package app.image.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheLoadTaskTest {

    // A cached file that is gone by the time the worker reads it fails on the main thread, as a success would land.
    @Test
    public void missingCachedFileFailsOnMainThread() throws Exception {
        ImageLoader loader = new ImageLoader();
        // The path cache maps the URL to a path that does not exist, so the task finds a cache
        // entry but no file behind it.
        ImageLoader.getPathCache(loader).put("http://localhost/a.png", "/no/such/file.png");
        List<Thread> failedOn = new ArrayList<>();
        Thread worker = new Thread(new CacheLoadTask(loader, "http://localhost/a.png", new ImageLoader.LoadListener() {
            @Override public void onLoadFail(String url, String msg) { failedOn.add(Thread.currentThread()); }
            @Override public void onLoadSuccess(String url, Bitmap bitmap) { }
        }));
        // Joining waits for the task to finish on the worker thread before the main looper is
        // drained.
        worker.start();
        worker.join();
        // A failure posted to the main looper runs only once the test drains the looper here.
        ShadowLooper.idleMainLooper();
        assertEquals(1, failedOn.size());
        // Identity comparison: the callback must have run on the main looper's own thread, not on
        // the worker.
        assertSame(Looper.getMainLooper().getThread(), failedOn.get(0));
    }
}
