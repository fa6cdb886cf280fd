/*
 * Puts a plugin service straight into PluginServiceManager's locaServices map, then binds, starts
 * and unbinds it through the manager's static entry points. A service that was started while bound
 * must not be destroyed when its connection unbinds, so onDestroy must not run.
 */
package com.bytedance.pangle.service.binding;

import static org.junit.Assert.assertFalse;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.bytedance.pangle.ServiceConnectionCallback;
import com.bytedance.pangle.service.PluginService;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PluginServiceManagerTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aServiceStartedWhileBoundOutlivesTheUnbind() throws Exception {
        final boolean[] destroyed = {false};
        ComponentName component = new ComponentName("com.demo", "com.demo.Worker");
        PluginServiceManager manager = PluginServiceManager.getInstance();
        // The map is private, so the service is inserted by reflection under the same component
        // the intent names, and no plugin has to be loaded.
        Field services = PluginServiceManager.class.getDeclaredField("locaServices");
        services.setAccessible(true);
        ((Map<ComponentName, PluginService>) services.get(manager)).put(component, new PluginService() {
            @Override public IBinder onBind(Intent intent) { return new Binder(); }
            @Override public void onDestroy() { destroyed[0] = true; }
        });
        // The callback does nothing when connected. Only the order of the calls below matters.
        ServiceConnectionCallback connection = new ServiceConnectionCallback() {
            @Override public void onServiceConnected(ComponentName name, IBinder binder) { }
            @Override public int getIdentity() { return 7; }
            @Override public IBinder asBinder() { return null; }
        };
        Intent intent = new Intent().setComponent(component);

        // Bind, then start, then unbind. Starting only after the unbind would test a different
        // case.
        PluginServiceManager.staticInvokeBindService(manager, intent, connection, 0, "demo");
        PluginServiceManager.staticInvokeStartService(manager, intent, "demo");
        PluginServiceManager.staticInvokeUnbindService(manager, connection);

        // destroyed stays false only if starting the service kept it alive past the unbind.
        assertFalse(destroyed[0]);
    }
}
