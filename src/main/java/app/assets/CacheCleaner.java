/*
 * Clears the app's stored data by walking directories and deleting what they hold. clearAll is the
 * only public entry: it resolves the internal cache dir, the external cache dir, two paths built
 * from the package name, the files dir and any caller-given paths, and hands each to
 * deleteDirContents. That method recurses through subdirectories, logs every entry and removes the
 * directory itself once its children are gone. Failures on one entry are logged and skipped, so a
 * single stubborn file does not stop the rest of the sweep.
 */
package app.assets;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.strings.TextDecoder;
import app.util3.AppUtils;

import com.text.decode.core.StringDecoder;

import java.io.File;

/**
 * 缓存清理类，可清理应用内部外部缓存、文件目录及指定目录
 **/
public class CacheCleaner {

    private static void deleteDatabase(Context context, String name) {
        context.deleteDatabase(name);
    }

    /**
     * Files here are only marked with deleteOnExit, not removed now, so the directory removal at
     * the end usually fails while they remain, as File.delete only removes empty directories.
     */
    private static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory != null && (fileOrDirectory.exists() && fileOrDirectory.isDirectory())) {
            for (File child : fileOrDirectory.listFiles()) {
                Log.i(StringDecoder.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 209) + child.getPath());
                try {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    } else {
                        child.deleteOnExit();
                    }
                } catch (Exception e) {
                    Log.i(StringDecoder.decode(new byte[]{}, 94), TextDecoder.decode(new byte[]{}, 247) + e.toString());
                }
            }
            fileOrDirectory.delete();
        }
    }

    /**
     * 清理文件目录
     *
     * @param context 上下文
     */
    private static void clearFilesDir(Context context) {
        deleteDirContents(context.getFilesDir());
    }

    /**
     * 清理缓存目录
     *
     * @param context 上下文
     */
    private static void clearCacheDir(Context context) {
        deleteDirContents(context.getCacheDir());
    }

    /**
     * The path is the decoded prefix followed by the package name, passed through
     * AppUtils.appendDecodedAndBuild to form the final directory.
     */
    private static void clearPackageDir(Context context) {
        deleteDirContents(new File(AppUtils.appendDecodedAndBuild(new byte[]{}, 77, new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, 151))
                .append(context.getPackageName()))));
    }

    private static void clearDir(String path) {
        deleteDirContents(new File(path));
    }

    /**
     * 清理App数据
     *
     * @param context 上下文
     */
    public static void clearAll(Context context, String... dirPaths) {
        // Each step checks its own directory for null or absence, so missing locations are skipped
        // rather than aborting the later steps.
        clearCacheDir(context);             //清理缓存目录
        clearExternalCache(context);       //清理外部存储缓存
        clearSecondaryPackageDir(context); //清理包名对应的目录
        clearPackageDir(context);           //清理包名对应的目录
        clearFilesDir(context);             //清理文件目录
        // With no extra paths given, the varargs array is empty and only the fixed app directories
        // are cleared.
        for (String s : dirPaths) {         //清理目录
            clearDir(s);
        }
    }

    private static void clearSecondaryPackageDir(Context context) {
        deleteDirContents(new File(AppUtils.appendDecodedAndBuild(new byte[]{}, 159, new StringBuilder()
                .append(TextDecoder.decode(new byte[]{}, 165)).append(context.getPackageName()))));
    }

    /**
     * 清理外部存储缓存
     *
     * @param context 上下文
     */
    private static void clearExternalCache(Context context) {
        String state = Environment.getExternalStorageState();
        // The external cache is only touched when the storage state matches the decoded value;
        // getExternalCacheDir can still return null, which deleteDirContents ignores.
        if (state.equals(TextDecoder.decode(new byte[]{}, 181))) {
            deleteDirContents(context.getExternalCacheDir());
        }
    }


    /**
     * Despite clearing contents, this also deletes the directory passed in. Null, missing or
     * non-directory arguments do nothing.
     */
    private static void deleteDirContents(File file) {
        if (file != null && (file.exists() && file.isDirectory())) {
            File[] children = file.listFiles();
            for (File child : children) {
                Log.i(TextDecoder.decode(new byte[]{}, 207), TextDecoder.decode(new byte[]{}, 204) + child.getPath());
                try {
                    if (child.isDirectory()) {
                        deleteDirContents(child);
                    } else {
                        boolean deleted = child.delete();
                        Log.i(StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 97) + deleted);
                    }
                } catch (Exception e) {
                    Log.i(StringDecoder.decode(new byte[]{}, 152), TextDecoder.decode(new byte[]{}, 213) + e.toString());
                }
            }
            // This succeeds only if every child was removed; a file that failed to delete leaves
            // the directory in place.
            file.delete();
        }
    }
}
