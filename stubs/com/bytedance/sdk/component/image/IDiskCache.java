// Stands in for the ad SDK interface com.bytedance.sdk.component.image.IDiskCache, which this repository does not hold: the image loader's disk cache.
package com.bytedance.sdk.component.image;

import java.io.InputStream;

public interface IDiskCache {
    boolean containsKey(Object key);

    Object get(Object key);

    InputStream openStream(String key);

    boolean put(String key, byte[] data);

    void resize(double factor);
}
