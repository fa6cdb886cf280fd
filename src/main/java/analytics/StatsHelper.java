/*
 * Gives a single access point that forwards event, listener and allowed-id calls to the
 * ConfigManager singleton and reads prefixed values from MmkvStore. StatsHelper keeps no state of
 * its own apart from its lazily created instance.
 */
package analytics;

import app.assets.MmkvStore;
import app.strings.codec.internal.decode.ByteStringDecoder;

import com.alvotec.text.decode.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public class StatsHelper {

    private static StatsHelper instance;

    public interface Listener {
        void onEvent(String eventName, HashMap<String, String> params);
    }

    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static StatsHelper getInstance() {
        if (instance == null) {
            instance = new StatsHelper();
        }
        return instance;
    }

    
/**
 * Passes the list on to ConfigManager.setAllowedIds. Nothing is uploaded here.
 */
public void uploadBatch(ArrayList<String> ids) {

    ConfigManager.getInstance().setAllowedIds(ids);
    
}

    public void setListener(Listener listener) {
        ConfigManager.getInstance().setListener(listener);
    }

    /**
     * Both reportEvent and recordEvent take the same arguments but go to different ConfigManager
     * methods, handleEvent and dispatchEvent, so the two are not interchangeable.
     */
    public void reportEvent(String eventName, HashMap<String, String> params) {
        ConfigManager.getInstance().handleEvent(eventName, params);
    }

    public void recordEvent(String eventName, HashMap<String, String> params) {
        ConfigManager.getInstance().dispatchEvent(eventName, params);
    }

    /**
     * Each preference getter puts its own decoded prefix in front of the caller's key, so the same
     * key string reads a different stored entry in each getter.
     */
    public int getIntPref(String key) {
        return MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 218) + key, 0);
    }

    public long getLongPref(String key) {
        // The fallback here is -1 rather than 0, so a stored 0 can be told apart from a missing
        // entry.
        return MmkvStore.getLong2(ByteStringDecoder.decode(new byte[]{}, 193) + key, -1L);
    }

    public int getCountPref(String key) {
        return MmkvStore.getInt2(StringDecoder.decode(new byte[]{}, 94) + key, 0);
    }

    public boolean getFlagPref(String key) {
        return MmkvStore.getBoolean2(StringDecoder.decode(new byte[]{}, 19) + key, false);
    }
}
