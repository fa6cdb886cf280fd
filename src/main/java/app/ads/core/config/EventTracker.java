package app.ads.core.config;

import java.util.HashMap;
import java.util.Map;

/** Counts the ad loads per ad type, within a minute's window, so a type loaded too often shows. */
public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();
    private static final long WINDOW_MS = 60_000L;
    private final Map<String, long[]> counts = new HashMap<>();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    /** Records one load of the type; returns how many loads of it the current window holds. */
    public synchronized int trackRateLimited(String type) {
        long now = System.currentTimeMillis();
        long[] entry = counts.get(type);
        if (entry == null || now - entry[0] > WINDOW_MS) {
            entry = new long[]{now, 0};
            counts.put(type, entry);
        }
        entry[1]++;
        return (int) entry[1];
    }
}
