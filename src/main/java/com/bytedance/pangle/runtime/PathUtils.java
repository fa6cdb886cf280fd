/*
 * Builds directory paths under the app's files directory, keyed by package name and version, and
 * creates most of them on disk. Most helpers go through resolvePath, which sets up the cached root
 * through ensureRootDir, appends each non-empty segment and creates the result. The plugins,
 * download and external directories have their own bases. Segment names are decoded strings, and a
 * version level is a decoded prefix joined with the number. The cached File fields are set on
 * first use and never recomputed.
 */
package com.bytedance.pangle.runtime;

import codec.strings.builder.util.BuilderHelper;
import codec.strings.table.base.lookup.ByteStringDecoder;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.pangle.GlobalParam;
import com.bytedance.pangle.PathSuffixes;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.dexopt.DexOptHelper;
import com.bytedance.pangle.util.DeviceInfo;
import com.bytedance.sdk.openadsdk.api.ErrorLogger;
import com.strings.encoded.core.StringDecoder;

import java.io.File;
import java.io.FileFilter;

public class PathUtils {
    private static File rootDir;
    private static File pluginDir;
    private static File downloadDir;

    // Lazily creates the root directory under the app's files dir
    private static void ensureRootDir() {
        if (rootDir == null) {
            // The root is the files directory plus a decoded prefix joined with PathSuffixes.root,
            // so the application returned by Zeus must be available by the first call.
            rootDir = new File(Zeus.getAppApplication().getFilesDir(),
                    new StringBuilder(StringDecoder.decode(new byte[]{}, 29)).append(PathSuffixes.root).toString());
            mkdirsAndGetPath(rootDir);
        }
    }

    public static boolean checkFileExists(@NonNull String packageName, int version) {
        StringBuilder path = new StringBuilder();
        // getRootDirPath creates the root if needed, but the package level is only named here; the
        // last segment and the existence test are left to BuilderHelper with the version.
        path.append(getRootDirPath());
        String separator = File.separator;
        BuilderHelper.appendAll(path, separator, packageName, separator);
        return BuilderHelper.fileExists(BuilderHelper.appendDecoded(new byte[]{}, 68, path, version));
    }

    public static String getPluginPath(String packageName, int version) {
        // Both branches build root/package/<prefix+version> followed by three fixed segments. When
        // DeviceInfo.useInstructionSetDir() is true, the instruction set from DexOptHelper adds a
        // fifth level, so package p at version 3 ends in p/<prefix>3/a/b/c/<isa>.
        if (DeviceInfo.useInstructionSetDir()) {
            return resolvePath(
                    packageName,
                    StringDecoder.decode(new byte[]{}, 4).concat(String.valueOf(version)),
                    ByteStringDecoder.decode(new byte[]{}, 83),
                    ByteStringDecoder.decode(new byte[]{}, 66),
                    StringDecoder.decode(new byte[]{}, 213),
                    DexOptHelper.getInstructionSet()
            );
        } else {
            return resolvePath(
                    packageName,
                    StringDecoder.decode(new byte[]{}, 4).concat(String.valueOf(version)),
                    ByteStringDecoder.decode(new byte[]{}, 83),
                    ByteStringDecoder.decode(new byte[]{}, 66),
                    StringDecoder.decode(new byte[]{}, 213)
            );
        }
    }

