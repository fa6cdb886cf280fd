/*
 * Removes stale files from a fixed subdirectory of the app's data directory as a background task
 * that starts ten seconds after scheduleClean is called. scheduleClean captures the current time.
 * deleteOldFiles then lists the files whose names match a prefix and suffix, finds the newest of
 * them, and deletes those older than whichever is earlier, that newest time or the captured time.
 * One shared instance is exposed through a nested holder class.
 */
package com.kwad.components.core.cache2;

import app.codec.StringDecoder;

import android.content.Context;

import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.utils.TaskExecutor;

import java.io.File;
import java.io.FileFilter;
import java.util.concurrent.TimeUnit;

public final class CacheCleaner {
    private static File getCacheDir(Context context) {
        // If the directory does not exist, listFiles returns null and cleaning stops.
        return new File(context.getApplicationInfo().dataDir, StringDecoder.decode(new byte[]{}, 180));
    }

    public static CacheCleaner getInstance() {
        return SingletonHolder.getInstance();
    }

    public final void scheduleClean(final Context context) {
        // The time is taken when scheduling, not when the task runs, so files written during the
        // ten-second delay are not older than the cutoff and survive.
        final long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor.schedule(new Runnable() {
            @Override
            public final void run() {
                // Any failure, including file system errors, is logged and swallowed inside the
                // background task.
                try {
                    CacheCleaner.this.deleteOldFiles(context, currentTimeMillis);
                } catch (Throwable throwable) {
                    Logger2.printStackTraceOnly(throwable);
                }
            }
        }, 10, TimeUnit.SECONDS);
    }

    // Deletes matching files older than both the newest matching file and the given start time.
    private void deleteOldFiles(Context context, long startTime) {
        File[] listFiles = getCacheDir(context).listFiles(new FileFilter() {
            @Override
            public final boolean accept(File file) {
                String name = file.getName();
                return name.startsWith(com.app.text.codec.StringDecoder.decode(new byte[]{}, 171)) && name.endsWith(com.app.text.codec.StringDecoder.decode(new byte[]{}, 76));
            }
        });
        if (listFiles == null || listFiles.length <= 0) {
            return;
        }
        long latestModified = 0;
        for (File file : listFiles) {
            latestModified = Math.max(latestModified, file.lastModified());
        }
        // Example: files at 100, 200 and 300 with startTime 250 give a cutoff of 250, so the first
        // two are deleted. With startTime 400 the cutoff is 300, so the newest file is never
        // deleted.
        long min = Math.min(startTime, latestModified);
        for (File file : listFiles) {
            // exists() is rechecked because a file may vanish between listing and deletion. A
            // failed delete is ignored.
            if (file.exists() && file.lastModified() < min) {
                file.delete();
            }
        }
    }

    public static final class SingletonHolder {
        /**
         * Created once, when the holder class is first loaded.
         */
        private static final CacheCleaner INSTANCE = new CacheCleaner((byte) 0);

        public static CacheCleaner getInstance() {
            return INSTANCE;
        }
    }

    private CacheCleaner() {
    }

    public CacheCleaner(byte b) {
        this();
    }
}
