// Stand-in for the tracking SDK's event store (its SDK is not in this repository): each event saved
// with its parameters is kept in memory; nothing is sent anywhere.
package lib.sdk.tracking.event.store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdInteractionListener {
    private static final AdInteractionListener INSTANCE = new AdInteractionListener();

    private final List<Map.Entry<String, Map<String, String>>> events = new ArrayList<>();

    public static AdInteractionListener getInstance() {
        return INSTANCE;
    }

    public synchronized void saveStringParams(String eventId, Map<String, String> params) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(eventId, params == null ? new HashMap<>() : new HashMap<>(params)));
    }

    public synchronized List<Map.Entry<String, Map<String, String>>> getEvents() {
        return new ArrayList<>(events);
    }
}
