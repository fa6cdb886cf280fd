/*
 * Manages the on-disk plugin area. It keeps two private app directories whose names can carry a
 * per-process suffix, and records the SDK version in a file there. When that version changes it
 * wipes the old plugin data. It also offers helpers for stream copy, text read/write, file move
 * and read-only marking. Both directory names are fixed once, when the class is initialized, from
 * ProcessNameUtil.processName, so that name must be resolved before this class is first used or
 * the unsuffixed names apply.
 */
package com.qq.e.comm.managers.plugin;

import text.codec.bytes.decode.cipher.ByteStringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.strings.codec.runtime.StringDecoder;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

/**
 * @file PluginFileManager
 * @brief 插件文件管理（进程隔离目录、版本校验、进程级数据清理）
 */
public class PluginFileManager {

    /**
     * Computed once when the class loads, so a process name resolved later does not rename these
     * directories.
     */
    public static String pluginDirName = ProcessNameUtil.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 55));
    public static String pluginDataDirName = ProcessNameUtil.appendProcessSuffix(StringDecoder.decode(new byte[]{}, 131));

    /**
     * Deletes children depth-first. Nested directories are always removed, while the starting
     * directory goes only when deleteSelf is true. A null argument, a missing path, a plain file
     * or a null listing is a no-op, and failed deletions are silently ignored.
     */
    public static void deleteRecursive(File fileOrDirectory, boolean deleteSelf) {
        if (fileOrDirectory == null || !fileOrDirectory.isDirectory()) {
            return;
        }
        File[] files = fileOrDirectory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteRecursive(file, true);
            } else {
                file.delete();
            }
        }
        if (deleteSelf) {
            fileOrDirectory.delete();
        }
    }

    /**
     * 将输入流写入目标文件，结束后关闭输入流
     *
     * @param jar 输入流
     * @param target 目标文件
     * @return 是否写入成功
     */
    public static boolean writeStreamToFile(InputStream jar, File target) throws Throwable {
        // With a null argument it returns false before the try block, so the input stream is not
        // closed in that case.
        if (jar == null || target == null) {
            return false;
        }
        FileOutputStream fos = null;
        try {
            File p = target.getParentFile();
            // Fails when the parent directory is absent and cannot be created.
            if (p != null && !p.exists() && !p.mkdirs()) {
            	GDTLogger.e(StringDecoder.decode(new byte[]{}, 91) + p.getAbsolutePath());
                return false;
            }
            if (!target.canWrite()) {
                target.setWritable(true);
            }
            fos = new FileOutputStream(target);
            // 16 << 10 gives a 16384-byte copy buffer.
            byte[] buf = new byte[16 << 10];
            int read;
            // Copying stops when read returns -1 at end of stream; a zero-length read also ends
            // the loop.
            while ((read = jar.read(buf)) > 0) {
                fos.write(buf, 0, read);
            }
            return true;
        } catch (Throwable e) {
        	GDTLogger.e(ByteStringDecoder.decode(new byte[]{}, 67), e);
            throw e;
        } finally {
            closeQuietly(jar);
            closeQuietly(fos);
        }
    }

    /**
     * Compares the stored version text with SDKStatus.getSDKVersion(). A missing file reads as
     * null and so counts as a change. The new version is written before cleanOldPlugins runs, and
     * any failure is only logged.
     */
    public static void updateIfVersionChanged(Context context) {
        try {
            File versionFile = new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, 154));

            String currentVersion = readFileText(versionFile);
            if (!TextUtils.equals(currentVersion, SDKStatus.getSDKVersion())) {
                writeText(SDKStatus.getSDKVersion(), versionFile);
                cleanOldPlugins(context);
            }
        } catch (Throwable e) {
        	GDTLogger.w(e.getMessage(), e);
        }
    }

    public static File getVersionFile(Context context) {
        return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, 198));
    }

    public static File getTempFile(Context context) {
        return new File(context.getDir(pluginDirName, Context.MODE_PRIVATE), StringDecoder.decode(new byte[]{}, 204));
    }

    public static void cleanOldPlugins(Context context) {
        try {
            File baseDir = context.getDir(pluginDirName, Context.MODE_PRIVATE);
            File jar = new File(baseDir, StringDecoder.decode(new byte[]{}, 128));
            // When this file exists the cleanup is skipped entirely, leaving both directories
            // untouched.
            if (jar.exists()) {
                return;
            }
            File pluginDataDir = context.getDir(pluginDataDirName, Context.MODE_PRIVATE);
            // Empties the data directory but keeps the directory itself, because deleteSelf is
            // false.
            deleteRecursive(pluginDataDir, false);

            File pluginsDir = new File(baseDir, StringDecoder.decode(new byte[]{}, 160));
            deleteRecursive(pluginsDir, false);
        } catch (Throwable e) {
        	GDTLogger.w(e.getMessage(), e);
        }
    }

    /**
     * Returns null for a null or missing file. Lines are joined with their terminators dropped, so
     * a file holding "a", a newline, then "b" reads back as "ab", and an empty file gives "".
     */
    public static String readFileText(File file) throws IOException {
        if (file == null || !file.exists()) {
            return null;
        }
        BufferedReader is = null;
        try {
            is = new BufferedReader(new InputStreamReader(new FileInputStream(file), ByteStringDecoder.decode(new byte[]{}, 13)));
            StringBuilder str = new StringBuilder();
            String line;
            while ((line = is.readLine()) != null) {
                str.append(line);
            }
            return str.toString();
        } catch (IOException e) {
            throw e;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignore) {
                }
            }
        }
    }

    /**
     * Overwrites the file with value and creates missing parent directories without checking
     * whether mkdirs succeeded. A null file raises IOException. The writer is closed quietly, so
     * an error during the final flush on close is swallowed.
     */
    public static void writeText(String value, File file) throws IOException {
        if (file == null) {
            throw new IOException(ByteStringDecoder.decode(new byte[]{}, 187));
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStreamWriter out = null;
        try {
            out = new OutputStreamWriter(new FileOutputStream(file), StringDecoder.decode(new byte[]{}, 10));
            out.write(value);
        } finally {
            closeQuietly(out);
        }
    }

    /**
     * Marks the file read-only only when both the device and the app's target SDK are at API 34 or
     * higher. Otherwise it changes nothing and reports success.
     */
    public static boolean setReadOnlyIfNeeded(File file, Context context) {
        if (Build.VERSION.SDK_INT >= 34
                && context != null
                && context.getApplicationInfo() != null
                && context.getApplicationInfo().targetSdkVersion >= 34) {
            return file.setReadOnly();
        }
        return true;
    }

    /**
     * Tries a rename first and falls back to copying through writeStreamToFile when the rename
     * fails. With safeLocal set, success also requires setReadOnlyIfNeeded to succeed on the
     * destination. A null or missing source returns false, and any exception during the copy
     * yields false.
     */
    public static boolean moveFile(File src, File dst, Context context, boolean safeLocal) {
        if (src == null || dst == null || !src.exists()) {
            return false;
        }

        // 本地快速移动
        boolean success = src.renameTo(dst);
        if (!success) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(src);
                if (writeStreamToFile(inputStream, dst)) {
                    if (!safeLocal) {
                        return true;
                    } else {
                        if (setReadOnlyIfNeeded(dst, context)) {
                            return true;
                        }
                    }
                }
            } catch (Throwable ignore) {
            }
            return false;
        } else {
            if (!safeLocal) {
                return true;
            }
        }

        return setReadOnlyIfNeeded(dst, context);
    }


    /**
     * Closing is null-tolerant and swallows any Exception thrown by close.
     */
    public static void closeQuietly(Closeable co) {
        if (co != null) {
            try {
                co.close();
            } catch (Exception ignore) {

            }
        }
    }
}
