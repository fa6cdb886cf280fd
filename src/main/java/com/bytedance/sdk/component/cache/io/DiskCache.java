/*
 * Wraps an LruDiskStore as a string-keyed byte-array cache behind IDiskCache. The store is opened
 * once in the constructor. If opening fails, the error is logged and the store reference stays
 * null, so readBytes, openStream and put return null or false without touching it. Reads go
 * through a Snapshot of the entry's value 0, and writes go through an Editor that is committed and
 * then flushed. resize always scales the size given at construction, so repeated calls do not
 * compound.
 */
package com.bytedance.sdk.component.cache.io;

import app.strings.codec.decoder.runtime.StringDecoder;

import com.bytedance.sdk.component.image.IDiskCache;
import com.bytedance.sdk.component.image.core.util.CloseUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.text.codec.secure.TextDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

public class DiskCache implements IDiskCache {
    /**
     * Size passed to the constructor, kept so resize scales from it rather than from the store's
     * current limit.
     */
    private long maxSize;
    private LruDiskStore diskLruCache;

    public DiskCache(File file, long maxSize, ExecutorService executorService) {
        this.maxSize = maxSize;
        try {
            // Opens with a fixed app version and one value per entry; index 0 is the only slot
            // that the reads and writes below use.
            diskLruCache = LruDiskStore.open(file, 20210302, 1, maxSize, executorService);
        } catch (IOException e) {
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 2), e.toString());
        }
    }

    /**
     * Only probes whether the store hands back a snapshot; the snapshot is closed in finally
     * either way, and an IOException counts as absent.
     */
    public boolean contains(String chcheKey) {
        LruDiskStore.Snapshot snapshot = null;
        try {
            snapshot = diskLruCache.get(chcheKey);
            return snapshot != null;
        } catch (IOException e) {
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 62), e.getMessage());
            return false;
        } finally {
            CloseUtils.closeQuietly(snapshot);
        }
    }

    @Override
    public boolean containsKey(Object objectCacheKey) {
        // A non-String key throws ClassCastException here; no conversion is attempted.
        String cacheKey = (String) objectCacheKey;
        return contains(cacheKey);
    }

    @Override
    public Object get(Object objectCacheKey) {
        String cacheKey = (String) objectCacheKey;
        return readBytes(cacheKey);
    }

    /**
     * Copies all of value 0 into memory and returns it. Returns null for a missing store, a null
     * key, a missing entry or an IOException.
     */
    public byte[] readBytes(String cacheKey) {
        InputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        if (diskLruCache == null || cacheKey == null) {
            return null;
        }

        try {
            LruDiskStore.Snapshot snapshotTmp = diskLruCache.get(cacheKey);
            if (snapshotTmp == null) {
                return null;
            }
            inputStream = snapshotTmp.getInputStream(0);
            if (inputStream != null) {
                bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len;

                // read returns -1 at end of stream, and each pass appends only the len bytes
                // actually read, so a short final read of 300 bytes writes 300, not 1024.
                while ((len = inputStream.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
            }
            return bos.toByteArray();
        } catch (IOException e) {
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 207), e.toString());
        } finally {
            CloseUtils.closeQuietly(inputStream);
            CloseUtils.closeQuietly(bos);
        }
        return null;
    }

    @Override
    public InputStream openStream(String cacheKey) {
        // Unlike readBytes, the snapshot is not closed here, so the returned stream stays open for
        // the caller to close.
        LruDiskStore.Snapshot snapshot = null;
        InputStream inputStream = null;
        if (diskLruCache == null) {
            return null;
        }
        try {
            snapshot = diskLruCache.get(cacheKey);
            if (snapshot != null) {
                inputStream = snapshot.getInputStream(0);
            }
        } catch (IOException e) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 60), e.getMessage());
        }
        return inputStream;
    }

    @Override
    public boolean put(String cacheKey, byte[] data) {
        LruDiskStore.Editor edit = null;
        OutputStream os = null;
        if(diskLruCache == null || data == null || cacheKey == null) {
            return false;
        }

        try {
            edit = diskLruCache.edit(cacheKey);
            if (edit == null) {
                LogUtils2.error(StringDecoder.decode(new byte[]{}, 95), StringDecoder.decode(new byte[]{}, 5) + cacheKey + StringDecoder.decode(new byte[]{101, 104, 120, 47, 71, 51, 56, 107, 85, 116, 109, 102, 110, 78, 120, 108, 83, 71, 90, 116, 106, 105, 55, 89, 68, 119, 97, 105, 10}, 149));
                return false;
            }
            os = edit.newOutputStream(0);
            // Compared by identity with the store's sentinel stream, which stands in for a usable
            // stream.
            if (os == LruDiskStore.NULL_OUTPUT_STREAM) {
                LogUtils2.error(TextDecoder.decode(new byte[]{}, 231), TextDecoder.decode(new byte[]{}, 208) + cacheKey + TextDecoder.decode(new byte[]{112, 22, 117, 17, 117, 46, 88, -45, -107, -106, -42, 111, 73, 118, 120, -125, 35, -12, 35, 50, -118, -23, 111, -1, -85, 93, 106, 122, -97}, 26));
                return false;
            }
            os.write(data);
            // Commit publishes the written bytes before flush is called.
            edit.commit();
            diskLruCache.flush();
            return true;
        } catch (IOException e) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 228), e.toString());
            // On an IOException the edit is aborted, so the partial write is discarded rather than
            // committed.
            try {
                if (edit != null) {
                    edit.abort();
                }
            } catch (IOException e2) {
                // a failed abort is ignored
            }
        } finally {
            // Runs on every path, including after a successful commit.
            CloseUtils.closeQuietly(os);
        }
        return false;
    }

    // Scales the configured maximum size by the given factor.
    @Override
    public void resize(double size) {
        // For example, a maxSize of 100 MB and a factor of 0.5 give 50 MB; the cast to long drops
        // any fraction.
        diskLruCache.setMaxSize((long) (maxSize * size));
    }
}
