package com.qq.ads.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    // The SDK's download list entry starts this service. A start command without the SDK's session is dropped; one with it waits until the SDK's download delegate is there.
    @Test
    public void queuesSessionCommandsUntilTheDelegateIsThere() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService.enterAPPDownloadListPage(app);
        assertEquals(DownloadService.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent(), 0, 1));
        assertTrue(service.pendingCommands.isEmpty());

        Intent intent = new Intent().putExtra("130", "session"); // the hidden key as the stand-in decoder gives it
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(intent, 0, 2));
        assertEquals(1, service.pendingCommands.size());
        assertSame(intent, service.pendingCommands.peek().intent);
    }
}
