/*
 * A cache limit that accepts any size up to a fixed positive maximum given at construction.
 */
package com.kwad.sdk.core.videocache.file;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

public final class SizeCacheLimit extends CacheLimit {

    private final long maxSize;

    public SizeCacheLimit(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException(ooO0O0OO.ooO0O0OO(new byte[]{}, 87));
        } else {
            this.maxSize = maxSize;
        }
    }

    @Override
    public final boolean canCache(long size) {
        // The bound is inclusive: with maxSize 100, a size of 100 passes and 101 fails.
        return size <= this.maxSize;
    }
}
