package app.ads.sdk.settings.prefs;

import java.util.Properties;

/** Named string properties of the ad code (an empty string when a property isn't set). */
public final class PropertyStore {
    private static final PropertyStore INSTANCE = new PropertyStore();
    private final Properties properties = new Properties();

    public static PropertyStore getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return properties.getProperty(key, "");
    }

}
