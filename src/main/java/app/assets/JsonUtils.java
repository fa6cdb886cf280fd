/*
 * Reads a string or int from a JSONObject, returning the caller's default when the key is absent
 * or its value cannot be read as that type.
 */
package app.assets;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * The exception is printed and swallowed, so callers cannot tell a bad value from a missing
     * key.
     */
    public static String getJsonString(JSONObject object, String key, String def) {
        if (object.has(key)) {
            try {
                return object.getString(key);
            } catch (JSONException ex) {
                ex.printStackTrace();
                return def;
            }
        }
        return def;
    }

    public static int getJsonInt(JSONObject object, String key, int def) {
        if (object.has(key)) {
            try {
                return object.getInt(key);
            } catch (JSONException ex) {
                ex.printStackTrace();
                return def;
            }
        }
        return def;
    }
}
