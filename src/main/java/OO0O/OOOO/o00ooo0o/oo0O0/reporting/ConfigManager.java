package OO0O.OOOO.o00ooo0o.oo0O0.reporting;

import app.assets.MmkvStore;
import app.strings.table.lookup.StringTable;

import org.json.JSONArray;

import java.util.HashMap;

/**
 * One event's server config: the config array its upload answered with (and where it came from), and whether
 * the event is done. A done event is flagged in the store under the key HandlerRegistry checks, so it is not
 * uploaded again.
 */
public class ConfigManager {
    private static final HashMap<String, ConfigManager> managers = new HashMap<>();

    private JSONArray config;
    private int source;
    private boolean done;

    public static synchronized ConfigManager getInstance(String eventName) {
        ConfigManager manager = managers.get(eventName);
        if (manager == null) {
            manager = new ConfigManager();
            managers.put(eventName, manager);
        }
        return manager;
    }

    public void loadConfig(String eventName, JSONArray configArray, int source) {
        this.config = configArray;
        this.source = source;
    }

    public void updateState(String eventName, boolean done) {
        this.done = done;
        MmkvStore.putBoolean3(StringTable.decode(new byte[]{}, 57) + eventName, done);
    }
}
