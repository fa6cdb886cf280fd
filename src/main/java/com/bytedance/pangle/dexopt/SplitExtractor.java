/*
 * Extracts the numbered part entries of a host APK into a directory for that host and version, and
 * records in private SharedPreferences how many were written. It can then rebuild the list of
 * extracted paths from that count. extractParts clears the directory, walks entries 1, 2, 3 and so
 * on until one is missing, writes each one through writeEntry with up to three tries, and saves
 * the count with savePartCount. joinPartPaths reads a count through countParts and readPartCount
 * and joins the absolute paths of the expected part files into one string, without checking that
 * those files exist.
 */
package com.bytedance.pangle.dexopt;

import codec.strings.builder.util.BuilderUtils;
import codec.strings.text.core.impl.TextDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.runtime.PathUtils;
import com.bytedance.pangle.util.IoUtils;
import com.stringcodec.runtime.util.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SplitExtractor {
    /**
     * Builds a preference key from the host APK name and version and returns the part count stored
     * under it, or 0 when nothing has been stored there.
     */
    private static int countParts(String hostApk, int hostVersion) {
        StringBuilder builder = BuilderUtils.newBuilder(hostApk);
        StringBuilder keyBuilder = BuilderUtils.newBuilder(BuilderUtils.appendSeparatorAndInt(new byte[]{45}, 80, builder, hostVersion));
        int parts = readPartCount(BuilderUtils.appendDecoded(new byte[]{}, 9, keyBuilder));
        return parts;
    }

    /**
     * A plain File subclass with nothing added; it only gives a type to the part files this class
     * writes and lists.
     */
    public static class PartFile extends File {
        public PartFile(File dir, String name) {
            super(dir, name);
        }
    }

    /**
     * Throws IOException if the APK is missing or the name is null, and also if any part cannot be
     * written after three tries. In that case no count is saved, and part files already written
     * stay in the directory.
     */
    public static void extractParts(File hostApk, String hostApkName, int hostVersion) throws IOException {
        if (!hostApk.exists() || hostApkName == null) {
            throw new IOException(new StringBuilder(StringDecoder.decode(new byte[]{}, 245)).append(hostApk.getAbsolutePath()).toString());
        }
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(hostApk);
            final List<PartFile> files = new ArrayList<>();
            final String baseDir = PathUtils.getBaseDir(hostApkName, hostVersion);
            final File partDir = new File(baseDir);
            // Old contents are removed first, so files left from an earlier run with more parts do
            // not sit beside a shorter new set.
            deleteFiles(partDir);

            final String partFilePrefix = TextDecoder.decode(new byte[]{}, 57);
            int partNum = 1;
            // Parts are numbered from the second one on; stop at the first missing entry.
            while (true) {
                // The entry name and the output file name share one numbering: partNum 1 adds
                // nothing, partNum 2 appends 2, and so on. The loop ends at the first absent
                // entry, so a gap hides every later part.
                String entryName = new StringBuilder(TextDecoder.decode(new byte[]{}, 216)).append(partNum == 1 ? "" : partNum).append(TextDecoder.decode(new byte[]{}, 5)).toString();
                ZipEntry entry = zipFile.getEntry(entryName);
                if (entry == null) {
                    break;
                }
                String partFileName = new StringBuilder(partFilePrefix).append(partNum == 1 ? "" : partNum).append(StringDecoder.decode(new byte[]{}, 211)).toString();
                PartFile partFile = new PartFile(partDir, partFileName);
                boolean written = false;
                // There are up to three attempts. Each failure is logged, each attempt logs its
                // result and the file's length, and a failed attempt deletes any partial target
                // before the next try.
                for (int tryCount = 0; tryCount < 3 && !written; ++tryCount) {
                    try {
                        writeEntry(zipFile, entry, partFile, partFilePrefix);
                        written = true;
                    } catch (IOException ie) {
                        ZeusLogger.w(StringDecoder.decode(new byte[]{}, 72), new StringBuilder(StringDecoder.decode(new byte[]{}, 252)).append(partFile.getAbsolutePath()).toString(), ie);

                    }
                    ZeusLogger.i(TextDecoder.decode(new byte[]{}, 21), new StringBuilder(TextDecoder.decode(new byte[]{}, 189)).append(written ? StringDecoder.decode(new byte[]{}, 30) : TextDecoder.decode(new byte[]{}, 37)).append(TextDecoder.decode(new byte[]{}, 182)).append(partFile.getAbsolutePath()).append(TextDecoder.decode(new byte[]{}, 73)).append(partFile.length()).toString());
                    if (!written) {
                        partFile.delete();
                        if (partFile.exists()) {
                            ZeusLogger.w(TextDecoder.decode(new byte[]{}, 219), new StringBuilder(TextDecoder.decode(new byte[]{}, 206)).append(partFile.getPath()).append(TextDecoder.decode(new byte[]{}, 190)).toString());
                        }
                    }
                }
                if (!written) {
                    throw new IOException(new StringBuilder(StringDecoder.decode(new byte[]{}, 201)).append(partFile.getAbsolutePath()).append(TextDecoder.decode(new byte[]{}, 40)).append(partNum).append(StringDecoder.decode(new byte[]{}, 200)).toString());
                }
                files.add(partFile);
                partNum++;
            }
            // This is reached only when every entry found was written, so the saved count equals
            // files.size(). An APK with no first entry stores 0.
            savePartCount(hostApkName, hostVersion, hostApk.getName(), files);
        } finally {
            IoUtils.closeQuietly(zipFile);
        }
    }


    /**
     * Copies the entry into a temporary file created in the target's own directory, so the final
     * renameTo stays within one directory. That directory must already exist, or createTempFile
     * throws, which counts as a failed try.
     */
    private static void writeEntry(ZipFile zipFile, ZipEntry entry, PartFile partFile, String partFilePrefix) throws IOException {
        InputStream from = zipFile.getInputStream(entry);
        File tmp = File.createTempFile(TextDecoder.decode(new byte[]{}, 120) + partFilePrefix, StringDecoder.decode(new byte[]{}, 173), partFile.getParentFile());
        try {
            OutputStream to = new BufferedOutputStream(new FileOutputStream(tmp));
            try {
                // The entry is copied in chunks of up to 1,048,576 bytes until read returns -1.
                byte[] buf = new byte[1048576];
                int readCount;
                while ((readCount = from.read(buf)) != -1) {
                    to.write(buf, 0, readCount);
                }
            } finally {
                // Flushing and closing in finally releases the file handle even when a read or
                // write fails partway through the copy.
                to.flush();
                to.close();
            }
            // Read-only is set before the rename, so the finished part file keeps that mode. If
            // the flag cannot be set, the write is aborted.
            if (!tmp.setReadOnly()) {
                throw new IOException(new StringBuilder(StringDecoder.decode(new byte[]{}, 238)).append(tmp.getAbsolutePath()).append(TextDecoder.decode(new byte[]{}, 147)).append(partFile.getAbsolutePath()).append(TextDecoder.decode(new byte[]{}, 210)).toString());
            }
            if (!tmp.renameTo(partFile)) {
                throw new IOException(new StringBuilder(TextDecoder.decode(new byte[]{}, 111)).append(tmp.getAbsolutePath()).append(StringDecoder.decode(new byte[]{}, 4)).append(partFile.getAbsolutePath()).append(StringDecoder.decode(new byte[]{}, 203)).toString());
            }

        } finally {
            closeQuietly(from);
            // After a successful rename the temporary path no longer exists and this delete does
            // nothing; after a failure it removes the leftover copy.
            tmp.delete();
        }

    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ie) {
            ZeusLogger.w(StringDecoder.decode(new byte[]{}, 19), StringDecoder.decode(new byte[]{}, 241), ie);
        }
    }


    /**
     * Deletes only the direct children of dir. A subdirectory that is not empty fails to delete
     * and is only logged. A missing or empty directory is left alone.
     */
    private static void deleteFiles(File dir) {
        if (!dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        for (File existsFile : files) {
            ZeusLogger.i(StringDecoder.decode(new byte[]{}, 153), new StringBuilder(StringDecoder.decode(new byte[]{}, 230)).append(existsFile.getPath()).append(TextDecoder.decode(new byte[]{}, 143)).append(existsFile.length()).toString());
            if (!existsFile.delete()) {
                ZeusLogger.w(TextDecoder.decode(new byte[]{}, 180), new StringBuilder(StringDecoder.decode(new byte[]{}, 182)).append(existsFile.getPath()).toString());
            }

        }

    }


    /**
     * commit writes synchronously, so the count is stored before extractParts returns. The key is
     * built from the host name and version only.
     */
    @SuppressLint("ApplySharedPref")
    private static void savePartCount(String hostApk, int hostVersion, String apkName, List<PartFile> partFiles) {
        StringBuilder builder = BuilderUtils.newBuilder(hostApk);
        String key = BuilderUtils.appendDecodedAndInt(new byte[]{}, 46, builder, hostVersion);
        SharedPreferences.Editor editor = prefs().edit();
        StringBuilder keyBuilder = BuilderUtils.newBuilder(key);
        editor.putInt(BuilderUtils.appendDecoded(new byte[]{}, 21, keyBuilder), partFiles.size());
        editor.commit();
    }

    /**
     * All counts are kept in one private preferences file of the application returned by
     * Zeus.getAppApplication.
     */
    private static SharedPreferences prefs() {
        return Zeus.getAppApplication().getSharedPreferences(StringDecoder.decode(new byte[]{}, 0), Context.MODE_PRIVATE);
    }

    private static int readPartCount(String key) {
        int parts = prefs().getInt(key, 0);
        return parts;
    }

    /**
     * Returns the absolute paths of parts 1 up to the stored count inside PathUtils.getBaseDir,
     * joined by a separator. With a count of 3 it yields three paths, and with a count of 0 the
     * loop never runs and the result is an empty string.
     */
    public static String joinPartPaths(String hostApkName, int hostApkVersion) {
        final String prefix = StringDecoder.decode(new byte[]{}, 231);
        int part = countParts(hostApkName, hostApkVersion);
        StringBuilder sb = new StringBuilder();
        for (int partNum = 1; partNum <= part; partNum++) {
            String filename = null;
            // Part 1's name has no number; later parts put partNum between the prefix and the
            // suffix, as in prefix plus 2 for the second part.
            if (partNum == 1) {
                StringBuilder nameBuilder = BuilderUtils.newBuilder(prefix);
                filename = BuilderUtils.appendDecodedSuffix(new byte[]{}, 254, nameBuilder);
            } else {
                StringBuilder nameBuilder = new StringBuilder().append(prefix).append(partNum);
                filename = BuilderUtils.appendDecoded(new byte[]{}, 133, nameBuilder);
            }
            String baseDir = PathUtils.getBaseDir(hostApkName, hostApkVersion);
            File dir = new File(baseDir);
            File partFile = new PartFile(dir, filename);
            sb.append(partFile.getAbsolutePath()).append(StringDecoder.decode(new byte[]{}, 178));
        }
        // Drop the trailing separator.
        if (sb.length() != 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

}
