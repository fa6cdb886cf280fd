/*
 * Picks one video cache directory from the settings' cache mode and lazily builds cache engines
 * and path strings inside it. getBaseDir resolves that directory once, records the mode in
 * cacheMode and keeps the result in cacheRootDir. The engine getters, getCachePath,
 * getFallbackCachePath, getBaseDirPath and buildCachePath all build on it. Both engines are
 * created with double-checked locking on the class over volatile fields. getCacheStats stands
 * apart: it prepares both mode directories itself and leaves the shared fields untouched.
 */
package com.bytedance.sdk.openadsdk.playback;

import app.codec.strings.text.decode.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import app.codec.builder.text.util.TextUtils2;
import com.bykv.vk.openvk.component.video.api.cache.VideoCacheEngine;
import com.bykv.vk.openvk.component.video.core.cache.impl.MediaCacheEngine;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.StorageUtils;
import com.bytedance.sdk.component.video.cache.FileCacheManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.text.codec.runtime.TextDecoder;

import java.io.File;

public class MediaCacheManager {
    public static volatile VideoCacheEngine primaryEngine = null;
    public static volatile VideoCacheEngine secondaryEngine = null;
    private static String cachePath = null;
    private static String fallbackCachePath = null;
    /**
     * Holds 1 until getBaseDir first runs, then the mode read from settings.
     */
    private static int cacheMode = 1;

    public static String getCachePath() {
        // Built once; the first call also forces getBaseDir to resolve the directory.
        if (cachePath == null) {
            cachePath = buildCachePath(StringDecoder.decode(new byte[]{}, 224));
        }
        return cachePath;
    }

    public static long[] getReservedIds() {
        return new long[]{};
    }

    private static VideoCacheEngine getPrimaryEngine() {
        if (primaryEngine == null) {
            synchronized (MediaCacheManager.class) {
                if (primaryEngine == null) {
                    primaryEngine = new FileCacheManager();
                    primaryEngine.setCacheDir(getBaseDir());
                    primaryEngine.init();
                }
            }
        }
        return primaryEngine;
    }

    public static int getCacheMode() {
        return cacheMode;
    }

    /**
     * Mode 1 selects the primary storage directory; any other value selects the secondary one. A
     * plain file at the target path is deleted so mkdirs can create a directory there.
     */
    private static String prepareCacheDir(int i) {
        Context context = SdkContext.getContext();
        File file;
        if (i == 1) {
            LogUtils2.log(StringDecoder.decode(new byte[]{}, 24), StringDecoder.decode(new byte[]{}, 108));
            file = StorageUtils.getPrimaryDir(context, MultiProcessHelper.isMultiProcess(), TextDecoder.decode(new byte[]{}, 49));
        } else {
            LogUtils2.log(StringDecoder.decode(new byte[]{}, 98), StringDecoder.decode(new byte[]{}, 116));
            file = StorageUtils.getSecondaryDir(context, MultiProcessHelper.isMultiProcess(), StringDecoder.decode(new byte[]{}, 200));
        }
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * Shares getBaseDir with the primary engine, so both engines get the same directory, the one
     * for the settings mode, not for the value passed to getEngine.
     */
    private static VideoCacheEngine getSecondaryEngine() {
        if (secondaryEngine == null) {
            synchronized (MediaCacheManager.class) {
                if (secondaryEngine == null) {
                    secondaryEngine = new MediaCacheEngine();
                    secondaryEngine.setCacheDir(getBaseDir());
                    secondaryEngine.init();
                }
            }
        }
        return secondaryEngine;
    }

    private static String getBaseDir() {
        // Once resolved, the stored path is returned even if the settings later report a different
        // mode.
        if (!TextUtils.isEmpty(cacheRootDir)) {
            return cacheRootDir;
        }
        int mode = SdkContext.getSettings().getVideoCacheMode();
        cacheMode = mode;
        cacheRootDir = prepareCacheDir(mode);
        return cacheRootDir;
    }

    public static String cacheRootDir;

    /**
     * Only 1 selects the primary engine; 0 or any other value returns the secondary engine.
     */
    public static VideoCacheEngine getEngine(int i) {
        if (i == 1) {
            return getPrimaryEngine();
        }
        return getSecondaryEngine();
    }

    public static String getFallbackCachePath() {
        if (fallbackCachePath == null) {
            fallbackCachePath = buildCachePath(TextDecoder.decode(new byte[]{}, 64));
        }
        return fallbackCachePath;
    }

    public static String getBaseDirPath() {
        return TextUtils2.buildDecodedText(new byte[]{}, 43, new StringBuilder().append(getBaseDir()).append(File.separator));
    }

    public static String buildCachePath(String str) {
        return TextUtils2.appendTwoAndBuild(new StringBuilder().append(getBaseDir()), File.separator, str);
    }

    /**
     * Creates both mode directories as a side effect and returns eight paths: root, cache, temp
     * and index for mode 1, then the same four for the other mode.
     */
    public static String[] getCacheStats() {
        String prepareCacheDir = prepareCacheDir(1);
        FileCacheManager primaryManager = new FileCacheManager();
        primaryManager.setCacheDir(prepareCacheDir);
        String prepareCacheDir2 = prepareCacheDir(0);
        FileCacheManager secondaryManager = new FileCacheManager();
        secondaryManager.setCacheDir(prepareCacheDir2);
        return new String[]{primaryManager.getRootPath(), primaryManager.getCachePath(), primaryManager.getTempPath(), primaryManager.getIndexPath(), secondaryManager.getRootPath(), secondaryManager.getCachePath(), secondaryManager.getTempPath(), secondaryManager.getIndexPath()};
    }
}
