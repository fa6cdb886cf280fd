/*
 * Builds file paths under one directory beneath the app's files directory, creates that directory
 * and a file in it, and pulls a query parameter or a trimmed last path segment out of URLs. It
 * also extracts a zip archive into a target directory, checking each entry's canonical path
 * against that directory before writing. Every path helper first goes through bt, so calling any
 * of them creates the base directory as a side effect.
 */
package com.kwad.sdk.core.webview.b.c;

import app.runtime.codec.strings.decode.StringDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.strings.codec.text.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class a {

    /**
     * Returns base directory, separator and name; F builds the same string, and both return null
     * only when bt yields an empty string.
     */
    public static String D(Context context, String name) {
        String str = bt(context);
        return TextUtils.isEmpty(str) ? null :
                AppUtils.appendTwoAndBuild(AppUtils.newBuilderWithString(str), File.separator, name);
    }

    /**
     * Like D, but a decoded suffix is appended after the name.
     */
    public static String E(Context context, String name) {
        String str = bt(context);
        if (TextUtils.isEmpty(str))
            return null;
        StringBuilder sb = AppUtils.newBuilderWithString(str);
        sb.append(File.separator);
        sb.append(name);
        return AppUtils.appendDecodedAndBuild(new byte[]{}, 33, sb);
    }

    public static String F(Context context, String name) {
        String str = bt(context);
        return TextUtils.isEmpty(str) ? null :
                AppUtils.appendTwoAndBuild(AppUtils.newBuilderWithString(str), File.separator, name);
    }

    /**
     * Ends with a separator after the name and then a decoded suffix.
     */
    public static String G(Context context, String name) {
        String str = bt(context);
        if (TextUtils.isEmpty(str))
            return null;
        StringBuilder sb = AppUtils.newBuilderWithString(str);
        AppUtils.appendThreeStrings(sb, File.separator, name, File.separator);
        return AppUtils.buildDecodedText(new byte[]{}, 157, sb);
    }

    // 无 filesDir 时按包名拼出路径
    private static File bs(Context context) {
        File file = context.getFilesDir();
        // When getFilesDir() returns null, a path is built from a decoded prefix, the package name
        // and a decoded suffix; this method does not create that directory.
        if (file == null) {
            StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 47));
            stringBuilder.append(context.getPackageName());
            file = new File(AppUtils.buildDecodedText(new byte[]{}, 147, stringBuilder));
        }
        return file;
    }

    /**
     * The result of mkdirs is ignored, so a directory that cannot be created only shows up later,
     * when files under it are opened.
     */
    private static String bt(Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(bs(context));
        stringBuilder.append(File.separator);
        String str = AppUtils.appendDecodedAndBuild(new byte[]{}, 210, stringBuilder);
        File file = new File(str);
        if (!file.exists())
            file.mkdirs();
        return str;
    }

    /**
     * Creates an empty file with a decoded name inside the base directory if it is absent; an
     * IOException from createNewFile propagates to the caller.
     */
    public static File bu(Context context) throws IOException {
        String str = bt(context);
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        eZ(str);
        File file = new File(str, TextDecoder.decode(new byte[]{}, 219));
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * Uri.getQueryParameter yields null when the parameter is missing, while a parse failure is
     * logged and yields an empty string.
     */
    public static String eX(String url) {
        try {
            Uri uri = Uri.parse(url);
            return uri.getQueryParameter(StringDecoder.decode(new byte[]{}, 226));
        } catch (Throwable throwable) {
            com.kwad.sdk.core.d.c.e(TextDecoder.decode(new byte[]{}, 191), StringDecoder.decode(new byte[]{}, 35) + url);
            return "";
        }
    }

    /**
     * The last path segment is cut before the first occurrence of a decoded marker, but only if it
     * contains another decoded marker. Any exception, including substring failing when indexOf
     * returns -1, is logged and leaves the result empty.
     */
    public static String eY(String url) {
        String str = "";
        try {
            Uri uri = Uri.parse(url);
            List<String> list = uri.getPathSegments();
            String lastSegment = null;
            if (list != null && list.size() > 0) {
                lastSegment = list.get(list.size() - 1);
            }
            if (!TextUtils.isEmpty(lastSegment)) {
                if (lastSegment.contains(StringDecoder.decode(new byte[]{}, 145))) {
                    int i = lastSegment.indexOf(TextDecoder.decode(new byte[]{}, 193));
                    str = lastSegment.substring(0, i);
                }
            }
        } catch (Throwable throwable) {
            com.kwad.sdk.core.d.c.e(TextDecoder.decode(new byte[]{}, 45), StringDecoder.decode(new byte[]{}, 165) + url);
        }
        return str;
    }

    private static boolean eZ(String path) {
        File file = new File(path);
        // Returns true if the path already exists, otherwise whatever mkdirs returns.
        return !file.exists() ? file.mkdirs() : true;
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. Adding the separator to the
     * prefix stops sibling names from matching: with base /data/x, the path /data/x2/f fails,
     * /data/x/f passes, and an entry "../y" resolves outside and fails.
     */
    private static boolean isWithinDir(String dir, String entryName) throws IOException {
        String base = new File(dir).getCanonicalPath();
        String path = new File(dir + File.separator + entryName).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.equals(base) || path.startsWith(prefix);
    }

    // 解压到 targetDir
    public static void f(Context context, String zipPath, String targetDir) throws IOException {
        // Entries are read in order from one stream; read returns -1 at the end of the current
        // entry, not of the whole archive.
        ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipPath));
        while (true) {
            ZipEntry zipEntry = zipInputStream.getNextEntry();
            if (zipEntry != null) {
                String entryName = zipEntry.getName();
                // 条目路径须位于 targetDir 内，否则停止解压
                if (isWithinDir(targetDir, entryName)) {
                    if (zipEntry.isDirectory()) {
                        // Directory entries whose names contain a decoded marker are skipped.
                        // Other directory entries lose their last character, the trailing slash
                        // zip uses for directories, before mkdirs.
                        if (entryName.contains(TextDecoder.decode(new byte[]{}, 8)))
                            continue;
                        File file = new File(AppUtils.appendTwoAndBuild(AppUtils.newBuilderWithString(targetDir), File.separator, entryName.substring(0, entryName.length() - 1)));
                        file.mkdirs();
                        continue;
                    }
                    File file = new File(AppUtils.appendTwoAndBuild(AppUtils.newBuilderWithString(targetDir), File.separator, entryName));
                    if (!file.exists()) {
                        // Missing parent directories are created first; an existing file is
                        // truncated when FileOutputStream opens it, so its old content is
                        // replaced.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int i = zipInputStream.read(buffer);
                        if (i != -1) {
                            fileOutputStream.write(buffer, 0, i);
                            fileOutputStream.flush();
                            continue;
                        }
                        com.kwad.sdk.crash.utils.b.closeQuietly(fileOutputStream);
                        break;
                    }
                } else {
                    // An entry outside targetDir ends the whole loop, so later entries are not
                    // extracted, but files already written stay on disk.
                    break;
                }
            } else {
                break;
            }
        }
        com.kwad.sdk.crash.utils.b.closeQuietly(zipInputStream);
    }
}
