/*
 * Holds a parameter map in static state, next to a ready flag that callers set and clear on their
 * own. setParams stores the map and at that moment builds a one-line summary from six of its
 * values plus the formatted current time. getAppKey reads one more entry from the stored map each
 * time it is asked.
 */
package app.config2;

import app.text.codec.TextDecoder;
import com.cytezo.DeviceInfo;
import com.text.codec.core.StringDecoder;

import java.util.HashMap;

public class ConfigStore {
    /**
     * Null until setParams is first called; entries are read through DeviceInfo.getMapValue.
     */
    private static HashMap params = null;
    private static String summary;
    private static boolean ready = false;

    public static boolean isReady() {
        return ready;
    }

    public static void setParams(HashMap params1) {
        // The map is kept by reference, so later changes made by the caller show up in getAppKey
        // but not in the summary already built.
        params = params1;
        // The timestamp records when setParams ran, not when getSummary is called.
        summary = StringDecoder.decode(new byte[]{}, 36) 
        + DeviceInfo.getMapValue(params1, TextDecoder.decode(new byte[]{}, 48)) 
        + TextDecoder.decode(new byte[]{}, 209) 
        + DeviceInfo.getMapValue(params1, TextDecoder.decode(new byte[]{}, 114)) 
        + StringDecoder.decode(new byte[]{}, 196) 
        + DeviceInfo.getMapValue(params1, StringDecoder.decode(new byte[]{}, 159)) 
        + StringDecoder.decode(new byte[]{}, 105) 
        + DeviceInfo.getMapValue(params1, StringDecoder.decode(new byte[]{}, 198)) 
        + StringDecoder.decode(new byte[]{}, 19) 
        + DeviceInfo.getMapValue(params1, StringDecoder.decode(new byte[]{}, 112)) 
        + TextDecoder.decode(new byte[]{}, 26) 
        + DeviceInfo.getMapValue(params1, TextDecoder.decode(new byte[]{}, 59)) 
        + StringDecoder.decode(new byte[]{}, 226) 
        + DeviceInfo.formatDate(System.currentTimeMillis(), TextDecoder.decode(new byte[]{}, 43));
    }

    /**
     * Returns null until setParams has run.
     */
    public static String getSummary() {
        return summary;
    }

    public static String getAppKey() {
        // Covers the period before setParams has stored a map.
        if (params == null)
            return null;
        return DeviceInfo.getMapValue(params, TextDecoder.decode(new byte[]{}, 191));
    }

    public static void reset() {
        // Only clears the flag; params and summary keep their values.
        ready = false;
    }

    public static void setReady(boolean ready) {
        ConfigStore.ready = ready;
    }
}
