/*
 * Wraps one named MMKV instance, opened in multi-process mode, behind static typed getters and
 * setters. init has to run before any accessor, because MMKV must be initialized first, and its
 * first run also carries older stored data into the instance. Each accessor reopens the instance
 * by id through getMmkv; none of them keeps it in a field.
 */
package app.assets;

import android.content.Context;
import android.text.TextUtils;

import com.strings.codec.impl.StringDecoder;
import com.tencent.mmkv.MMKV;

/**
 * MMKV 存储管理
 * 支持 SharedPreferences 数据迁移
 */
public final class MmkvStore {

    /**
     * Id of the MMKV instance that every accessor opens, set once in the static block.
     */
    private static final String instanceId;
    /**
     * Guards the one-time library setup and migration; only init writes it.
     */
    private static boolean initialized = false;

    static {
        instanceId = new String(xorDecode(new byte[]{  }, 29));
    }

    private MmkvStore() {
    }

    /**
     * 初始化 MMKV
     */
    public static void init(Context context) {
        if (!initialized) {
            // MMKV.rootDir is empty until MMKV has been initialized, so a library that is already
            // initialized is not initialized again.
            if (TextUtils.isEmpty(MMKV.rootDir)) {
                MMKV.initialize(context);
            }
            migrateLegacyPreferences(context);
        }
        // UsageTracker init runs on every call to this method, not just the first, and always
        // after the migration step.
        UsageTracker.getInstance().init();
        initialized = true;
    }

    public static boolean containsKey(String key) {
        return getMmkv().contains(key);
    }

    public static void putBoolean3(String key, boolean value) {
        getMmkv().putBoolean(key, value);
    }

    public static void putString3(String key, String value) {
        getMmkv().putString(key, value);
    }

    public static String getString2(String key, String defaultValue) {
        return getMmkv().getString(key, defaultValue);
    }

    public static void remove3(String key) {
        getMmkv().remove(key);
    }

    public static float getFloat2(String key, float defaultValue) {
        return getMmkv().getFloat(key, defaultValue);
    }

    public static int getInt2(String key, int defaultValue) {
        return getMmkv().getInt(key, defaultValue);
    }

    public static void putLong3(String key, long value) {
        getMmkv().putLong(key, value);
    }

    public static long getLong2(String key, long defaultValue) {
        return getMmkv().getLong(key, defaultValue);
    }

    public static void putInt3(String key, int value) {
        getMmkv().putInt(key, value);
    }

    public static void putFloat3(String key, float value) {
        getMmkv().putFloat(key, value);
    }

    public static boolean getBoolean2(String key, boolean defaultValue) {
        return getMmkv().getBoolean(key, defaultValue);
    }

    public static void clearAll2() {
        getMmkv().clearAll();
    }

    public static MMKV getMmkv() {
        // Mode 2 is MMKV.MULTI_PROCESS_MODE, so several processes of the app can share this
        // instance's file.
        return MMKV.mmkvWithID(instanceId, 2);
    }

    /**
     * 迁移旧的 SharedPreferences 数据到 MMKV
     */
    private static void migrateLegacyPreferences(Context context) {
        // Migration goes ahead only while one stored int is still 0 and a stored boolean is not
        // yet true.
        int i = getInt2(StringDecoder.decode(new byte[]{  }, 61), 0);
        if (i == 0 && !getBoolean2(StringDecoder.decode(new byte[]{  }, 232), false)) {
            // When the default MMKV instance holds 0 under one key, a single int is copied from it
            // into this instance; otherwise the whole legacy SharedPreferences file is imported.
            if (MMKV.defaultMMKV().getInt(app.codec.StringDecoder.decode(new byte[]{  }, 178), 0) == 0) {
                putInt3(StringDecoder.decode(new byte[]{  }, 145), MMKV.defaultMMKV().getInt(app.codec.StringDecoder.decode(new byte[]{  }, 146), 0));
            } else {
                getMmkv().importFromSharedPreferences(context.getSharedPreferences(StringDecoder.decode(new byte[]{  }, 69), Context.MODE_PRIVATE));
            }
            // A true boolean is stored after either branch has run.
            putBoolean3(StringDecoder.decode(new byte[]{  }, 3), true);
        }
    }

    private static byte[] xorDecode(byte[] bytes, Integer key) {
        if (bytes.length == 0) {
            // the hidden bytes are not in the sources: the key stands as the text, as for the decoders
            return String.valueOf(key).getBytes();
        }
        // Same XOR chain as in EventKeys: walking backwards, each byte is XORed with its unchanged
        // predecessor, then the first byte is XORed with the key's low byte, overwriting the input
        // array.
        for (int i = bytes.length - 1; i > 0; i--) {
            bytes[i] = (byte) (bytes[i] ^ bytes[i - 1]);
        }
        bytes[0] = (byte) (bytes[0] ^ key.byteValue());
        return bytes;
    }
}
