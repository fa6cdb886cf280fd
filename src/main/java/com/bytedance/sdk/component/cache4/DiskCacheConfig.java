/*
 * Holds disk and memory cache limits behind CacheConfig and keeps one process-wide config in a
 * volatile static field. init installs either the caller's config or one that create builds for a
 * subdirectory of the plugin root. create derives its sizes from the heap and free internal
 * storage when no config is installed, and otherwise halves the installed config's limits. It then
 * clamps both limits to fixed bounds.
 */
package com.bytedance.sdk.component.cache4;

import app.codec.text.strings.decode.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.component.cache.CacheConfig;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.io.File;

public class DiskCacheConfig implements CacheConfig, Cloneable {

    private File directory;
    private long maxDiskSize;
    private int maxMemorySize;
    private int maxEntries;
    private boolean memoryEnabled;
    private boolean diskEnabled;
    private static volatile CacheConfig instance;

    public DiskCacheConfig(int maxMemorySize, int maxEntries, long maxDiskSize,
                           boolean memoryEnabled, boolean diskEnabled, File directory) {

        this.maxDiskSize = maxDiskSize;
        this.maxMemorySize = maxMemorySize;
        this.maxEntries = maxEntries;
        this.memoryEnabled = memoryEnabled;
        this.diskEnabled = diskEnabled;
        this.directory = directory;

    }

    /**
     * Sets maxEntries to 0, so isEntryLimited reports false. Each tier is enabled exactly when its
     * size is non-zero.
     */
    public DiskCacheConfig(int maxMemorySize, long maxDiskSize, File directory) {
        this(maxMemorySize, 0, maxDiskSize,
                maxMemorySize != 0, maxDiskSize != 0, directory);
    }

    /**
     * Free bytes on the data partition, computed as block size times available blocks. Both values
     * are widened to long before multiplying so the product does not overflow int.
     */
    private static long availableDiskBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = (long) statFs.getBlockSize();
        return blockSize * (long) statFs.getAvailableBlocks();
    }

    /**
     * Returns null until init has run.
     */
    public static CacheConfig getInstance() {
        return instance;
    }

    @Override
    @ATSMethod(1)
    public long getMaxDiskSize() {
        return maxDiskSize;
    }

    @Override
    @ATSMethod(2)
    public int getMaxMemorySize() {
        return maxMemorySize;
    }

    @Override
    @ATSMethod(3)
    public boolean isMemoryEnabled() {
        return memoryEnabled;
    }

    @Override
    @ATSMethod(4)
    public boolean isDiskEnabled() {
        return diskEnabled;
    }

    @Override
    @ATSMethod(5)
    public File getDirectory() {
        return directory;
    }

    @Override
    @ATSMethod(6)
    public boolean isEnabled() {
        // Reports enabled regardless of the per-tier flags.
        return true;
    }

    @Override
    @ATSMethod(7)
    public int getMaxEntries() {
        return maxEntries;
    }

    @Override
    @ATSMethod(8)
    public boolean isEntryLimited() {
        return this.maxEntries > 0;
    }

    public static void init(Context context, CacheConfig config) {
        if (config != null) {
            instance = config;
        } else {
            instance = create(new File(PluginDirs.getRootDir(context), StringDecoder.decodeStr(new byte[]{}, 208)));
        }

    }

    public static CacheConfig create(File directory) {
        // The mkdirs result is ignored, so a directory that already exists causes no error.
        directory.mkdirs();

        int memorySize;
        long diskSize;
        if (instance == null) {
            // With no installed config, memory gets one sixteenth of the maximum heap and disk one
            // sixteenth of free storage, capped at 10485760 and 31457280 bytes. For example, a 256
            // MiB heap yields 16 MiB, so the memory cap applies.
            memorySize = Math.min(Long.valueOf(Runtime.getRuntime().maxMemory()).intValue() / 16, 10485760);
            diskSize = Math.min(availableDiskBytes() / 16L, 31457280L);
        } else {
            // With an installed config, the new limits are half of its limits under the same caps.
            // For example, 8 MiB of memory becomes 4 MiB before the floor below raises it.
            memorySize = Math.min(instance.getMaxMemorySize() / 2, 10485760);
            diskSize = Math.min(instance.getMaxDiskSize() / 2L, 31457280L);
        }

        // The floors are 10485760 bytes for disk and 5242880 for memory. Both sizes are therefore
        // non-zero, so every config from create has both tiers enabled.
        long maxDisk = Math.max(diskSize, 10485760L);
        memorySize = Math.max(memorySize, 5242880);
        CacheConfig config = new DiskCacheConfig(memorySize, maxDisk, directory);
        return config;
    }


}
