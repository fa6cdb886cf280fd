package app.util.core.common.assets;

import android.os.SystemProperties;

/** Reads Android system properties (ro.* and the like). */
public final class PropertyUtils {
    private PropertyUtils() {
    }

    /** The property's value, or "" when it is unset or cannot be read. */
    public static String getSystemPropertyOrEmpty(String key) {
        try {
            String value = SystemProperties.get(key, "");
            return value == null ? "" : value;
        } catch (Throwable t) {
            return "";
        }
    }
}
