/*
 * Checks that CrashReporter.install replaces the process-wide uncaught-exception handler with one
 * of its own classes, and that a second call leaves that handler in place. The previous handler
 * and the reporter's static installed flag are saved, cleared for the test and put back
 * afterwards.
 */
package app.crash;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReporterTest {
    // Installing takes over the uncaught-exception handler once; a second install keeps it.
    @Test
    public void installTakesOverTheHandlerOnce() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        java.lang.reflect.Field done = CrashReporter.class.getDeclaredField("installed"); // an earlier test's start may have installed it
        done.setAccessible(true);
        boolean wasInstalled = done.getBoolean(null);
        // Clearing both the handler and the flag lets install run as it would on a fresh start.
        Thread.setDefaultUncaughtExceptionHandler(null);
        done.setBoolean(null, false);
        try {
            CrashReporter.INSTANCE.install();
            Thread.UncaughtExceptionHandler installed = Thread.getDefaultUncaughtExceptionHandler();
            // The check is a name-prefix match, so a nested or anonymous class of CrashReporter
            // passes.
            assertTrue(installed.getClass().getName().startsWith(CrashReporter.class.getName()));
            CrashReporter.INSTANCE.install();
            assertSame(installed, Thread.getDefaultUncaughtExceptionHandler());
        } finally {
            // The restore sits in finally so that later tests in the same JVM get the old handler
            // and flag back even when an assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
            done.setBoolean(null, wasInstalled);
        }
    }
}
