/*
 * Resolves and creates the directory where crash data is cached. init stores a context and
 * replaces the given directory with a path resolved through FileUtils. getBaseDir prefers that
 * stored path. Otherwise it finds a context from several sources and places a fixed-name child
 * under the app's data directory. Each sub-file getter calls getBaseDir again, so the base
 * directory is created on demand whenever any of them is used.
 */
package com.kwad.sdk.crash.cache;

import app.common.codec.text.impl.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.kwad.sdk.utils.ReflectUtils;
import com.text.codec.core.TextDecoder;

import java.io.File;

public final class CrashCacheStorage {
    private static Context appContext = null;
    private static String customDir = null;

    /**
     * From API 29 this uses the app-specific external files directory. Below that it uses
     * Context.getDataDir, and if that is null it builds a path from the system data directory plus
     * the package name, falling back to a second fixed prefix when the first path does not exist.
     */
    private static File getDataDir(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new File(context.getExternalFilesDir(null).getAbsolutePath());
        }
        File dataDir = context.getDataDir();
        if (dataDir == null) {
            dataDir = new File(Environment.getDataDirectory().getPath() + StringDecoder.decode(new byte[]{}, 115) + context.getPackageName());
            if (!dataDir.exists()) {
                dataDir = new File(new StringBuilder(TextDecoder.decode(new byte[]{}, 246)).append(context.getPackageName()).toString());
            }
        }
        return dataDir;
    }

    public static void init(@NonNull Context context, @Nullable String str) {
        appContext = context;
        customDir = str;
        // The resolved path replaces the value passed in.
        customDir = FileUtils.getDirPath(context, StringDecoder.decode(new byte[]{}, 4));
    }

    /**
     * Context lookup order is the stored one, then ServiceProvider, then reflection; if all three
     * give null the method returns null.
     */
    public static File getBaseDir() {
        File file;
        if (!TextUtils.isEmpty(customDir)) {
            file = new File(customDir);
        } else {
            Context context = appContext;
            if (context == null) {
                context = ServiceProvider.getContext();
            }
            if (context == null) {
                try {
                    context = ReflectUtils.getApplicationContext();
                } catch (Throwable th) {
                }
            }
            if (context != null) {
                file = new File(getDataDir(context), TextDecoder.decode(new byte[]{}, 125));
            } else {
                file = null;
            }
        }
        if (file != null && !file.exists()) {
            // mkdir creates only the last level, so this succeeds only when the parent directory
            // already exists; its result is ignored.
            file.mkdir();
        }
        return file;
    }

    public static File getSubFileOne() {
        return new File(getBaseDir(), TextDecoder.decode(new byte[]{}, 185));
    }

    public static File getSubFileTwo() {
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 153));
    }

    public static File getSubFileThree() {
        return new File(getBaseDir(), StringDecoder.decode(new byte[]{}, 52));
    }

    /**
     * Returns true when the directory already exists or mkdirs created every missing level; null
     * input gives false.
     */
    public static boolean ensureDirExists(File file) {
        if (file == null) {
            return false;
        }
        return file.exists() || file.mkdirs();
    }
}
