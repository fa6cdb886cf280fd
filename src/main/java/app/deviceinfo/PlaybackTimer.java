/*
 * Posts named analytics events through an Android Handler at fixed offsets on a playback clock
 * that excludes paused time. start resets the clock and schedules every pending event, pause
 * cancels what is queued, and resume adds the paused span to pausedTotal and schedules again from
 * the adjusted position. eventTimes[i] pairs with eventNames[i].
 */
package app.deviceinfo;

import app.assets.AdLogUtil.Logger2;

import android.os.Handler;

import com.strings.codec.runtime.EncodedStrings;

import java.util.HashMap;
import java.util.Map;

public class PlaybackTimer {
    private static PlaybackTimer instance;
    /**
     * Handler() binds to the Looper of the thread that first calls getInstance, so that thread
     * needs one and runs every callback.
     */
    private Handler handler = new Handler();
    private long startedAt;
    private long pausedAt;
    private long pausedTotal = 0;

    private final long[] eventTimes = new long[]{};
    private final String[] eventNames = new String[]{};
    private boolean running = true;

    private PlaybackTimer() {
    }

    private long elapsedSinceStart() {
        // Example: start at 0, pause at 4000, resume at 10000 gives pausedTotal 6000, so at 10000
        // this returns 4000.
        return System.currentTimeMillis() - startedAt - pausedTotal;
    }

    private void dispatchTimedEvent(String name) {
        Map<String, Object> properties = new HashMap<>();
        // The properties map carries the event name as its only value; trackEvent also gets the
        // name itself.
        properties.put(EncodedStrings.decode(new byte[]{},80), name);
        EventTracker.getInstance().trackEvent(name, properties);
    }

    public static PlaybackTimer getInstance() {
        if (instance == null) {
            instance = new PlaybackTimer();
        }
        return instance;
    }

    private void scheduleTimedEvents() {
        try {
            Logger2.logDebugMessage(EncodedStrings.decode(new byte[]{116, 30, 49, 88, 62, 115, 21, -33, -117, -114, -49, 34, 3, 42, 59},248), EncodedStrings.decode(new byte[]{},231));

            // Delays are measured on a clock that leaves out the time spent paused
            long now = elapsedSinceStart();
            for (int i = 0; i < eventTimes.length; i++) {
                // Example: an event at 5000 with now 4000 is posted after 1000 ms; an event whose
                // time has already passed is skipped, not sent late.
                long eventTime = eventTimes[i] - now;
                if (eventTime > 0) {
                    String eventName = eventNames[i];
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dispatchTimedEvent(eventName);
                            // After this particular event fires, all still-queued events are
                            // cancelled, so none after it are sent.
                            if (eventName.equals(EncodedStrings.decode(new byte[]{},151))) {
                                handler.removeCallbacksAndMessages(null);
                            }
                        }
                    }, eventTime);
                }
            }
        } catch (Throwable t) {
            // Failures are logged, not rethrown, so start and resume return normally even when
            // scheduling fails.
            t.printStackTrace();
            Logger2.logDebugMessage(EncodedStrings.decode(new byte[]{},179),EncodedStrings.decode(new byte[]{},30) + t);
        }
    }

    public void pause(){
        Logger2.logDebugMessage(EncodedStrings.decode(new byte[]{},162), EncodedStrings.decode(new byte[]{},43) + running);
        // Repeated pause calls are ignored while paused, so pausedAt keeps the first pause time.
        if(running){
            running = false;
            pausedAt = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void resume(){
        Logger2.logDebugMessage(app.codec.StringDecoder.decode(new byte[]{},219), app.codec.StringDecoder.decode(new byte[]{},192) + running);
        if(!running){
            running = true;
            pausedTotal +=  System.currentTimeMillis() - pausedAt;
            scheduleTimedEvents();
        }

    }

    /**
     * Does not change running, so resume only reschedules after a pause.
     */
    public void start() {
        startedAt = System.currentTimeMillis();
        pausedAt = startedAt;
        pausedTotal = 0;
        handler.removeCallbacksAndMessages(null);
        scheduleTimedEvents();
    }
}
