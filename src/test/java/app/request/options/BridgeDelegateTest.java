/*
 * Checks that BridgeDelegate.startService, with no delegate set, hands a service intent to the
 * context as a started service. Robolectric's shadow application records which activity or service
 * starts happened.
 */
package app.request.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeDelegateTest {

    // With no delegate routed in, a service intent is started as a service, not as an activity.
    @Test
    public void startServiceWithoutDelegateStartsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, "app.SomeService"));
        BridgeDelegate.INSTANCE.startService(app, intent);
        // getNextStartedActivity returns null when no activity start was recorded. The service
        // check then compares only the component.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(intent.getComponent(), shadowOf(app).getNextStartedService().getComponent());
    }
}
