/*
 * Checks DeviceInfoProvider before and after init. Before init, getDeviceId gives a fixed value.
 * After init and one run of the main looper, it reports a logged-in state and copies its ids from
 * DeviceInfo.
 */
package app.deviceinfo2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoProviderTest {
    // Before init the ids answer the not-ready value; init starts the bootstrap and takes the ids once the ad manager reports.
    @Test
    public void initStartsTheBootstrapAndTakesTheIds() {
        Application app = RuntimeEnvironment.getApplication();
        DeviceInfoProvider info = new DeviceInfoProvider();
        assertEquals("131", info.getDeviceId());

        info.init(app);
        // Idling runs whatever init queued on the main looper, so the asserts below see its
        // outcome.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(info.getLoginState().getValue());
        // The mapping is: device identifier to device id, primary id to user token, secondary id
        // to sdk name.
        assertEquals(com.cytezo.DeviceInfo.getDeviceIdentifier(), info.getDeviceId());
        assertEquals(com.cytezo.DeviceInfo.getPrimaryId(), info.getUserToken());
        assertEquals(com.cytezo.DeviceInfo.getSecondaryId(), info.getSdkName());
    }
}
