/*
 * Registers a lifecycle listener for tag "home" through the TaskFacade instance and checks which
 * callbacks it receives and in what order. The listener is a dynamic proxy that logs each call as
 * the method name plus the URL string of its first argument, read as a RequestConfig.
 */
package app.tasks.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;

import app.events2.LifecycleListener;
import app.filter.entry.RequestConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TaskFacadeTest {

    // Registering a task for a tag runs its listener through resume, load, restore and start at once, for that tag.
    @Test
    public void registerReportsTheCallbacksForTheTag() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> calls = new ArrayList<>();
        LifecycleListener listener = (LifecycleListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LifecycleListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + ((RequestConfig) args[0]).getUrlString());
                    return null;
                });
        TaskFacade.Companion.getInstance().register(activity, "home", listener);
        // The list is compared in full, so an extra, missing or reordered callback fails, and
        // every call must carry "home".
        assertEquals(Arrays.asList("onResume:home", "onLoad:home", "onRestore:home", "onStart:home"), calls);
        assertTrue(TaskFacade.Companion.getInstance().isEnabled("home"));
    }
}
