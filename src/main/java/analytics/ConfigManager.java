/*
 * Keeps one shared list of allowed event names and one listener. handleEvent passes an event on
 * only when its name is in the list, while dispatchEvent passes every event on unchecked.
 */
package analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Hands events on to the appointed listener: every event recorded, and of the events reported only
 * those whose ids were allowed.
 */
public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    private final List<String> allowedIds = new ArrayList<>();
    private StatsHelper.Listener listener;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the whole list, and null leaves it empty, so every event given to handleEvent is
     * then dropped.
     */
    public synchronized void setAllowedIds(List<String> ids) {
        allowedIds.clear();
        if (ids != null) {
            allowedIds.addAll(ids);
        }
    }

    public void setListener(StatsHelper.Listener listener) {
        this.listener = listener;
    }

    public void handleEvent(String eventName, HashMap<String, String> params) {
        boolean allowed;
        synchronized (this) {
            allowed = allowedIds.contains(eventName);
        }
        if (allowed) {
            dispatchEvent(eventName, params);
        }
    }

    public void dispatchEvent(String eventName, HashMap<String, String> params) {
        // The listener is read once into a local, so a setListener(null) between the check and the
        // call cannot cause a null dereference.
        StatsHelper.Listener l = listener;
        if (l != null) {
            l.onEvent(eventName, params);
        }
    }
}