    public static File[] listPluginFiles(String packageName, int version) {
        String dir = resolvePath();
        if (!TextUtils.isEmpty(dir)) {
            // The filter keeps only regular files whose names end with a decoded suffix;
            // File.listFiles itself returns null if the path is not a readable directory.
            return new File(dir).listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isFile() && pathname.getName().endsWith(ByteStringDecoder.decode(new byte[]{}, 115));
                }
            });
        }
        return null;
    }

    public static String getPluginsDir() {
        Context context = Zeus.getAppApplication();
        if (pluginDir == null) {
            // This base sits directly under the files directory rather than under the root, and it
            // is cached separately.
            pluginDir = new File(context.getFilesDir(),
                    new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 134)).append(PathSuffixes.plugins).toString());
        }
        // mkdirsAndGetPath runs on every call, so a plugins directory deleted after the first call
        // is recreated.
        return mkdirsAndGetPath(pluginDir);
    }

    public static String getRootChildPath(String packageName, int version) {
        String path = resolvePath();
        return new File(path, ByteStringDecoder.decode(new byte[]{}, 33)).getPath();
    }

    // Returns null when external storage is not mounted or unavailable
    public static String getExternalDir() {
        Context context = Zeus.getAppApplication();
        String path = null;
        try {
            // The app-specific external directory is requested only when the storage state equals
            // the decoded expected state. getExternalFilesDir may still return null, which leaves
            // path null.
            if (ByteStringDecoder.decode(new byte[]{}, 248).equals(Environment.getExternalStorageState())) {
                File dir = context.getExternalFilesDir(
                        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 37)).append(PathSuffixes.files).toString());
                if (dir != null) {
                    path = mkdirsAndGetPath(dir);
                }
            }
        } catch (Exception e) {
            ErrorLogger.logException(e);
        }
        return path;
    }

    // Prefers the download directory configured in GlobalParam
    public static String getDownloadDir2() {
        Context context = Zeus.getAppApplication();
        if (downloadDir == null) {
            File customDownloadDir = GlobalParam.getInstance().getDownloadDir();
            // The choice is made on the first call only; a download directory set in GlobalParam
            // after that is not picked up once downloadDir is cached.
            downloadDir = customDownloadDir == null
                    ? new File(context.getFilesDir(),
                    new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 113)).append(PathSuffixes.files).toString())
                    : customDownloadDir;
        }
        return mkdirsAndGetPath(downloadDir);
    }

    public static String getOptDir(String packageName, int version) {
        String path = resolvePath(
                packageName,
                StringDecoder.decode(new byte[]{}, 189).concat(String.valueOf(version)),
                StringDecoder.decode(new byte[]{}, 133),
                StringDecoder.decode(new byte[]{}, 193)
        );
        File dir = new File(path);
        return dir.getPath();
    }

    public static String getBaseDir(String packageName, int version) {
        return resolvePath();
    }

    /**
     * The result of mkdirs is not checked, so the path is returned even if the directory could not
     * be created; null comes back only for a null argument.
     */
    public static String mkdirsAndGetPath(File dir) {
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getPath();
        }
        return null;
    }

    public static String getRootPath(String packageName, int version) {
        String path = resolvePath();
        File dir = new File(path);
        return dir.getPath();
    }

    public static String getSubDir(String packageName, int version) {
        String path = resolvePath(
                packageName,
                ByteStringDecoder.decode(new byte[]{}, 227).concat(String.valueOf(version)),
                ByteStringDecoder.decode(new byte[]{}, 204),
                StringDecoder.decode(new byte[]{}, 175)
        );
        // resolvePath creates the package and version levels, but this last child is only named,
        // not created.
        File dir = new File(path, ByteStringDecoder.decode(new byte[]{}, 210));
        return dir.getPath();
    }

    // Appends each non-empty part to the root directory and creates the result
    private static String resolvePath(String... dirs) {
        // Starts from the cached root, which ensureRootDir makes non-null. Null or empty parts are
        // skipped, so ("p", "", "x") yields root/p/x, and with no parts at all the root itself is
        // returned.
        ensureRootDir();
        File file = rootDir;
        if (dirs != null && dirs.length > 0) {
            for (String str : dirs) {
                if (!TextUtils.isEmpty(str)) {
                    file = new File(file, str);
                }
            }
        }
        return mkdirsAndGetPath(file);
    }

    public static String getPluginsDirForVersion(String packageName, int version) {
        // Uses the same layout as getPluginPath with its own decoded prefix and segments; the
        // instruction set level is added only when DeviceInfo.useInstructionSetDir() is true.
        if (DeviceInfo.useInstructionSetDir()) {
            return resolvePath(
                    packageName,
                    StringDecoder.decode(new byte[]{}, 10).concat(String.valueOf(version)),
                    StringDecoder.decode(new byte[]{}, 176),
                    StringDecoder.decode(new byte[]{}, 131),
                    DexOptHelper.getInstructionSet()
            );
        } else {
            return resolvePath(
                    packageName,
                    StringDecoder.decode(new byte[]{}, 10).concat(String.valueOf(version)),
                    StringDecoder.decode(new byte[]{}, 176),
                    StringDecoder.decode(new byte[]{}, 131)
            );
        }
    }

    public static String getTempDir(String packageName, int version) {
        return resolvePath();
    }

    public static String getDownloadDirForVersion(String packageName, int version) {
        String path = resolvePath();
        // The child is joined onto the resolved path but not created.
        File rootDir = new File(path, ByteStringDecoder.decode(new byte[]{}, 43));
        return rootDir.getPath();
    }

    public static String getRootDirPath() {
        ensureRootDir();
        return rootDir.getPath();
    }

    // Builds the path without creating any directories
    public static String getVersionDir(String packageName, int version) {
        // ensureRootDir still creates the root itself; only the package and version levels stay
        // uncreated, so package p at version 2 gives root/p/<prefix>2.
        ensureRootDir();
        File rootDir = PathUtils.rootDir;
        String[] dirs = {packageName, ByteStringDecoder.decode(new byte[]{}, 105).concat(String.valueOf(version))};
        for (String str : dirs) {
            if (!TextUtils.isEmpty(str)) {
                rootDir = new File(rootDir, str);
            }
        }
        if (rootDir != null) {
            return rootDir.getPath();
        }
        return null;
    }

    public static String getDefaultDir(String packageName) {
        return resolvePath();
    }

    public static String getDirWithName(String packageName, int version, String dirName) {
        String path = resolvePath();
        // dirName is appended without the emptiness check that resolvePath applies to its parts,
        // and it is not created.
        return new File(path, dirName).getPath();
    }
}
