/*
 * Robolectric tests of the app's start path. One test fills the context holder, starts the module
 * manager with the test application and reads its private module list by reflection, to check
 * which modules loaded and in what order. The other registers a recording listener on the sender's
 * shared holder, then checks that a send through the holder and a report through the sender
 * instance both reach it, in call order.
 */
package app.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.common.AppContextHolder;
import app.init.spi.Initializer;
import app.init.spi.ModuleManager;
import app.messaging.ReportListener;
import app.messaging.ChannelSender;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartPathTest {
    // The module list names classes of other builds too: loading skips them and goes on to the modules after them
    // (the MMKV module and the last one the build has); the loaded modules stand highest priority first.
    @Test
    @SuppressWarnings("unchecked")
    public void modulesLoadPastMissingOnesInPriorityOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The context holder is set before the manager's init, so it already holds the application
        // while the modules load.
        AppContextHolder.INSTANCE.init(app);
        ModuleManager modules = ModuleManager.getInstance();
        // The test application is passed for both context parameters.
        modules.init(app, app, app.getPackageName());
        // The loaded list is private, so it is read by reflection under the field name "modules";
        // renaming that field makes getDeclaredField throw here.
        java.lang.reflect.Field field = ModuleManager.class.getDeclaredField("modules");
        field.setAccessible(true);
        List<Initializer> loaded = (List<Initializer>) field.get(modules);
        assertTrue(loaded.stream().anyMatch(m -> m instanceof app.storage.mmkv.impl.MmkvInitializer));
        assertTrue(loaded.stream().anyMatch(m -> m instanceof com.ixletro.InitModule));
        // First-above-last rules out a list whose priorities are all equal, which the loop below
        // would accept on its own.
        assertTrue(loaded.get(0).getPriority() > loaded.get(loaded.size() - 1).getPriority());
        // No neighbouring pair may rise, so the list must be non-increasing: priorities 10, 5, 5,
        // 1 pass, while 5, 10 fails.
        for (int i = 1; i < loaded.size(); i++) {
            assertTrue(loaded.get(i - 1).getPriority() >= loaded.get(i).getPriority());
        }
    }

    // Reports go to the registered reporter, through the shared holder the start uses.
    @Test
    public void channelSenderForwardsToRegisteredReporter() {
        List<String> seen = new ArrayList<>();
        // Each callback records a distinct string, with the code prefixed by w, e or i, so the
        // final list shows which method was called.
        ChannelSender.sharedHolder.getInstance().register(new ReportListener() {
            @Override public void reportWithExtras(String d, Map<String, String> extras) { seen.add(d + extras); }
            @Override public void reportWarning(int code) { seen.add("w" + code); }
            @Override public void reportError(int code) { seen.add("e" + code); }
            @Override public void reportInfo(int code) { seen.add("i" + code); }
            @Override public void send(String d) { seen.add(d); }
        });
        ChannelSender.sharedHolder.send("first");
        // getInstance() must reach the same listener as sharedHolder, so "e7" lands after "first".
        ChannelSender.getInstance().reportError(7);
        assertEquals(List.of("first", "e7"), seen);
        ChannelSender.getInstance().replaceCachedValue(null);
    }
}
