/*
 * Finds the cache files that sit beside a given file and hands them to a subclass's clean policy,
 * either directly or on a pool thread. cleanInBackground wraps the file in a FileDeleteTask and
 * runs it through a TimedFuture inside a NamedRunnable. The task calls deleteAndClean, which
 * touches the file, lists its parent directory and passes every listed file to clean. Subclasses
 * supply the count and per-file limits that clean consults, and totalSize is a shared helper for
 * summing lengths.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import codec.strings.runtime.decode.impl.StringDecoder;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.thread.TimedFuture;
import com.bytedance.sdk.component.utils.CacheFileUtils;
import com.bytedance.sdk.component.utils.LogUtils2;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class BaseCacheCleaner {
   // 抽象方法，判断缓存是否在数量限制内
    public abstract boolean isWithinCountLimit(long totalSize, int fileCount);
    // 抽象方法，判断当前文件是否在文件限制内
    public abstract boolean isWithinFileLimit(File file, long currentTotalSize, int currentFileCount);
    // 抽象方法，处理待清理的文件
    public abstract void clean(List<File> filesToClean);

    private void deleteAndClean(File file) throws IOException {
        try {
            // A failure to touch is swallowed so the directory is still listed and cleaned.
            CacheFileUtils.touch(file);
        } catch (Throwable ignored) {
            //ignore
        }

        List<File> allFiles = CacheFileUtils.listFiles(file.getParentFile());

        LogUtils2.info(StringDecoder.decode(new byte[]{}, 2), StringDecoder.decode(new byte[]{}, 155) + allFiles.size());
        // No file is deleted in this class; deleting is left to the subclass's clean, and this
        // method only gathers the candidates.
        clean(allFiles);
    }

    public static void deleteAndCleanFrom(BaseCacheCleaner cleaner, File file) throws IOException {
        cleaner.deleteAndClean(file);
    }

    // 在后台线程中执行清理
    public void cleanInBackground(File file) throws IOException {
        FileDeleteTask deleteTask = new FileDeleteTask(file);
        TimedFuture<Void> future = new TimedFuture<>(deleteTask, 1, 2);

        ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 82), future.getPriority()) {
            @Override
            public void run() {
                future.run();
            }
        });
    }

    public class FileDeleteTask implements Callable<Void> {
        private final File file;

        private FileDeleteTask(File file) {
            this.file = file;
        }

        @Override
        public Void call() throws Exception {
            BaseCacheCleaner.deleteAndCleanFrom(BaseCacheCleaner.this, file);
            return null;
        }

    }

    public long totalSize(List<File> files) {
        long totalSize = 0;
        for (File file : files) {
            // An empty list sums to 0.
            totalSize += file.length();
        }
        return totalSize;
    }

}
