/*
 * Checks that AppManager.Companion.isExistActivity finds every page opened while an
 * ActivityLifecycleLogger is registered, and not only the page on top. The logger is registered on
 * the application before either activity is built, so it sees both creations. It is unregistered
 * only after both activities are destroyed.
 */
package app.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppManagerTest {
    /**
     * Two empty activity types give two distinct names to look up.
     */
    public static class FirstPage extends Activity {
    }

    public static class SecondPage extends Activity {
    }

    // A page that is open under another one still exists; a page never opened does not.
    @Test
    public void pageBelowTheTopOneExists() {
        Application app = RuntimeEnvironment.getApplication();
        AppManager.ActivityLifecycleLogger logger = new AppManager.ActivityLifecycleLogger();
        app.registerActivityLifecycleCallbacks(logger);
        ActivityController<FirstPage> first = Robolectric.buildActivity(FirstPage.class).setup();
        ActivityController<SecondPage> second = Robolectric.buildActivity(SecondPage.class).setup();
        try {
            // FirstPage lies under SecondPage here, yet it is still found.
            assertTrue(AppManager.Companion.isExistActivity("FirstPage"));
            assertTrue(AppManager.Companion.isExistActivity("SecondPage"));
            assertFalse(AppManager.Companion.isExistActivity("ThirdPage"));
        } finally {
            // Teardown destroys the top page first and then the lower one. It then drops the
            // logger so it records no other test's activities.
            second.pause().stop().destroy();
            first.pause().stop().destroy();
            app.unregisterActivityLifecycleCallbacks(logger);
        }
    }
}
