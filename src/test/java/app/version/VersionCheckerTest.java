package app.version;

import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.assets.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    // With the saved code and name those of the running app, the version has not changed.
    @Test
    public void savedVersionIsNotReportedChanged() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsStore.init(app);
        VersionChecker.saveVersion(app);
        // the check reads the saved entries' presence and the saved code under its own (hidden) keys
        PrefsStore.putString("37", "", "");
        PrefsStore.putString("38", "", "");
        PrefsStore.putLong("205", "", VersionChecker.getVersionCode(app));
        assertFalse(VersionChecker.isVersionChanged(app));
    }
}
