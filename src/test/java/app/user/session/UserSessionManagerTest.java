/*
 * Checks UserSessionManager.refreshUser: with nothing cached it returns false, and once JSON is
 * stored under "80" in its MMKV store it returns true. The published user then counts as
 * anonymous. The entry is removed at the end because the singleton's store outlives the test.
 */
package app.user.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {
    // The cached attribution answer reaches the session's observers; its account type tells an anonymous user.
    @Test
    public void cachedUserIsPublishedToObservers() {
        UserSessionManager session = UserSessionManager.INSTANCE;
        assertFalse(session.refreshUser());

        session.getMmkv().putString("80", "{\"accountOf\":{\"accountType\":\"95\"}}");
        assertTrue(session.refreshUser());
        // Idling runs the queued main-thread work, so the user value is set before getValue reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(session.isAnonymous(session.getUserData().getValue()));
        session.getMmkv().remove("80");
    }
}
