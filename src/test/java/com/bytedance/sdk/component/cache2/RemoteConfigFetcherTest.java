/*
 * Checks that a fetch with nothing to fetch clears the fetcher's running flag, so it cannot block
 * later fetches. The executor is a static setting, so the After method sets it back to null to
 * keep this stub executor away from other tests.
 */
package com.bytedance.sdk.component.cache2;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RemoteConfigFetcherTest {

    @After
    public void restoreExecutor() {
        RemoteConfigFetcher.setExecutor(null);
    }

    @Test
    public void fetchWithNoUrlsEndsSoLaterFetchesCanRun() {
        // later fetches are only queued here, not run
        RemoteConfigFetcher.setExecutor(new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>()) {
            @Override
            public void execute(Runnable command) {
            }
        });
        RemoteConfigFetcher fetcher = new RemoteConfigFetcher(RuntimeEnvironment.getApplication(), 0);
        // The flag is set by hand to mimic a fetch already in progress; the test passes only if
        // the path taken by fetchNow resets it.
        RemoteConfigFetcher.getRunning(fetcher).set(true);

        fetcher.fetchNow(true);
        // Idling the handler's looper runs whatever fetchNow posted to it, which is where the flag
        // is expected to be reset.
        shadowOf(fetcher.handler.getLooper()).idle();

        assertFalse(RemoteConfigFetcher.getRunning(fetcher).get());
    }
}
