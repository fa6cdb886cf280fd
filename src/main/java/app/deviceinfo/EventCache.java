/*
 * A lazily created singleton holds each event name's send count in memory: load merges the saved
 * JSON map in, and each onEvent adds one and writes the whole map back. Both are synchronized, so
 * the count and its stored copy change together.
 */
package app.deviceinfo;

import app.assets.MmkvStore;
import app.cache.store.ConfigStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

// How often each analytics event was sent (kept in the MMKV store), the level events' params, and the
// use time of a page when it pauses.
public class EventCache {
    private static final String KEY_COUNTS = "event_counts";
    private static EventCache instance;

    private final HashMap<String, Integer> counts = new HashMap<>();

    public static synchronized EventCache getInstance() {
        if (instance == null) {
            instance = new EventCache();
        }
        return instance;
    }

    public synchronized void load() {
        try {
            // A missing key gives "{}" and no counts; a parse error is printed, and the counts
            // read before it stay.
            JSONObject saved = new JSONObject(MmkvStore.getString2(KEY_COUNTS, "{}"));
            for (java.util.Iterator<String> it = saved.keys(); it.hasNext(); ) {
                String name = it.next();
                counts.put(name, saved.getInt(name));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public synchronized void onEvent(String name, Map<String, Object> params) {
        Integer count = counts.get(name);
        // A first send stores 1; a name sent twice before becomes 3.
        counts.put(name, count == null ? 1 : count + 1);
        MmkvStore.putString3(KEY_COUNTS, new JSONObject(counts).toString());
    }

    // code: 0 a level starts, 1 it is finished, -1 it failed.
    public HashMap<String, Object> buildEvent(int code, String level, String score) {
        // Starts from ConfigStore's timing params for the level, then status, level and score
        // replace any keys with the same names.
        HashMap<String, Object> params = ConfigStore.getInstance().buildTimingParams(level, 0);
        params.put("status", code);
        params.put("level", level);
        params.put("score", score);
        return params;
    }

    public void uploadEvents(int duration) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("duration", duration);
        EventTracker.getInstance().trackEvent("page_duration", params);
    }
}
