/*
 * Forwards named analytics events with string parameters to a reporting helper after writing a
 * debug log line, and posts a URL in the background with the response handed to a callback.
 * reportLevel is the stateful path. It keeps the highest level seen so far in a static field,
 * stamps a start time on the first level it accepts, and sends a level event carrying elapsed
 * time. It can also send follow-up events. log, logPair and send all route into sendEvent.
 */
package ads.sdk.bridge;

import app.assets.DebugLog;
import app.assets.MmkvStore;
import app.assets.UsageTracker;
import app.codec.TextDecoder;
import app.image.task.BackgroundExecutor;
import app.http.client.HttpHelper;
import app.http.client.HttpResponse;
import app.util3.AppUtils;

import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.cytezo.DeviceInfo;
import com.cytezo.ReportHelper;
import com.alvotec.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public final class EventTracker {
    private EventTracker() {
        // Prevent instantiation
    }

    /**
     * The message serves as both the event name and the single parameter's key and value.
     */
    public static void log(String message) {
        logPair(message, message);
    }
    public interface Callback {
        void onResult(String result);
    }

    /**
     * Starts at -1 so that level 0 or above passes the first check in reportLevel.
     */
    private static int currentLevel = -1;
    /**
     * Zero means no level has been accepted yet; getStartTime returns this value.
     */
    private static long startTime = 0;
    /**
     * Copies param into a new HashMap, with null giving an empty map, so the reporter receives a
     * map separate from the caller's.
     */
    public static void sendEvent(String logInfo, Map<String, String> param, boolean isRealtime) {
        HashMap<String, String> newParam = new HashMap<>();
        if (param != null) {
            for (String key : param.keySet()) {
                newParam.put(key, param.get(key));
            }
        }
        StringBuilder builder = new StringBuilder();
        String logText = AppUtils.formatEventLog(new byte[]{}, 0, builder, logInfo);
        DebugLog.debug(TextDecoder.decode(new byte[]{}, 183), logText);
        ReportHelper.reportEventMap(logInfo, newParam);
    }
    public static void send(String key, Map<String, String> param) {
        sendEvent(key, param, /* isRealtime */ false);
    }
    public static void reportLevel(int level) {
        // Levels only move forward: after level 2, a later call with 1 or 2 returns here and sends
        // nothing.
        if (level <= currentLevel) {
            return;
        }
        // This is updated before the event lookup, so a level outside 1 to 3 still raises the bar
        // but sends nothing.
        currentLevel = level;
        if (startTime == 0) {
            // Set only on the first accepted level, so every later span is measured from that
            // moment.
            startTime = System.currentTimeMillis();
        }
        String event;
        switch (currentLevel) {
            case 1:
                event = TextDecoder.decode(new byte[]{}, 69);
                break;
            case 2:
                event = TextDecoder.decode(new byte[]{}, 129);
                break;
            case 3:
                event = StringDecoder.decode(new byte[]{}, 0);
                break;
            default:
                event = "";
                break;
        }
        if (event.length() <= 0) {
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put(TextDecoder.decode(new byte[]{}, 151), Build.CPU_ABI);
        map.put(StringDecoder.decode(new byte[]{}, 181), DeviceInfo.getChannelValue());
        long currentTime = System.currentTimeMillis();
        long timeSpan = currentTime - startTime;
        // Capped at 10 minutes, -1 for a negative span, otherwise rounded down to 100 ms
        if (timeSpan > 600000) {
            timeSpan = 600000;
        } else if (timeSpan < 0) {
            timeSpan = -1;
        } else {
            // For example, 12,345 ms becomes 12,300, and 700,000 ms was already clamped to 600,000
            // above.
            timeSpan = (timeSpan / 100) * 100;
        }
        map.put(TextDecoder.decode(new byte[]{}, 85), "" + timeSpan);
        // For this one event, a second event is sent first with the same map.
        if (event.equals(StringDecoder.decode(new byte[]{}, 186))) {
            send(StringDecoder.decode(new byte[]{}, 26), map);
        }
        send(event, map);
        // The extra event goes out only while a stored integer reads 0; a stored integer is set to
        // 1 before the send.
        if (TextUtils.equals(event, TextDecoder.decode(new byte[]{}, 120)) && MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 247), 0) == 0) {
            Map<String, String> newmap = new HashMap<>();
            newmap.put(StringDecoder.decode(new byte[]{}, 115), "" + UsageTracker.getInstance().millisSinceInstall());
            MmkvStore.putInt3(StringDecoder.decode(new byte[]{}, 103), 1);
            send(TextDecoder.decode(new byte[]{}, 54), newmap);
        }
    }
    public static long getStartTime() {
        return startTime;
    }
    /**
     * The request runs on the executor thread. A 200 status delivers the message, any other status
     * delivers an empty string, and a non-null callback is called once either way.
     */
    public static void requestAsync(String url, Callback callback) {
        StringBuilder builder = new StringBuilder();
        String logText = AppUtils.formatRequestLog(new byte[]{}, 125, builder, url);
        DebugLog.debug(TextDecoder.decode(new byte[]{}, 96), logText);
        BackgroundExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                HttpResponse response = new HttpHelper().postString(url, "");
                if (response.getStatusCode() == 200) {
                    DebugLog.debug(TextDecoder.decode(new byte[]{}, 5), new StringBuilder().append(StringDecoder.decode(new byte[]{}, 196)).append(response.getMessage()).toString());
                    if (callback != null) {
                        callback.onResult(response.getMessage());
                    }
                } else {
                    if (callback != null) {
                        callback.onResult("");
                    }
                    DebugLog.debug(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 26));
                }
            }
        });
    }
    /**
     * Builds a one-entry map, then sends the event named by key.
     */
    public static void logPair(String key, String message) {
        ArrayMap<String, String> map = new ArrayMap<>(1);
        map.put(key, message);
        send(key, map);
    }
}
