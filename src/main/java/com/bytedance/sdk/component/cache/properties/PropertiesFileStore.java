/*
 * Reads and writes a string-to-object cache as a java.util.Properties file. On save, each key is
 * prefixed with a type tag chosen from the value's runtime class, and the value is turned into a
 * string, with sets becoming a JSON array. Values are encrypted with the initial codec when one is
 * set, and a version entry records that codec. On load, the version entry selects the decryption
 * codec through applyVersion, then getType splits each key into tag and real key so the value can
 * be parsed back to its type. A file that fails to load is deleted and reported.
 */
package com.bytedance.sdk.component.cache.properties;

import app.shared.codec.text.strings.StringDecoder;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.component.cache.CacheLoader;
import com.bytedance.sdk.component.cache.CacheStore;
import com.bytedance.sdk.component.service.CodecFactory;
import com.bytedance.sdk.component.service.TaskMonitor;
import com.bytedance.sdk.component.service.codec.Codec;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.support.text.codec.TextDecoder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropertiesFileStore implements CacheLoader, CacheStore {

    /**
     * Codec given at construction; save always encrypts with this one, whatever load switched to.
     */
    private final Codec initialCodec;

    /**
     * Codec used for decryption on load; applyVersion may replace it or set it to null.
     */
    private Codec activeCodec;

    private final boolean encryptKeys;

    public PropertiesFileStore(Codec codec, boolean encryptKeys) {
        this.activeCodec = codec;
        this.initialCodec = codec;
        this.encryptKeys = encryptKeys;
    }

    /**
     * Splits a stored key into a (type tag, real key) pair. When the key lacks the marker, or the
     * split gives fewer than two fragments, the tag is a fixed default and the whole key is
     * returned. Only fragments 0 and 1 are kept.
     */
    private Pair<String, String> getType(String key) {
        if (key.contains(StringDecoder.decode(new byte[]{}, 39))) {
            String[] frags = key.split(TextDecoder.decode(new byte[]{}, 118));
            if (frags.length >= 2) {
                return new Pair<>(frags[0], frags[1]);
            }
        }
        return new Pair<>(StringDecoder.decode(new byte[]{}, 10), key);
    }

    /**
     * Picks the decryption codec from the file's version. A missing, empty, unparsable or zero
     * version becomes 0 and clears activeCodec, so values are read as stored. Any other number
     * keeps the current codec if its version matches. Otherwise it asks the CodecFactory service
     * for one, and keeps the current codec when there is no factory or no codec. Example: file
     * version 3 with an active codec of version 2 swaps to factory codec 3 when one exists.
     */
    private void applyVersion(String version) {
        int versionCode = 0;
        if (!TextUtils.isEmpty(version)) {
            try {
                versionCode = Integer.parseInt(version);
            } catch (Throwable ignored) {
            }
        }
        if (versionCode == 0) {
            activeCodec = null;
        } else {
            if (activeCodec == null || activeCodec.getVersion() != versionCode) {
                CodecFactory codecFactory = AutoService.get(CodecFactory.class);
                if (codecFactory != null) {
                    Codec codec = codecFactory.getCodec(versionCode);
                    if (codec != null) {
                        activeCodec = codec;
                    }
                }
            }
        }
    }

    @Override
    public Map<String, Object> load(File file) {
        // A null or missing file gives null, not an empty map.
        if (file == null || !file.exists()) {
            return null;
        }

        if (!file.canRead()) {
            LogUtils2.d(TextDecoder.decode(new byte[]{}, 121), TextDecoder.decode(new byte[]{}, 122) + file);
            return null;
        }

        Properties properties = new Properties();
        FileReader reader = null;
        try {
            reader = new FileReader(file);
            properties.load(reader);
            // The version is applied before the entry loop, so activeCodec is settled before any
            // value is decrypted.
            Object version = properties.get(TextDecoder.decode(new byte[]{}, 37));
            if (version != null) {
                applyVersion(String.valueOf(version));
            }

            Enumeration<?> enumeration = properties.propertyNames();
            Map<String, Object> cache = new ConcurrentHashMap<>(properties.size());
            while (enumeration.hasMoreElements()) {
                String originKey = (String) enumeration.nextElement();
                String value = properties.getProperty(originKey);
                // Keys starting with a reserved prefix are skipped and never reach the cache.
                if (originKey == null || originKey.startsWith(StringDecoder.decode(new byte[]{}, 64))) {
                    continue;
                }
                String key = originKey;

                // Keys are decrypted before getType because save encrypts the key after prefixing
                // its type tag.
                if (encryptKeys) {
                    key = activeCodec.decrypt(key);
                }

                if (activeCodec != null) {
                    value = activeCodec.decrypt(value);
                }

                Pair<String, String> type = getType(key);
                key = type.second; // Pair 的第二个参数是真实的key
                String typeKey = type.first; // Pair 的第一个参数是key类型
                // Each tag selects a parser; a value that fails to parse throws, which abandons
                // the whole file in the catch block below.
                if (typeKey.equals(TextDecoder.decode(new byte[]{}, 153))) {
                    cache.put(key, Integer.parseInt(value));
                } else if (typeKey.equals(StringDecoder.decode(new byte[]{}, 169))) {
                    cache.put(key, Long.parseLong(value));
                } else if (typeKey.equals(StringDecoder.decode(new byte[]{}, 203))) {
                    cache.put(key, Float.parseFloat(value));
                } else if (typeKey.equals(StringDecoder.decode(new byte[]{}, 200))) {
                    JSONArray array = new JSONArray(value);
                    // The capacity is sized so the default load factor fits every element without
                    // rehashing; for example, 6 items give capacity 8.
                    Set<String> stringSet = new HashSet<>((int) (array.length() / 0.75));
                    for (int i = 0; i < array.length(); i++) {
                        stringSet.add(array.optString(i));
                    }
                    cache.put(key, stringSet);
                } else if (typeKey.equals(StringDecoder.decode(new byte[]{}, 6))) {
                    cache.put(key, Boolean.parseBoolean(value));
                } else {
                    // The default or an unknown tag keeps the value as the decrypted string.
                    cache.put(key, value);
                }
            }
            // The reader is closed here on success; the finally block below runs only on the
            // failure path.
            try {
                reader.close();
            } catch (Throwable ignored) {
            }
            return cache;
        } catch (Throwable throwable) {
            try {
                // Any failure while reading or parsing deletes the file, so the next load starts
                // empty instead of failing again. The delete result goes into both the report and
                // the log.
                boolean delete = file.delete();
                TaskMonitor monitor = AutoService.get(TaskMonitor.class);
                if (monitor != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, 167), file.getAbsolutePath());
                        jsonObject.put(StringDecoder.decode(new byte[]{}, 242), delete);
                        jsonObject.put(TextDecoder.decode(new byte[]{}, 8), StringDecoder.decode(new byte[]{}, 200));
                        jsonObject.put(StringDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 3));
                    } catch (JSONException ignored) {
                    }
                    monitor.report(StringDecoder.decode(new byte[]{}, 191), jsonObject, throwable);
                }
                LogUtils2.d(TextDecoder.decode(new byte[]{}, 64), StringDecoder.decode(new byte[]{}, 80) + delete + StringDecoder.decode(new byte[]{}, 165) + file.getAbsolutePath(), throwable);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        // Reached only after the failure path, so an unreadable or corrupt file yields null.
        return null;
    }

    @Override
    public void save(Map<String, Object> map, File file) throws IOException {
        if (file == null) {
            return;
        }

        // A null map produces a file holding only the version entry.
        if (map == null) {
            map = new HashMap<>();
        }

        // getParentFile must be non-null here; a file with no parent path would throw.
        file.getParentFile().mkdirs();
        try {
            // A failure here is ignored; the FileWriter below then fails and its IOException
            // propagates to the caller.
            file.createNewFile();
        } catch (IOException ignored) {
        }
        Properties properties = new Properties();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (key == null) {
                continue;
            }
            // The tag is chosen by runtime class in this order. Values of any other class,
            // including null, get a generic tag and pass through String.valueOf, so null is stored
            // as "null".
            if (entry.getValue() instanceof Set) {
                Set<String> stringSet = (Set<String>) entry.getValue();
                JSONArray array = new JSONArray();
                for (String str : stringSet) {
                    array.put(str);
                }
                // The set becomes a JSON array string, which load parses back into a HashSet of
                // its elements.
                key = StringDecoder.decode(new byte[]{}, 80) + key;
                value = array.toString();
            } else if (entry.getValue() instanceof Boolean) {
                key = StringDecoder.decode(new byte[]{}, 33) + key;
            } else if (entry.getValue() instanceof Integer) {
                key = StringDecoder.decode(new byte[]{}, 87) + key;
            } else if (entry.getValue() instanceof Long) {
                key = StringDecoder.decode(new byte[]{}, 177) + key;
            } else if (entry.getValue() instanceof Float) {
                key = StringDecoder.decode(new byte[]{}, 15) + key;
            } else if (entry.getValue() instanceof Double) {
                key = StringDecoder.decode(new byte[]{}, 208) + key;
            } else {
                key = TextDecoder.decode(new byte[]{}, 110) + key;
            }
            value = String.valueOf(value);
            // The key is encrypted after the tag is prefixed, so the tag is hidden with it.
            if (encryptKeys) {
                key = initialCodec.encrypt(key);
            }
            // Values use initialCodec, never activeCodec, so a store that loaded with another
            // codec still writes with its own.
            if (initialCodec != null) {
                value = initialCodec.encrypt(String.valueOf(value));
            }
            properties.put(key, value);
        }

        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            // With no codec, a fixed constant is written as the version instead of a codec
            // version.
            String version = initialCodec != null ? String.valueOf(initialCodec.getVersion()) : StringDecoder.decode(new byte[]{}, 50);
            // The version entry is added after the encryption loop, so its key and value stay
            // plain and load can find it by the plain key.
            properties.put(TextDecoder.decode(new byte[]{}, 255), version);
            // A null comment means Properties writes only its own timestamp line above the
            // entries.
            properties.store(writer, null);
            writer.flush();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Exception ignored) {
            }
        }
    }
}
