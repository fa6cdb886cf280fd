/*
 * Registers NetworkChangeReceiver on the test application, sends it broadcasts that carry a type
 * extra and a state extra, and checks isConnected after each. Each send idles the main looper so
 * the receiver has run before the check.
 */
package app.network.cache;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangeReceiverTest {

    private void send(Application app, int type, int state) {
        app.sendBroadcast(new Intent("122").putExtra("234", type).putExtra("185", state));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void broadcastSetsTheConnectionState() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkChangeReceiver.INSTANCE.register(app);

        // Type 2 with state 2 counts as connected; type 5 with state 1 does not.
        send(app, 2, 2);
        assertTrue(NetworkChangeReceiver.INSTANCE.isConnected());
        send(app, 5, 1);
        assertFalse(NetworkChangeReceiver.INSTANCE.isConnected());
        // A connect followed by a type 7 broadcast with state 2 leaves it disconnected, so the
        // type matters as well as the state.
        send(app, 2, 2);
        send(app, 7, 2);
        assertFalse(NetworkChangeReceiver.INSTANCE.isConnected());
    }
}
