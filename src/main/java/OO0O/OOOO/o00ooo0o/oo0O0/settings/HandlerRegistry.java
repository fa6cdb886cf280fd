/*
 * Routes each event-type string to one of three EventUploader actions and keeps a static map of
 * handler instances keyed by event type. dispatch first reads a stored boolean flag for the type;
 * if it is set, dispatch calls finish. Otherwise a stored non-empty string for the type leads to
 * fetchConfig, and with neither it calls uploadWithRetry. handleEvent runs dispatch and then logs.
 */
package OO0O.OOOO.o00ooo0o.oo0O0.settings;

import app.assets.Logger2;
import app.assets.MmkvStore;
import OO0O.OOOO.o00ooo0o.oo0O0.reporting.EventUploader;
import app.strings.builder.decode.DecodeHelper;
import app.strings.table.lookup.StringTable;
import com.text.codec.runtime.StringDecoder;

import android.text.TextUtils;

import java.util.HashMap;

public class HandlerRegistry {
    /**
     * Returns null when no handler was registered under this type.
     */
    public static HandlerRegistry getHandler(String eventType) {
        return handlers.get(eventType);
    }

    private boolean hasFlag(String eventType) {
        // The key is a decoded prefix followed by the event type, so each type has its own flag; a
        // missing key reads as false.
        return MmkvStore.getBoolean2(StringTable.decode(new byte[]{}, 57) + eventType, false);
    }

    private boolean restoreCached(String eventType) {
        // A missing key yields the empty default, which counts as no cached value.
        String cached = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 237) + eventType, "");
        if (!TextUtils.isEmpty(cached)) {
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 160),
                    DecodeHelper.decodeStrBuild(new byte[]{}, 99, DecodeHelper.newBuilder(eventType), cached));
            return true;
        }
        return false;
    }

    /**
     * First registration wins: register("a", h1) followed by register("a", h2) leaves h1 in place.
     */
    public static void register(String eventType, HandlerRegistry handler) {
        if (!handlers.containsKey(eventType)) {
            handlers.put(eventType, handler);
        }
    }

    // Flagged events finish directly; otherwise a cached value decides between the two uploader paths
    public void dispatch(String eventType) {
        if (hasFlag(eventType)) {
            Logger2.logDebugChecked(StringTable.decode(new byte[]{}, 211),
                    DecodeHelper.decodeAndBuild(new byte[]{}, 168, DecodeHelper.newBuilder(eventType)));
            // Each branch looks up the uploader by type and does nothing if none is found.
            EventUploader uploader = EventUploader.get(eventType);
            if (uploader != null) {
                uploader.finish(eventType);
            }
        } else if (restoreCached(eventType)) {
            EventUploader uploader = EventUploader.get(eventType);
            if (uploader != null) {
                uploader.fetchConfig(eventType);
            }
        } else {
            EventUploader uploader = EventUploader.get(eventType);
            if (uploader != null) {
                uploader.uploadWithRetry(eventType);
            }
        }
    }

    public void handleEvent(String eventType) {
        dispatch(eventType);
        // This log runs only after dispatch has returned.
        Logger2.logDebugChecked(StringTable.decode(new byte[]{}, 170),
                DecodeHelper.decodeAndBuild(new byte[]{}, 111, new StringBuilder().append(eventType)));
    }


    /**
     * Static, so register, getHandler and every instance share one map.
     */
    public static final HashMap<String, HandlerRegistry> handlers = new HashMap<>();

}
