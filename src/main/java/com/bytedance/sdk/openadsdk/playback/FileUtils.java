/*
 * Small file helpers: zipping a directory's direct children, writing a string to a file, copying a
 * file into a stream, and emptying a directory tree. Each operation catches its I/O errors, logs
 * them, and closes what it opened through closeQuietly. Callers therefore get no exception and
 * must check the file system for the outcome. deleteRecursively and deleteChildren call each other
 * to walk down nested directories.
 */
package com.bytedance.sdk.openadsdk.playback;

import app.codec.runtime.text.impl.StringDecoder;

import com.bytedance.sdk.component.utils.Logger;
import com.alvotec.strings.table.TextDecoder;

import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileUtils {
    private static void deleteChildren(File deletedFile) {
        // A null from listFiles, which comes for a non-directory or an I/O error, is treated as
        // having no children.
        File[] children = deletedFile.listFiles();
        if (children != null) {
            File[] files = children;
            int count = children.length;

            for(int i = 0; i < count; ++i) {
                File child = files[i];
                deleteRecursively(child);
            }
        }

    }

    /**
     * Null is ignored and a failing close is only logged, so this can sit in finally blocks
     * without replacing an earlier error.
     */
    public static void closeQuietly(Closeable obj) {
        if (obj != null) {
            try {
                obj.close();
            } catch (IOException e) {
                Logger.logError(TextDecoder.decode(new byte[]{}, 242), e);
            }
        }

    }

    // Zips the direct children of the directory into a file next to it
    public static File zipDirectory(File targetDir, String name) {
        File targetFile = null;
        ZipOutputStream zos = null;

        try {
            // The zip goes into the parent of targetDir under the given name. For example, dir
            // /a/logs with name logs.zip gives /a/logs.zip, so the archive is never one of the
            // children it lists.
            targetFile = new File(targetDir.getParentFile(), name);
            // If targetDir is missing or is not a directory, nothing is written, but the File is
            // still returned; callers must check that it exists.
            if (targetDir.exists() && targetDir.isDirectory()) {
                zos = new ZipOutputStream(new FileOutputStream(targetFile));
                File[] children = targetDir.listFiles();
                int count = children.length;

                for(int i = 0; i < count; ++i) {
                    File child = children[i];
                    // Entries use bare child names, so the archive is flat. Each child is streamed
                    // in full before its entry is closed.
                    zos.putNextEntry(new ZipEntry(child.getName()));
                    copyFileToStream(zos, child);
                    zos.closeEntry();
                }

                zos.flush();
            }
        } catch (IOException e) {
            Logger.logError(TextDecoder.decode(new byte[]{}, 146), e);
        } finally {
            closeQuietly(zos);
        }

        // This is returned even when an IOException ended the zip early, so the file may be
        // partial.
        return targetFile;
    }

    public static void writeStringToFile(String rspStr, File targetFile) {
        BufferedWriter writer = null;

        try {
            // FileWriter truncates an existing file, so the string replaces any old content. It is
            // written in the platform default charset.
            writer = new BufferedWriter(new FileWriter(targetFile));
            writer.write(rspStr);
        } catch (FileNotFoundException e) {
            Logger.logError(TextDecoder.decode(new byte[]{}, 216), e);
        } catch (IOException e) {
            Logger.logError(TextDecoder.decode(new byte[]{}, 200), e);
        } finally {
            closeQuietly(writer);
        }

    }

    /**
     * Copies in chunks of up to 1 MiB. out is left open for the caller, which zipDirectory needs
     * in order to add further entries.
     */
    public static void copyFileToStream(OutputStream out, File file) {
        FileInputStream fis = null;

        try {
            byte[] buffer = new byte[1048576];
            fis = new FileInputStream(file);

            int bytesRead;
            // read returns -1 at end of file, and only bytesRead bytes of the buffer are written
            // each time. For example, a 2.5 MiB file gives writes of 1, 1 and 0.5 MiB.
            while((bytesRead = fis.read(buffer)) != -1) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (FileNotFoundException e) {
            Logger.logError(TextDecoder.decode(new byte[]{}, 206), e);
        } catch (IOException e) {
            Logger.logError(StringDecoder.decode(new byte[]{}, 164), e);
        } finally {
            closeQuietly(fis);
        }

    }

    // A directory only has its contents removed; the directory itself stays
    public static void deleteRecursively(File deletedFile) {
        if (deletedFile.isDirectory()) {
            deleteChildren(deletedFile);
            return;
        }

        // Plain files are deleted, and the boolean result of delete is ignored.
        deletedFile.delete();
    }
}
