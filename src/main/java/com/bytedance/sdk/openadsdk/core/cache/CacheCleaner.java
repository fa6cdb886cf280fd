/*
 * Trims a cache directory by file count alone; the total size is summed but never decides
 * anything. When more than maxFileCount files are present, files are deleted until the count drops
 * to minFileCount or below. The order is the list's own, or oldest modification time first when
 * needSort is set. A deletion that fails leaves the count unchanged, so the walk simply moves on
 * to the next file.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import codec.strings.runtime.decode.impl.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.alvotec.strings.alt.AltStringDecoder;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CacheCleaner extends BaseCacheCleaner {
    private int maxFileCount = 15;
    private int minFileCount = 3;
    // 使用 volatile 确保在多线程环境下的可见性
    private volatile boolean needSort = false;

    public CacheCleaner(int maxFileCount, int minFileCount) {
        // Only the upper bound is checked; minFileCount is stored as given.
        if (maxFileCount <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 164));
        }
        this.maxFileCount = maxFileCount;
        this.minFileCount = minFileCount;
    }

    @Override
    public boolean isWithinCountLimit(long totalSize, int fileCount) {
        // totalSize is ignored; for example with maxFileCount 15, a list of 15 files passes and 16
        // does not.
        return fileCount <= maxFileCount;
    }

    @Override
    public boolean isWithinFileLimit(File file, long currentTotalSize, int currentFileCount) {
        // Stops a trim once the running count is at or below minFileCount; the file and size
        // arguments are ignored.
        return currentFileCount <= minFileCount;
    }

    @Override
    public void clean(List<File> filesToClean) {
        if (needSort) {
            trimByModifiedTime(filesToClean);
            needSort = false; // 在使用后重置，准备下一次判断
        } else {
            trimFiles(filesToClean);
        }
    }

    /**
     * Deletes files in the list's own order once the count exceeds maxFileCount; with limits 15
     * and 3 and 16 files that all delete, it removes the first 13 and stops with 3 left.
     */
    private void trimFiles(List<File> files) {
        long totalSize = totalSize(files);
        int fileCount = files.size();
        if (!isWithinCountLimit(totalSize, fileCount)) {
            for (File file : files) {
                long length = file.length(); // 保存文件大小，以便在删除后更新 totalSize
                boolean deleted = file.delete();
                if (deleted) {
                    fileCount--;
                    totalSize -= length;
                    LogUtils2.debug(AltStringDecoder.decode(new byte[]{}, 149), StringDecoder.decode(new byte[]{}, 76) + file + AltStringDecoder.decode(new byte[]{}, 108));
                } else {
                    LogUtils2.debug(StringDecoder.decode(new byte[]{}, 31), AltStringDecoder.decode(new byte[]{}, 118) + file + AltStringDecoder.decode(new byte[]{}, 61));
                }
                // Checked after every file, including failed deletes, so if enough deletions fail
                // the loop ends at the list's end with the count still above the floor.
                if (isWithinFileLimit(file, totalSize, fileCount)) {
                    break;
                }
            }
        }
    }

    /**
     * Uses the same stop rule as trimFiles but orders files by lastModified ascending; any
     * Throwable, including one from a file operation, ends the trim silently.
     */
    private void trimByModifiedTime(List<File> files) {
        try {
            if (files == null || files.size() == 0) {
                return;
            }
            // 计算当前缓存大小和文件数量
            long totalSize = totalSize(files);
            int fileCount = files.size();

            // 检查是否在文件数量限制内
            boolean isCountLimit = isWithinCountLimit(totalSize, fileCount);

            if (isCountLimit) {
                LogUtils2.debug(AltStringDecoder.decode(new byte[]{}, 128), AltStringDecoder.decode(new byte[]{}, 115) + isCountLimit);
                return;
            }

            // 使用 TreeMap 根据修改时间（毫秒）作为 key 进行升序排序
            TreeMap<Long, File> sortedFilesMap = new TreeMap<>();
            for (File f : files) {
                // Files sharing a lastModified value map to one key, so the later file in the list
                // replaces the earlier one and only it can be deleted in this pass.
                sortedFilesMap.put(f.lastModified(), f);
            }

            // 遍历 TreeMap 中的排序文件，删除最旧的文件，直到满足数量限制
            for (Map.Entry<Long, File> entry : sortedFilesMap.entrySet()) {
                if (entry == null || isCountLimit) {
                    continue; // 跳过 null 条目
                }
                long lastModifiedTime = entry.getKey();
                LogUtils2.info(StringDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 185) + lastModifiedTime);
                File fileToDelete = entry.getValue();
                long fileSize = fileToDelete.length();

                boolean deleteSuccess = fileToDelete.delete();
                if (deleteSuccess) {
                    fileCount--;
                    totalSize -= fileSize;
                    LogUtils2.debug(AltStringDecoder.decode(new byte[]{}, 98), AltStringDecoder.decode(new byte[]{}, 75) + fileCount);
                } else {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, 249), AltStringDecoder.decode(new byte[]{}, 42) + fileToDelete + StringDecoder.decode(new byte[]{}, 33));
                }

                if (isWithinFileLimit(fileToDelete, totalSize, fileCount)) {
                    LogUtils2.debug(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 70) + fileCount + AltStringDecoder.decode(new byte[]{}, 17) + maxFileCount + StringDecoder.decode(new byte[]{}, 208) + minFileCount);
                    return; // 调整到小于或等于限制时停止
                }
            }
        } catch (Throwable ignored) {
            // ignored
        }

    }
}
