/*
 * Counts ad-related events and, when certain thresholds are crossed, sends summary events through
 * trackEvent and sendEvent, which forward to EventTracker and ReportHelper. recordEvent drives
 * most of this: it bumps the milestone counters that reportStage checks, watches for bursts of
 * events, and marks an error in a 16-slot ring that recordTransition overwrites slot by slot,
 * reporting once six errors sit in the ring. trackRateLimited separately counts calls per time
 * window. All state lives in one eagerly built shared instance, and only the ring is guarded by a
 * lock.
 */
package app.ads.config;

import android.text.TextUtils;

import app.codec.StringDecoder;
import app.assets.AdLogUtil;
import app.image.base.SingletonBase;
import ads.sdk.bridge.EventTracker;
import app.assets.ServerTimeSync;
import com.cytezo.ReportHelper;
import com.stringcodec.core.util.TextDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdProgressHolder extends SingletonBase {
    private static final AdProgressHolder instance = new AdProgressHolder();
    /**
     * Total recordEvent calls, never reset, so recordEvent reaches each milestone in reportStage
     * once.
     */
    private int eventCount;
    private int secondaryCount;
    /**
     * The secondaryCount value reportStage last acted on, so a milestone is not re-sent while
     * secondaryCount is unchanged.
     */
    private int reportedSecondaryCount;
    /**
     * Elapsed times of up to nine recent recordEvent calls, oldest first, used to detect bursts.
     */
    private ArrayList<Long> timestamps = new ArrayList<>();

    /**
     * Writes into recentStates since the last reset; the slot is ringPosition % 16, so it wraps
     * the ring.
     */
    private int ringPosition;
    private int errorCount;
    private int windowCount;
    /**
     * Start of the current rate-limit window, in getElapsedRealtime units.
     */
    private long windowStartTime;

    // Ring of the last 16 outcomes: 1 = transition, 2 = error
    private final int[] recentStates = new int[16];

    /**
     * Rejects null or empty names and, after lowercasing, any name containing one of three decoded
     * substrings; callers skip their tracking when this returns false.
     */
    private boolean isLoggable(String filteredName) {
        if (TextUtils.isEmpty(filteredName)) {
            return false;
        } else {
            filteredName = filteredName.toLowerCase();
            return !filteredName.contains(StringDecoder.decode(new byte[]{}, 235))
                    && !filteredName.contains(TextDecoder.decode(new byte[]{}, 79))
                    && !filteredName.contains(TextDecoder.decode(new byte[]{}, 129));
        }
    }

    public static AdProgressHolder getInstance7() {
        return instance;
    }

    public void trackRateLimited(String filterValue) {
        if (isLoggable(filterValue)) {
            String message = StringDecoder.decode(new byte[]{}, 222) + windowCount
                    + TextDecoder.decode(new byte[]{}, 132) + windowStartTime;
            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 128), message);
            // A negative elapsed time means the clock moved backwards, so it is handled like an
            // expired window and restarts it.
            long elapsed = ServerTimeSync.getInstance().getElapsedRealtime() - windowStartTime;
            if (elapsed > 60000L || elapsed < 0L) {
                windowStartTime = ServerTimeSync.getInstance().getElapsedRealtime();
                windowCount = 0;
            }

            // Example: within one 60000-long window, the 101st call raises windowCount to 101,
            // sends the limit report and restarts the window at zero.
            windowCount++;
            if (windowCount > 100) {
                windowStartTime = ServerTimeSync.getInstance().getElapsedRealtime();
                windowCount = 0;
                sendLimitReport();
            }
        }
    }

    public void trackEvent(String eventName) {
        sendEvent(eventName, null);
    }

    public void sendEvent(String eventName, Map<String, String> params) {
        if (params != null) {
            EventTracker.send(eventName, params);
        } else {
            EventTracker.log(eventName);
        }

        // ReportHelper gets a copy widened to Object values, empty when params is null; any
        // exception here is swallowed, so it cannot interrupt the EventTracker call above.
        try {
            HashMap<String, Object> normalizedParams = new HashMap<>();
            if (params != null) {
                normalizedParams.putAll(params);
            }

            ReportHelper.reportEventMap(eventName, normalizedParams);
        } catch (Exception ignored) {
        }

    }

    public void trackEventWithParams(Map<String, String> params) {
        sendEvent(StringDecoder.decode(new byte[]{}, 19), params);
        AdLogUtil.Logger2.logDebug(TextDecoder.decode(new byte[]{}, 84),
                TextDecoder.decode(new byte[]{}, 88));
    }

    private void sendLimitReport() {
        String eventName = StringDecoder.decode(new byte[]{}, 32);
        trackEvent(eventName);
        String eventName1 = StringDecoder.decode(new byte[]{}, 144);
        String content = StringDecoder.decode(new byte[]{}, 151);
        AdLogUtil.Logger2.logDebug(eventName1, content);
    }


    private void sendErrorReport() {
        trackEvent(StringDecoder.decode(new byte[]{}, 133));
        AdLogUtil.Logger2.logDebug(StringDecoder.decode(new byte[]{}, 90),
                StringDecoder.decode(new byte[]{}, 145));
    }

    /**
     * filterValue must be non-null, since equals is called on it before isLoggable's null check
     * runs.
     */
    public void recordEvent(String filterValue) {
        ++eventCount;
        if (filterValue.equals(TextDecoder.decode(new byte[]{}, 174))) {
            ++secondaryCount;
        }

        // Once nine timestamps are held, each new event is compared with the oldest. If at most
        // 180 has passed, the burst event is sent and the list emptied, without keeping the
        // current time. Otherwise the oldest is dropped and the current time appended, so the size
        // stays nine.
        if (timestamps.size() < 9) {
            timestamps.add(ServerTimeSync.getInstance().getElapsedRealtime());
        } else if (timestamps.size() == 9) {
            long firstTime = (Long) timestamps.get(0);
            long currentTime = ServerTimeSync.getInstance().getElapsedRealtime();
            if (currentTime - firstTime <= 180L) {
                timestamps.clear();
                String eventName = StringDecoder.decode(new byte[]{}, 149);
                trackEvent(eventName);
            } else {
                timestamps.remove(0);
                timestamps.add(ServerTimeSync.getInstance().getElapsedRealtime());
            }
        }

        // Milestones are checked before the isLoggable filter, so filtered names still count
        // toward eventCount.
        reportStage();
        if (!this.isLoggable(filterValue)) {
            return;
        }

        synchronized (recentStates){
            String loggingTag = StringDecoder.decode(new byte[]{}, 169) + ringPosition
                    + StringDecoder.decode(new byte[]{}, 218) + errorCount;
            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 65), loggingTag);
            // errorCount rises only when the slot did not already hold an error, so it equals the
            // number of 2s in the ring.
            int slot = this.ringPosition % 16;
            if (this.recentStates[slot] != 2) {
                this.errorCount++;
            }

            this.recentStates[this.ringPosition % 16] = 2;
            this.ringPosition++;
            loggingTag = StringDecoder.decode(new byte[]{}, 143) + ringPosition
                    + StringDecoder.decode(new byte[]{}, 57) + errorCount;
            AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 74), loggingTag);
            // Example: six loggable recordEvent calls with no recordTransition between them fill
            // six slots with 2 and trigger the report on the sixth. The ring, position and count
            // are then cleared.
            if (this.errorCount >= 6) {
                sendErrorReport();
                this.ringPosition = 0;
                this.errorCount = 0;
                System.arraycopy(new int[16], 0, this.recentStates, 0, 16);
            }
        }
    }

    /**
     * Writes a success marker into the next slot and lowers errorCount when that overwrites an
     * error, so transitions push old errors out of the 16-slot history; filtered names change
     * nothing.
     */
    public void recordTransition(String phaseName) {
        if (!this.isLoggable(phaseName)) {
            return;
        }

        synchronized (recentStates){
            String loggingTag = TextDecoder.decode(new byte[]{
                    75,
                    36,
                    72,
                    44,
                    80,
                    1,
                    97,
                    -103,
                    -47,
                    -46,
                    -105,
                    46,
                    70,
                    44,
                    45,
                    -42,
                    63,
                    -60,
                    13,
                    41,
                    -113,
                    -3,
                    92,
                    -9,
                    -72,
                    75,
                    90,
                    68,
                    -71,
                    117,
                    -61,
                    -97,
                    -65,
                    -78,
                    -48}, 171) + ringPosition + StringDecoder.decode(new byte[]{}, 0) + errorCount;
            AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 182), loggingTag);
            int slot = this.ringPosition % 16;
            if (this.recentStates[slot] == 2) {
                this.errorCount--;
            }

            this.recentStates[this.ringPosition % 16] = 1;
            this.ringPosition++;
        }
    }

    /**
     * Sends a distinct event when eventCount is exactly 20, 30, 40 or 50.
     */
    public void reportStage() {
        switch (eventCount) {
            case 20:
                trackEvent(StringDecoder.decode(new byte[]{}, 142));
                break;
            case 30:
                trackEvent(StringDecoder.decode(new byte[]{}, 199));
                break;
            case 40:
                trackEvent(StringDecoder.decode(new byte[]{}, 238));
                break;
            case 50:
                trackEvent(StringDecoder.decode(new byte[]{}, 173));
        }

        // Unlike the first switch, this part acts only when secondaryCount has changed since the
        // previous call.
        if (secondaryCount == reportedSecondaryCount) {
            return;
        }
        reportedSecondaryCount = secondaryCount;
        switch (secondaryCount) {
            case 10:
                trackEvent(TextDecoder.decode(new byte[]{}, 220));
                break;
            case 20:
                trackEvent(TextDecoder.decode(new byte[]{}, 244));
                break;
            case 30:
                trackEvent(StringDecoder.decode(new byte[]{}, 62));
                break;
            default:
        }

    }

}
