/*
 * Gathers storage sizes into a JSON object: free and total bytes of the root and external volumes,
 * and summed file lengths under parent directories taken from s_2.vf. Every helper catches its own
 * exceptions and returns 0, so a failed measurement still appears under its key as 0. External
 * values are measured only while isExternalStorageMounted holds.
 */
package com.bytedance.diagnostics.util;

import app.text.codec.extra.strings.SecondaryStringDecoder;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import com.bytedance.sdk.openadsdk.api.plugin.s_2;
import com.text.codec.main.StringDecoder;

import java.io.File;

import org.json.JSONObject;

public class StorageInfo {

    private static long getExternalTotalSize() {
        long size = 0;
        try {
            // When external storage is not mounted, the method skips the lookup and reports 0
            // rather than a stale or partial size.
            if (isExternalStorageMounted()) {
                File file = Environment.getExternalStorageDirectory();
                size = file.getTotalSpace();
            }
        } catch (Exception ignored) {

        }
        return size;
    }

    private static long getRootTotalSize() {
        long size = 0;
        try {
            File file = Environment.getRootDirectory();
            size = getTotalSize(file);
        } catch (Exception ignored) {

        }
        return size;
    }

    private static long getExternalFreeSize() {
        long size = 0;
        try {
            if (isExternalStorageMounted()) {
                File file = Environment.getExternalStorageDirectory();
                size = file.getFreeSpace();
            }
        } catch (Exception ignored) {

        }
        return size;
    }

    private static long getPluginFreeSize(Context context) {
        try {
            // This does not read volume free space: it sums file lengths under the parent of
            // s_2.vf(context). A null directory or parent throws, and the catch turns that into 0.
            return getDirSize(s_2.vf(context).getParentFile());
        } catch (Exception ignored) {

        }
        return 0;
    }

    public static JSONObject buildStorageInfo(Context context) {
        JSONObject object = new JSONObject();
        try {
            // Keys are put in a fixed order. If a put throws, the keys after it are left out, and
            // the partly filled object is still returned.
            object.put(StringDecoder.decode(new byte[]{}, 145), getPluginFreeSize(context));
            object.put(StringDecoder.decode(new byte[]{}, 4), getRootFreeSize());
            object.put(SecondaryStringDecoder.decode(new byte[]{}, 79), getRootTotalSize());
            object.put(StringDecoder.decode(new byte[]{}, 103), getPluginDirSize(context));
            object.put(SecondaryStringDecoder.decode(new byte[]{}, 7), getExternalFreeSize());
            object.put(StringDecoder.decode(new byte[]{}, 151), getExternalTotalSize());
        } catch (Exception ignored) {

        }
        return object;
    }

    private static long getPluginDirSize(Context context) {
        try {
            if (isExternalStorageMounted()) {
                // Uses the two-argument s_2.vf with a null name. It runs only while external
                // storage is mounted, so on other devices this value is always 0.
                File pluginDir = s_2.vf(context, null);
                if (pluginDir != null) {
                    return getDirSize(pluginDir.getParentFile());
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    private static long getRootFreeSize() {
        long size = 0;
        try {
            File file = Environment.getRootDirectory();
            size = getFreeSize(file);
        } catch (Exception ignored) {
        }

        return size;
    }

    /**
     * Builds StatFs on the path; any Throwable, including one for a bad path or a null file, gives
     * 0.
     */
    public static long getFreeSize(File file) {

        try {
            StatFs statFs = new StatFs(file.getPath());
            return statFs.getFreeBytes();
        } catch (Throwable e) {
        }
        return 0;
    }

    /**
     * Recurses into subdirectories and adds file lengths. For example, a.txt of 100 bytes plus
     * sub/b of 50 bytes gives 150. A plain file or an unreadable directory makes listFiles return
     * null, which counts as 0, but a null argument throws.
     */
    public static long getDirSize(File file) {
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        long size = 0;
        for (File tmpFile : fileList) {
            if (tmpFile.isDirectory())
                size += getDirSize(tmpFile);
            else {
                size += tmpFile.length();
            }
        }
        return size;
    }

    /**
     * The fixed decoded value is the receiver of equals, so a null state gives false instead of
     * throwing.
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return StringDecoder.decode(new byte[]{}, 227).equals(state);
    }

    /**
     * Works like getFreeSize but reads the volume's total bytes, and also returns 0 on any
     * Throwable.
     */
    public static long getTotalSize(File file) {
        try {
            StatFs statFs = new StatFs(file.getPath());
            return statFs.getTotalBytes();
        } catch (Throwable e) {
        }
        return 0;
    }
}
