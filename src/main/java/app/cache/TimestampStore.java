/*
 * Static helpers over the shared key-value store that write and read a long timestamp, each under
 * its own decoded key. A readiness check delegates to AppInitializer.
 */
package app.cache;

import com.guard.strings.codec.StringDecoder;

import app.base.strings.codec.SecondaryStringDecoder;
import app.keyvalue.store.KvStore;

public final class TimestampStore {
    public static final TimestampStore INSTANCE = new TimestampStore();

    private TimestampStore() {
    }

    public static void saveTimestamp(long timestamp) {
        KvStore.INSTANCE.putLong(SecondaryStringDecoder.decode(new byte[]{}, 132), timestamp);
    }

    public static long loadTimestamp() {
        // Returns 0 when nothing is stored under this key.
        return KvStore.INSTANCE.getLong(StringDecoder.decode(new byte[]{}, 6), 0L);
    }

    public static boolean isPlaybackReady() {
        return AppInitializer.INSTANCE.isInitialized();
    }
}
