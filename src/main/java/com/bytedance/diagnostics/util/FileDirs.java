/*
 * Resolves a cache directory path and builds File objects for two fixed file names inside it, plus
 * formatters that put the current nanoTime into fixed patterns. The path comes from
 * s_2.vf(context), then from s_2.vf with a name built around the package name, and finally from a
 * fixed decoded path.
 */
package com.bytedance.diagnostics.util;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.api.plugin.s_2;
import com.text.codec.main.StringDecoder;

import java.io.File;

public class FileDirs {
    @SuppressLint("SdCardPath")
    private static String getCacheDirPath(@NonNull Context context) {
        try {
            // s_2.vf(context) is called twice, once for the null check and once for the path.
            String defCachePath = s_2.vf(context) != null ? s_2.vf(context).getPath() : null;
            if (defCachePath == null) {
                File externalCacheDir = s_2.vf(context, StringDecoder.decode(new byte[]{}, 202) + context.getPackageName() + StringDecoder.decode(new byte[]{}, 127), 0);
                if (externalCacheDir != null) {
                    defCachePath = externalCacheDir.getPath();
                }
            }

            if (defCachePath != null) {
                return defCachePath;
            }
        } catch (Exception e) {
            n.vf(e);
        }
        // Reached when both lookups give null or any step throws; in the second case the exception
        // is first logged through n.vf.
        return StringDecoder.decode(new byte[]{}, 103);
    }

    public static File getSettingsFile(@NonNull Context context) {
        return new File(getCacheDirPath(context), StringDecoder.decode(new byte[]{}, 251));
    }

    public static File getCacheFile(@NonNull Context context) {
        return new File(getCacheDirPath(context), StringDecoder.decode(new byte[]{}, 15));
    }

    /**
     * Unique only while nanoTime differs between calls; two calls that read the same value produce
     * the same string.
     */
    public static String generateUniqueId() {
        return String.format(StringDecoder.decode(new byte[]{}, 66), String.valueOf(System.nanoTime()));
    }

    public static String generateTempName() {
        return String.format(StringDecoder.decode(new byte[]{}, 155), String.valueOf(System.nanoTime()));
    }
}
