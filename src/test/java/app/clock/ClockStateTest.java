/*
 * Robolectric tests of clock state. One test checks that the ClockManager singleton builds its
 * latest TimerState once and hands back that same object afterwards. The other drives the rule by
 * which a TimerState calls its clock stable: the wall-clock base is compared against the
 * elapsed-realtime base, and a set offset is enough on its own.
 */
package app.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import app.clock.state.ClockManager;
import app.clock.state.TimerState;
import app.common.AppContextHolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClockStateTest {
    // The latest record is made once and kept; without network time its offset stays 0.
    @Test
    public void latestRecordIsMadeOnceAndKept() {
        // The shared context holder gets the test application before ClockManager is used.
        AppContextHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        ClockManager clock = ClockManager.getInstance();
        clock.ensureLatestRecord();
        TimerState record = clock.getLatestRecord();
        assertNotNull(record);
        assertEquals(0L, record.getOffset());
        // The 5000 ms window leaves room for the latest time to differ a little from
        // System.currentTimeMillis(), which is read after it.
        assertTrue(Math.abs(System.currentTimeMillis() - clock.getLatestTime()) < 5000);
        clock.ensureLatestRecord();
        // This is a reference comparison, so a second ensureLatestRecord must keep the existing
        // record rather than build a new one.
        assertTrue(record == clock.getLatestRecord());
    }

    // Stable when the wall clock and the elapsed clock moved alike, or once an offset is known.
    @Test
    public void clockStabilityRule() {
        TimerState state = new TimerState();
        state.setWallBase(System.currentTimeMillis());
        state.setElapsedBase(SystemClock.elapsedRealtime());
        assertTrue(state.isClockStable());
        // Moving the wall base back 5000 ms while the elapsed base stays put makes the two clocks
        // disagree by 5 seconds, and the rule counts that as unstable.
        state.setWallBase(state.getWallBase() - 5000);
        assertFalse(state.isClockStable());
        // A known offset of 1234 makes the state stable again, even though the wall and elapsed
        // bases still disagree.
        state.setOffset(1234L);
        assertTrue(state.isClockStable());
    }
}
