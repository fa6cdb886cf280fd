/*
 * Static wrapper around one SharedPreferences file. init must run before any other method, because
 * the shared field stays null until then and every accessor dereferences it. Typed getters and
 * putters take a prefix and a key and store under their concatenation, while the string-set and
 * JSON methods use the raw key. Scalar writes and remove use commit, which writes synchronously.
 * putStringSet, putJsonMap and clearAll use apply, which updates memory at once and writes to disk
 * in the background.
 */
package app.assets;

import android.content.Context;
import android.content.SharedPreferences;

import app.util3.AppUtils;
import com.text.codec.core.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefsStore {

    public static boolean getBoolean(String prefix, String key, boolean defValue) {
        // This calls concatStrings directly instead of buildKey, but produces the same stored key,
        // so values written by putBoolean are found here.
        return prefs.getBoolean(AppUtils.concatStrings(prefix, key), defValue);
    }

    // Stored keys are the prefix joined with the key.
    private static String buildKey(String prefix, String key) {
        return AppUtils.concatStrings(prefix, key);
    }


    /**
     * Set once by init and shared by every method in the class.
     */
    private static SharedPreferences prefs;

    public static void putBoolean(String prefix, String key, boolean value) {
        // commit blocks until the write finishes; its success flag is discarded.
        prefs.edit().putBoolean(buildKey(prefix, key), value).commit();
    }

    public static void init(Context context) {
        // Only the first context passed in opens the file, and later calls do nothing.
        if (prefs == null) {
            prefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, 49), Context.MODE_PRIVATE);
        }
    }

    public static void putFloat(String prefix, String key, float value) {
        prefs.edit().putFloat(buildKey(prefix, key), value).commit();
    }

    public static int getInt(String prefix, String key, int defValue) {
        return prefs.getInt(buildKey(prefix, key), defValue);
    }

    public static void putInt(String prefix, String key, int value) {
        prefs.edit().putInt(buildKey(prefix, key), value).commit();
    }

    public static long getLong(String prefix, String key, long defValue) {
        return prefs.getLong(buildKey(prefix, key), defValue);
    }

    public static void remove(String prefix, String key) {
        prefs.edit().remove(buildKey(prefix, key)).commit();
    }

    public static void putString(String prefix, String key, String value) {
        prefs.edit().putString(AppUtils.concatStrings(prefix, key), value).commit();
    }

    public static String getString(String prefix, String key, String defValue) {
        return prefs.getString(AppUtils.concatStrings(prefix, key), defValue);
    }

    public static void putStringSet(String key, Set<String> set) {
        prefs.edit().putStringSet(key, set).apply();
    }

    public static <K, V> void putJsonMap(String key, Map<K, V> map) {
        SharedPreferences.Editor edit = prefs.edit();
        try {
            // If building the JSON throws, the error is printed and apply still runs with no
            // pending change, leaving the stored value as it was.
            edit.putString(key, new JSONObject(map).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        edit.apply();
    }

    public static HashMap<String, String> parseJsonToMap(String json) {
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            // Malformed JSON fails here, before any entry is added, so the result is an empty map
            // rather than an exception.
            JSONObject jsonObject = new JSONObject(json);
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String name = (String) keys.next();
                // getString turns non-string values into their text form; for example, a number 5
                // becomes "5" and a nested object becomes its JSON text.
                hashMap.put(name, jsonObject.getString(name));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hashMap;
    }

    public static boolean contains(String prefix, String key) {
        return prefs.contains(buildKey(prefix, key));
    }

    public static void putLong(String prefix, String key, long value) {
        prefs.edit().putLong(buildKey(prefix, key), value).commit();
    }

    public static void clearAll() {
        prefs.edit().clear().apply();
    }

    public static float getFloat(String prefix, String key, float defValue) {
        return prefs.getFloat(buildKey(prefix, key), defValue);
    }

    // Reads a JSON object whose values are JSON objects; null when nothing is stored.
    public static HashMap<String, HashMap<String, String>> getNestedMap(String key) {
        // The "" default makes an absent key and an empty stored string both return null.
        String string = prefs.getString(key, "");
        if (string.length() > 0) {
            HashMap<String, HashMap<String, String>> hashMap = new HashMap<>();
            try {
                JSONObject jsonObject = new JSONObject(string);
                Iterator keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String name = (String) keys.next();
                    // Each inner value is read as text and parsed again, so a value that is not a
                    // JSON object becomes an empty inner map instead of failing the whole read.
                    hashMap.put(name, parseJsonToMap(jsonObject.getString(name)));
                }
            } catch (JSONException e) {
                // An outer parse error leaves the map empty, so this returns an empty map, not
                // null.
                e.printStackTrace();
            }
            return hashMap;
        }
        return null;
    }

    public static Set<String> getStringSet(String key, Set<String> set) {
        // Per SharedPreferences rules, the returned set must not be modified by the caller.
        return prefs.getStringSet(key, set);
    }

}
