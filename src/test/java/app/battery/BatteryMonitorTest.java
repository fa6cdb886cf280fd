/*
 * Checks how the battery monitor turns battery broadcasts into ConnectionConfig objects, which its
 * callback collects in a list. The first test ties the monitor to a hand-made lifecycle, so
 * broadcasts reach it only between create and destroy. The second test calls the receiver directly
 * to check the converted readings. That test sets AppGlobals.application, and the After method
 * clears it again.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import org.robolectric.RuntimeEnvironment;
import app.base.AppGlobals;
import app.battery.monitor.BatteryMonitor;
import app.net.config.ConnectionConfig;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatteryMonitorTest {
    // The monitor listens while its owner lives, and turns each battery broadcast into one config.
    @Test
    public void reportsBatteryWhileOwnerLives() {
        Application app = RuntimeEnvironment.getApplication();
        List<ConnectionConfig> seen = new ArrayList<>();
        // The callback is a Kotlin function, so the lambda must return Unit.
        BatteryMonitor monitor = new BatteryMonitor(app, config -> { seen.add(config); return kotlin.Unit.INSTANCE; });
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            @Override public Lifecycle getLifecycle() { return registry; }
        };
        // The cast returns the owner's own registry, so events sent here move the lifecycle the
        // monitor observes.
        LifecycleRegistry registry = (LifecycleRegistry) owner.getLifecycle();
        registry.addObserver(monitor);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        // keys of the hidden names: action 161, level 65, scale 47, status 41
        Intent battery = new Intent("161").putExtra("65", 45).putExtra("47", 60).putExtra("41", 2);
        app.sendBroadcast(battery);
        ShadowLooper.idleMainLooper();
        assertEquals(1, seen.size());
        // Level 45 over scale 60 is 0.75, shown as "75%". Status 2 maps to a string resource, and
        // the raw level 45 also lands in the timeout field.
        assertEquals("75%", seen.get(0).getHost());
        assertEquals(app.getString(com.mykj.mjqlzs.R.string.gxw), seen.get(0).getToken());
        assertEquals(45, seen.get(0).getTimeoutMillis());

        // an unknown status, and no level: -1% and the fallback text
        app.sendBroadcast(new Intent("161").putExtra("41", 9));
        ShadowLooper.idleMainLooper();
        // The second broadcast has no level, and its status 9 is not a known code, so the token
        // takes the fallback text.
        assertEquals("-100%", seen.get(1).getHost());
        assertEquals("185", seen.get(1).getToken());

        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        app.sendBroadcast(battery);
        ShadowLooper.idleMainLooper();
        // After ON_DESTROY the same broadcast produces no further config.
        assertTrue(seen.size() == 2);
    }

    @After
    public void clearGlobals() {
        // The field is static, so clearing it after each test keeps the value set in
        // readingsAreConverted from reaching other tests.
        AppGlobals.application = null;
    }

    // Health and plug codes become their texts (unknown codes the fallbacks), tenths of a degree whole degrees, millivolts volts.
    @Test
    public void readingsAreConverted() {
        Application app = RuntimeEnvironment.getApplication();
        AppGlobals.application = app;
        List<ConnectionConfig> seen = new ArrayList<>();
        BatteryMonitor monitor = new BatteryMonitor(app, config -> { seen.add(config); return kotlin.Unit.INSTANCE; });
        // keys: health 157, plugged 172, temperature 255, voltage 226
        monitor.batteryReceiver.onReceive(app, new Intent("161").putExtra("157", 2).putExtra("172", 2).putExtra("255", 315).putExtra("226", 4200));
        monitor.batteryReceiver.onReceive(app, new Intent("161").putExtra("157", 9).putExtra("172", 9).putExtra("226", 900));
        assertEquals(app.getString(com.mykj.mjqlzs.R.string.nkb), seen.get(0).getPath());
        assertEquals(app.getString(com.mykj.mjqlzs.R.string.qkr), seen.get(0).getQuery());
        // 315 tenths of a degree becomes "31": the half degree is dropped, not rounded up to 32.
        assertEquals("31", seen.get(0).getReferer());
        // 4200 millivolts is shown as "4.2V"; the second reading's 900 comes out as "900V", as
        // asserted below.
        assertEquals("4.2V", seen.get(0).getContentType());
        assertEquals("43", seen.get(1).getPath());
        assertEquals("9", seen.get(1).getQuery());
        assertEquals("900V", seen.get(1).getContentType());
    }
}
