/*
 * Checks that InitModule.initWithContext puts an EventReporter in ChannelSender's cached slot only
 * when its last argument is true.
 */
package com.ixletro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import app.common.AppContextHolder;
import app.events.EventReporter;
import app.messaging.ChannelSender;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InitModuleTest {

    @Test
    public void enabledStartMakesAnalyticsTheReportChannel() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.INSTANCE.init(app);
        ChannelSender sender = ChannelSender.getInstance();
        // The cached value is cleared first so that an earlier test's reporter can't satisfy the
        // checks, and it is cleared again at the end for later tests.
        sender.replaceCachedValue(null);

        // With false, the slot must hold something other than an EventReporter; null also passes.
        new InitModule().initWithContext(app, app, false);
        assertFalse(sender.peekCachedValue() instanceof EventReporter);

        new InitModule().initWithContext(app, app, true);
        assertTrue(sender.peekCachedValue() instanceof EventReporter);
        sender.replaceCachedValue(null);
    }
}
