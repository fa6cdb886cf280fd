/*
 * Registers a CacheHost with the key "events" in ComponentRegistry. It then asks an
 * AdEventProvider built with that key for the MIME type of a content URI and expects null. The
 * host is registered before the provider is created, so that the provider reads the session
 * registered under its key.
 */
package com.bytedance.sdk.component.ad.provider;

import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import com.bytedance.sdk.component.ei.manager.ComponentRegistry;
import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.eventlog.api.CacheHost;
import com.bytedance.sdk.component.eventlog.api.Scheduler2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdEventProviderTest {

    @Test
    public void getTypeReadsTheSessionRegisteredUnderItsKey() {
        ComponentRegistry.register(new CacheHost() {
            @Override public String getKey() { return "events"; }
            @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
            @Override public Scheduler2 getScheduler() {
                // The scheduler's methods do nothing, so no event is queued or started during the
                // check.
                return new Scheduler2() {
                    @Override public void begin() { }
                    @Override public void enqueue(CacheEvent event) { }
                    @Override public void start() { }
                };
            }
        });

        // The URI's path is a single segment, and the provider must answer null for it.
        assertNull(new AdEventProvider("events").getType(Uri.parse("content://host/a255b255c")));
    }
}
