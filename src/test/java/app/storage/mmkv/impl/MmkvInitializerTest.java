/*
 * Starts the module system for the main process and checks that it installs an MmkvStorage as the
 * app's key-value storage. It then runs that storage through a string write, read and remove, and
 * a serializable list round trip.
 */
package app.storage.mmkv.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import app.common.AppContextHolder;
import app.core.base.storage.kv.KeyValueStorage;
import app.core.base.storage.kv.StorageManager;
import app.init.spi.ModuleManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MmkvInitializerTest {
    // The module list loads the MMKV module in the main process: it sets the app's key-value storage.
    @Test
    public void moduleStartSetsMmkvStorage() throws Exception {
        // StorageManager's instance is shared across tests, so its storage field is reset by
        // reflection. Otherwise a storage left by an earlier test would pass the type check
        // without this start setting it.
        java.lang.reflect.Field set = StorageManager.class.getDeclaredField("storage"); // forget an earlier start's storage
        set.setAccessible(true);
        set.set(StorageManager.getInstance(), null);
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        ModuleManager.getInstance().init(app, app, app.getPackageName());
        KeyValueStorage storage = StorageManager.getInstance().getStorage();
        assertTrue(storage instanceof MmkvStorage);

        storage.putString("k", "v");
        assertEquals("v", storage.getString("k", ""));
        ArrayList<String> list = new ArrayList<>(List.of("a", "b"));
        storage.putSerializable("list", list);
        assertEquals(list, storage.getSerializable("list", ArrayList.class));
        storage.remove("k");
        // After remove the key is absent, so the read falls back to the given default "d".
        assertEquals("d", storage.getString("k", "d"));
    }
}
