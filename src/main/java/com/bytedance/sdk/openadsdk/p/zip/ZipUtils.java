/*
 * Copies streams and writes zip archives to a file path, either from in-memory byte arrays grouped
 * under outer keys or from the regular files directly inside one directory. Failures are
 * swallowed: copyStream returns 0, writeZipFromMap logs and returns false, and zipDirectory only
 * logs. Entry names come from the inner map keys or from the file names, so the outer map keys
 * never appear in the archive.
 */
package com.bytedance.sdk.openadsdk.p.zip;

import app.codec.strings.text.decoder.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {
    // Returns the number of bytes copied, or 0 if reading or writing fails.
    private static long copyStream(InputStream inputStream, OutputStream outputStream) {
        // A failure after some writes still returns 0; e.g. 8192 bytes written and then an error
        // gives 0, not 8192.
        byte[] cache = new byte[4096];
        long total = 0L;
        try {
            int nLen = -1;
            while ((nLen = inputStream.read(cache)) != -1) {
                outputStream.write(cache, 0, nLen);
                total += nLen;
            }
        } catch (Exception e) {
            return 0L;
        }
        return total;
    }

    public static int copyStreamToInt(InputStream inputStream, OutputStream outputStream) {
        long total = copyStream(inputStream, outputStream);
        // Totals above Integer.MAX_VALUE (2147483647) return -1 instead of a wrapped negative
        // cast; e.g. a 3 GB copy gives -1, while a failed copy gives 0.
        if (total > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) total;
    }

    public static boolean writeZipFromMap(HashMap<String, HashMap<String, byte[]>> dataMap, String zipPath) {
        try {
            // Outer keys only group entries. Null inner maps and null byte arrays are skipped, and
            // an inner key repeated across two groups makes ZipOutputStream throw a ZipException,
            // which ends in a logged false.
            Set<String> rules = dataMap.keySet();
            ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipPath));
            byte[] buffer = new byte[4096];
            for (String rule : rules) {
                HashMap<String, byte[]> rld = dataMap.get(rule);
                if (rld != null) {
                    Set<String> relatives = rld.keySet();
                    for (String relative : relatives) {
                        byte[] raw = rld.get(relative);
                        if (raw != null) {
                            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(raw);
                            zipOutputStream.putNextEntry(new ZipEntry(relative));
                            int nLen = -1;
                            while ((nLen = byteArrayInputStream.read(buffer)) != -1) {
                                zipOutputStream.write(buffer, 0, nLen);
                            }
                            byteArrayInputStream.close();
                        }
                    }
                }
            }
            // Closing writes the zip central directory, so the file becomes a complete archive
            // only once this line runs.
            zipOutputStream.close();
            return true;
        } catch (Exception e) {
            LogUtils.logException(e);
            return false;
        }
    }

    public static void zipDirectory(String directoryPath, String zipPath) {
        try {
            File dir = new File(directoryPath);
            // A path that is not a directory produces no zip file and no log entry.
            if (dir.isDirectory()) {
                String[] children = dir.list();
                byte[] buffer = new byte[1024 * 4];
                ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(zipPath));
                // Only regular files at the top level are added; subdirectories are skipped, not
                // recursed into.
                for (String fileName : children) {
                    File file = new File(dir, fileName);
                    if (!file.isDirectory()) {
                        String path = file.getPath();
                        // Keep only the part after the last separator as the entry name.
                        int index = path.lastIndexOf(StringDecoder.decode(new byte[]{}, 19));
                        // For the path dir, separator, a.txt, the separator sits at index 3 and
                        // substring(4) gives a.txt. Without a separator the full path is kept.
                        if (index != -1 && index != path.length()) {
                            path = path.substring(index + 1);
                        }
                        FileInputStream fileInputStream = new FileInputStream(file);
                        zipOutputStream.putNextEntry(new ZipEntry(path));
                        int nLen = -1;
                        while ((nLen = fileInputStream.read(buffer)) != -1) {
                            zipOutputStream.write(buffer, 0, nLen);
                        }
                        fileInputStream.close();
                    }
                }
                // Closing here finishes the archive; if an exception is thrown earlier, the method
                // only logs it.
                zipOutputStream.close();
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }
}
