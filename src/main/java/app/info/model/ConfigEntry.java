package app.info.model;

/** One entry of the floating log panel: what was logged, its key, value, label and time. */
public class ConfigEntry {
    public String extra;
    public String key;
    public String value;
    public String label;
    public long timestamp = System.currentTimeMillis();

    @Override
    public String toString() {
        return label + " " + key + "=" + value + " " + extra;
    }
}
