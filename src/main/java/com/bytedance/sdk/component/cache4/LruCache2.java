package com.bytedance.sdk.component.cache4;

import app.codec.builder.strings.decode.BuilderDecoder;
import app.codec.text.strings.decode.StringDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU cache that holds its values through soft references.
 */
public class LruCache2<K, V> {
    private final LinkedHashMap<K, SoftReference<V>> map;

    /** Size of this cache in units. Not necessarily the number of elements. */
    private int size;
    private int maxSize;
    private int putCount;
    private int createCount;
    private int evictionCount;
    private int hitCount;
    private int missCount;

    /**
     * @param maxSize for caches that do not override {@link #sizeOf}, this is
     *     the maximum number of entries in the cache. For all other caches,
     *     this is the maximum sum of the sizes of the entries in this cache.
     */
    public LruCache2(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 101));
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap<>(0, 0.75f, true);
    }

    /**
     * Returns the size of the entry for {@code key} and {@code value} in
     * user-defined units.  The default implementation simply returns 1 so that
     * size is the number of entries and max size is the maximum number of
     * entries.
     * <p/>
     * <p>An entry's size must not change while it is in the cache.
     */
    public int sizeOf(K key, V value) {
        return 1;
    }

    private int safeSizeOf(K key, V value) {
        int result = sizeOf(key, value);
        if (result < 0) {
            String prefix = com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 7);
            StringBuilder builder = new StringBuilder(prefix).append(key);
            String message = BuilderDecoder.decodeAppend(new byte[]{83}, 39, builder, value);
            throw new IllegalStateException(message);
        }
        return result;
    }

    @Override
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 124), maxSize, hitCount, missCount, hitPercent);
    }

    /**
     * Returns the value for {@code key} if it exists in the cache or can be
     * created by {@code #create}. If a value was returned, it is moved to the
     * head of the queue. This returns null if a value is not cached and cannot
     * be created.
     */
    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 63));
        }
        V value;
        synchronized (this) {
            SoftReference<V> valueRef = map.get(key);
            if (valueRef != null) {
                value = valueRef.get();
                if (value != null) {
                    hitCount++;
                    return value;
                } else {
                    map.remove(key);
                }
            } else {
                value = null;
            }
            missCount++;
        }

        /*
         * Attempt to create a value. This may take a long time, and the map
         * may be different when create() returns. If a conflicting value was
         * added to the map while create() was working, we leave that value in
         * the map and release the created value.
         */

        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            createCount++;
            SoftReference<V> valueRef = map.put(key, new SoftReference<V>(createdValue));
            if (valueRef != null)
                value = valueRef.get();
            if (value != null) {
                map.put(key, valueRef);
            } else {
                size += safeSizeOf(key, createdValue);
            }
        }

        if (value != null) {
            return value;
        } else {
            trimToSize(maxSize);
            return createdValue;
        }
    }

    /**
     * Caches {@code value} for {@code key}. The value is moved to the head of
     * the queue.
     *
     * @return the previous value mapped by {@code key}.
     */
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 68));
        }
        V previous = null;
        synchronized (this) {
            putCount++;
            size += safeSizeOf(key, value);
            SoftReference<V> valueRef =  map.put(key, new SoftReference<V>(value));
            if (valueRef != null) {
                previous = valueRef.get();
                if (previous != null) {
                    size -= safeSizeOf(key, previous);
                }
            }
        }

        trimToSize(maxSize);
        return previous;
    }

    /**
     * Remove the eldest entries until the total of remaining entries is at or
     * below the requested size.
     *
     * @param maxSize the maximum size of the cache before returning. May be -1
     *     to evict even 0-sized elements.
     */
    public void trimToSize(int maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                if (size < 0 || (map.isEmpty() && size != 0)) {
                    LogUtils2.log(StringDecoder.decodeStr(new byte[]{}, 127), com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 17).concat(String.valueOf(size)).concat(StringDecoder.decodeStr(new byte[]{}, 106)).concat(String.valueOf(maxSize)));
                    size = 0;
                    map.clear();
                    return;
                }

                if (size <= maxSize || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, SoftReference<V>> toEvict = map.entrySet().iterator().next();
                if (toEvict == null) {
                    break;
                }
                key = toEvict.getKey();
                SoftReference<V> valueRef = toEvict.getValue();
                map.remove(key);
                if (valueRef != null) {
                    value = valueRef.get();
                    size -= safeSizeOf(key, value);
                }
                evictionCount++;
            }
        }
    }

    /**
     * called when the value corresponding to key cannot be found in the cache
     */
    public V create(K key) {
        return null;
    }

    /**
     * Clear the cache
     */
    public final void evictAll() {
        trimToSize(-1); // -1 will evict 0-sized elements
    }

}
