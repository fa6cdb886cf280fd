/*
 * Starts the logging AppInitializer with the test application and logs one line at level 6. It
 * then runs initAsync and searches the files in a subdirectory of the cache directory for that
 * line.
 */
package app.logging2;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import app.logging.LoggerHolder;

@RunWith(RobolectricTestRunner.class)
public class XlogLoggerTest {

    @Test
    public void theStartModuleWritesEachLogLineToTheXlogFileWhenItCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppInitializer module = new AppInitializer();
        module.initWithContext(app, app, true);
        LoggerHolder.getInstance().log(6, "tag", "xlog line", null);
        // The files are read only after initAsync has run, once the line has already been logged.
        module.initAsync(app);

        // The external cache directory may be null on a test device, so the internal cache
        // directory is used in that case.
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File[] files = new File(dir, "58").listFiles();
        boolean written = false;
        for (File f : files) {
            // Any file containing the line in the "][tag] xlog line" form sets written.
            written |= new String(Files.readAllBytes(f.toPath())).contains("][tag] xlog line");
        }
        assertTrue(written);
    }
}
