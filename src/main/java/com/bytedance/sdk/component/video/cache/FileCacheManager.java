/*
 * Lays out a cache root's video, file, meta and temp subdirectories and tells whether a download
 * task's bytes are already cached. Each directory getter builds the root, a separator and a
 * sub-name on first use, creates that folder with mkdirs if it is absent, and memoizes the path.
 * Because the path is built from rootDir, setRootDir must run before any getter. isCached asks
 * TTVideoEngine for cache info and stores its byte count in a shared field, which getCachedSize
 * returns whatever task it is given.
 */
package com.bytedance.sdk.component.video.cache;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.bykv.vk.component.ttvideo.DataLoaderHelper;
import com.bykv.vk.component.ttvideo.TTVideoEngine;
import com.bykv.vk.openvk.component.video.api.cache.VideoCacheEngine;
import com.bykv.vk.openvk.component.video.api.cache.VideoCacheStore;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.alvotec.text.core.TextDecoder;

import java.io.File;

public class FileCacheManager implements VideoCacheStore, VideoCacheEngine {
    /**
     * Sub-folder names joined onto rootDir by the getters below.
     */
    private String videoSubDir = StringDecoder.decode(new byte[]{}, 208);
    private String fileSubDir = StringDecoder.decode(new byte[]{}, 15);
    private String metaSubDir = TextDecoder.decode(new byte[]{}, 85);
    private String tempSubDir = StringDecoder.decode(new byte[]{}, 117);
    /**
     * Memoized full paths; null means the next getter call rebuilds the path and creates the
     * folder.
     */
    private String pendingDir = null;
    private String videoDir = null;
    private String fileDir = null;
    private String metaDir = null;
    private String tempDir = null;
    private String rootDir = null;
    /**
     * Set only by isCached when the engine returns cache info; otherwise it keeps the value from
     * an earlier call.
     */
    private long cachedSize;

    @Override
    public String getMetaDir() {
        if (metaDir == null) {
            metaDir = rootDir + File.separator + metaSubDir;
            File metaDirObj = new File(metaDir);
            if (!metaDirObj.exists()) {
                metaDirObj.mkdirs();
            }
        }
        return metaDir;
    }

    @Override
    public String getTempDir() {
        if (tempDir == null) {
            tempDir = rootDir + File.separator + tempSubDir;
            File tempDirObj = new File(tempDir);
            if (!tempDirObj.exists()) {
                tempDirObj.mkdirs();
            }
        }
        return tempDir;
    }

    @Override
    public String getFileDir() {
        if (fileDir == null) {
            fileDir = rootDir + File.separator + fileSubDir;
            File fileDirObj = new File(fileDir);
            if (!fileDirObj.exists()) {
                fileDirObj.mkdirs();
            }
        }
        return fileDir;
    }

    @Override
    public void release() {

    }

    @Override
    public void setRootDir(String absolutePath) {
        // Resets only on a change away from a non-empty root, so setting the same root again keeps
        // the memoized paths.
        if (!TextUtils.isEmpty(rootDir) && !rootDir.equals(absolutePath)) {
            pendingDir = null;
            videoDir = null;
            fileDir = null;
            metaDir = null;
            tempDir = null;
        }
        rootDir = absolutePath;
    }

    /**
     * Ignores its argument and reports the bytes seen by the most recent isCached call that found
     * cache info.
     */
    @Override
    public long getCachedSize(DownloadTask2 task) {
        return cachedSize;
    }

    @Override
    public String getVideoDir() {
        if (videoDir == null) {
            videoDir = rootDir + File.separator + videoSubDir;
            File videoDirObj = new File(videoDir);
            if (!videoDirObj.exists()) {
                videoDirObj.mkdirs();
            }
        }
        return videoDir;
    }

    @Override
    public boolean isCached(DownloadTask2 task) {
        boolean result = false;
        // A null result means the engine has no entry for this key and path, so the task counts as
        // not cached.
        DataLoaderHelper.DataLoaderCacheInfo cacheInfo = TTVideoEngine.getCacheInfoByFilePath(task.getCacheKey(), task.getCachePath());

        if (cacheInfo != null) {
            boolean allPreload = task.isPreloadAll();
            cachedSize = cacheInfo.mCacheSizeFromZero;

            // The target is the preload range if positive, else the preload size, and a whole-file
            // preload overrides both with the file size: with range 0, preload size 512000 and
            // 600000 bytes cached from zero, the result is true.
            int cacheSize = 0;
            if (task.getPreloadRange() > 0) {
                cacheSize = task.getPreloadRange();
            } else {
                cacheSize = task.getPreloadSize();
            }

            if (allPreload) {
                cacheSize = (int) task.getFileSize();
            }

            result = cacheInfo.mCacheSizeFromZero >= cacheSize;
        }
        return result;
    }
}
