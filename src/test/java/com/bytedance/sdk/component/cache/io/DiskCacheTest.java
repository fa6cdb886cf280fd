/*
 * Runs a DiskCache over a fresh temporary directory with a 1024 limit and a single-thread
 * executor. It stores three bytes under one key, checks containsKey before and after, reads the
 * bytes back, then shrinks the limit to zero and expects the entry gone.
 */
package com.bytedance.sdk.component.cache.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiskCacheTest {

    @Test
    public void keepsBytesUnderKeyAndDropsThemWhenShrunk() throws Exception {
        File dir = Files.createTempDirectory("disk").toFile();
        DiskCache cache = new DiskCache(dir, 1024, Executors.newSingleThreadExecutor());
        byte[] data = new byte[]{1, 2, 3};
        assertFalse(cache.containsKey("k"));
        assertTrue(cache.put("k", data));
        assertTrue(cache.containsKey("k"));
        assertArrayEquals(data, (byte[]) cache.get("k"));

        // A limit of 0 leaves room for no bytes, so the three-byte entry is expected to be dropped
        // before the following get.
        cache.resize(0);
        assertNull(cache.get("k"));
    }
}
