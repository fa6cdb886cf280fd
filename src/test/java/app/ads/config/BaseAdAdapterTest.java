/*
 * Checks that BaseAdAdapter.loadAD, with a delay set, holds the load back on the main looper and
 * then dispatches it exactly once to the message agent's onRefresh. CountingAdapter swaps in a
 * message agent that only counts onRefresh calls, and its checkAD does nothing. The case runs once
 * with an active init agent and once with no init agent, advancing Robolectric's main-looper clock
 * in steps.
 */
package app.ads.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.flow.state.AbstractEventAdapter;
import app.flow.state.TaskProcessor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BaseAdAdapterTest {

    /** Counts the loads dispatched to its message agent; type "223" is the one dispatched there. */
    private static final class CountingAdapter extends BaseAdAdapter {
        int loads;

        CountingAdapter() {
            // The agent is set in the constructor, so every dispatched load is counted from the
            // first call.
            baseMsgAgent = new AbstractEventAdapter() {
                @Override
                public void onRefresh(AdRequest param) {
                    loads++;
                }

                @Override
                public void onExit(AdRequest param) {
                }

                @Override
                public void onFinish(AdRequest param) {
                }
            };
        }

        @Override
        public void checkAD(AdRequest request) {
        }

        @Override
        public String getName() {
            return "counting";
        }
    }

    private static AdRequest request() {
        // Param "182" set to "223" gives the request the type that the adapter sends to its
        // message agent.
        return new AdRequest(Collections.singletonMap("182", "223"));
    }

    // A load with a delay set waits that delay, then is dispatched once, with or without an init agent.
    @Test
    public void delayedLoadIsDispatchedOnceAfterTheDelay() {
        CountingAdapter initialised = new CountingAdapter();
        // This agent's process does nothing and never calls back. With active set true, the load
        // still goes through once the delay has passed.
        initialised.baseInitAgent = new TaskProcessor() {
            @Override
            public void process(ParamStore param, TaskCallback callback) {
            }
        };
        initialised.baseInitAgent.active = true;
        // With a delay of 3, nothing has loaded at 2 seconds and exactly one load has happened by
        // 12 seconds. So the delay is counted in seconds and the load is not repeated.
        initialised.setDelayLoadAdTime(3);
        initialised.loadAD(request());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, initialised.loads);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, initialised.loads);

        CountingAdapter withoutInitAgent = new CountingAdapter();
        // Without any init agent, a delay of 1 still gives exactly one load within 5 seconds.
        withoutInitAgent.setDelayLoadAdTime(1);
        withoutInitAgent.loadAD(request());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, withoutInitAgent.loads);
    }
}
