/*
 * Reads and writes string-keyed maps in files through two static methods found by reflection on a
 * class whose name is decoded at class load. The load method reads a file into a raw map with the
 * reflected read method, then converts it with MapConverter using the configured codec and
 * compression flag. The save method converts the map the same way and passes it to the reflected
 * write method. If the reflective lookup fails, isAvailable reports false, load returns an empty
 * map and save does nothing.
 */
package com.bytedance.sdk.component.cache.properties;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.cache.CacheLoader;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.cache.codec.MapConverter;
import com.bytedance.sdk.component.storage.codec.Codec;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.text.codec.runtime.TextDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FileMapStore implements CacheLoader, CacheStore {
    /**
     * Passed with the compressed flag to every MapConverter call, on both read and write.
     */
    private final Codec settings;
    private final boolean compressed;

    /**
     * 通过反射调用读写方法，目标类不存在时不可用
     */
    private static Method readMethod;
    private static Method writeMethod;
    /**
     * Becomes true only after both methods are found and made accessible; any exception in the
     * lookup leaves it false.
     */
    private static boolean available = false;

    static {
        try {
            Class clazz = Class.forName(TextDecoder.decode(new byte[]{}, 202));

            //read
            readMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 139)
                    , InputStream.class);

            //write
            writeMethod = clazz.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 170)
                    , Map.class, OutputStream.class);

            // Lets non-public methods be invoked; they are invoked with a null receiver, so both
            // must be static.
            readMethod.setAccessible(true);
            writeMethod.setAccessible(true);
            available = true;
        } catch (Exception e) {
            available = false;
        }
    }

    public static boolean isAvailable() {
        return available;
    }

    /**
     * Defaults the compressed flag to false.
     */
    public FileMapStore(Codec settings) {
        this.settings = settings;
        this.compressed = false;
    }

    public FileMapStore(Codec settings, boolean compressed) {
        this.settings = settings;
        this.compressed = compressed;
    }

    /**
     * 从文件读取并转换为 Map，不可读时返回 null
     */
    @Override
    public Map<String, Object> load(File key) {
        // A missing file returns an empty map, while an unreadable one returns null below.
        if (!available || !key.exists()) {
            return Collections.emptyMap();
        }

        if (!key.canRead()) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 60)
                    , TextDecoder.decode(new byte[]{}, 53) + key);

            return null;
        }

        BufferedInputStream bis = null;
        try {
            //转换文本
            bis = new BufferedInputStream(new FileInputStream(key), 48 * 1024);
            Map fromPropAsBytes = (Map) readMethod.invoke(null, bis);

            //转为泛型
            return new MapConverter().convert(fromPropAsBytes, settings, compressed);
        } catch (Exception e) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 46)
                    , StringDecoder.decode(new byte[]{}, 63) + key, e);

        } finally {
            try {
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException ignored) {
            }
        }

        // Reached only after an exception; read or conversion failures are logged and give an
        // empty map.
        return Collections.emptyMap();
    }

    @Override
    public void save(Map<String, Object> map, File key) throws IOException {
        if (!available) {
            return;
        }

        if (key == null) {
            return;
        }
        if (map == null) {
            map = new HashMap<>();
        }

        // An existing file is deleted and recreated so writing starts from an empty file; a new
        // file gets its parent directories first.
        if (key.exists()) {
            key.delete();
        } else {
            key.getParentFile().mkdirs();
        }
        // IOException from creating the file propagates to the caller.
        key.createNewFile();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(key);
            Map<String, Object> data = new MapConverter().convert(map, settings, compressed);
            writeMethod.invoke(null, data, fos);
        } catch (Exception e) {
            // Failures while converting or writing are logged and not rethrown.
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 105)
                    , TextDecoder.decode(new byte[]{}, 99) + key, e);

        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
