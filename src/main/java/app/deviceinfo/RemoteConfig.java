package app.deviceinfo;

import app.assets.MmkvStore;
import app.cache.store.ConfigStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

// The event rules of the analytics config kept in the MMKV store: which events go out at once,
// which a whitelisted install may send, and which are held back under an intercept type.
public class RemoteConfig {
    private static final String KEY_RULES = "event_rules";
    private static RemoteConfig instance;

    private final Set<String> realtime = new HashSet<>();
    private final Set<String> allowed = new HashSet<>();
    private final Map<String, Integer> intercepted = new HashMap<>();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public void fetchConfig() {
        try {
            JSONObject rules = new JSONObject(MmkvStore.getString2(KEY_RULES, "{}"));
            realtime.clear();
            allowed.clear();
            intercepted.clear();
            addAll(realtime, rules.optJSONArray("realtime"));
            addAll(allowed, rules.optJSONArray("allowed"));
            JSONObject held = rules.optJSONObject("intercept");
            if (held != null) {
                for (Iterator<String> it = held.keys(); it.hasNext(); ) {
                    String name = it.next();
                    intercepted.put(name, held.getInt(name));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // The device facts go with every event (EventTracker.fillCommonParams); the rules are read again.
    public void sendDeviceInfo() {
        fetchConfig();
    }

    public boolean isTrusted(String name) {
        return realtime.contains(name);
    }

    public boolean isAllowed(String name) {
        return allowed.contains(name);
    }

    public int classifyName(String name) {
        Integer type = intercepted.get(name);
        return type == null ? -1 : type;
    }

    // A held-back event is only counted, per type and name.
    public void recordEvent(int type, String name, Map<String, Object> params) {
        ConfigStore.getInstance().addToCounter("event_held_" + type + "_" + name, 1);
    }

    private static void addAll(Set<String> set, JSONArray names) {
        for (int i = 0; names != null && i < names.length(); i++) {
            set.add(names.optString(i));
        }
    }
}
