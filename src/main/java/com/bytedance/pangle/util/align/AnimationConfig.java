/*
 * Rewrites a parsed ZIP archive into a temporary file beside it. It leaves out entries picked by
 * isStoredEntry and pads the local extra field of one named entry so that entry's data starts on a
 * 4096-byte boundary. align copies each kept entry from the original with copyRange and records
 * its new local header offset. It then drops the skipped names from the shared entry list, so
 * CentralDirWriter writes a directory that matches only the copied entries. The temporary file
 * replaces the original by rename, and the finally block deletes it if it still exists.
 */
package com.bytedance.pangle.util.align;

import com.bytedance.pangle.util.DeviceInfo;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.align.model.PluginConfig;
import com.bytedance.pangle.util.align.model.ZipEntry2;
import com.bytedance.pangle.util.align.zip.CentralDirWriter;
import com.strings.encoded.text.StringDecoder;

import text.runtime.builder.codec.DecodedTextBuilder;
import text.runtime.bytes.codec.table.ByteStringDecoder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipException;

public class AnimationConfig {
    private final PluginConfig zipFile;
    private final CentralDirWriter writer;

    public AnimationConfig(PluginConfig pluginConfig) {
        this.zipFile = pluginConfig;
        this.writer = new CentralDirWriter();
    }

    public void align(boolean isRequire64BitRuntime, boolean isSeparateNativeLib) throws IOException, InterruptedException {
        // The temporary path is the archive's absolute path with a decoded suffix; any leftover
        // file there is removed so the output starts empty.
        StringBuilder tempPath = new StringBuilder().append(zipFile.getFile().getAbsolutePath());
        File file = new File(DecodedTextBuilder.buildDecodedText(new byte[]{}, 99, tempPath));
        if (file.exists()) file.delete();

        RandomAccessFile rafOut = null;
        RandomAccessFile rafIn = null;
        try {
            rafOut = new RandomAccessFile(file, ByteStringDecoder.decode(new byte[]{}, 96));
            rafIn = new RandomAccessFile(zipFile.getFile(), ByteStringDecoder.decode(new byte[]{}, 131));
            List<ZipEntry2> entries = zipFile.getEntryList().getEntries();
            HashSet<String> storedLibs = new HashSet<>();
            // Running total of the sizes of copied entries, used as each entry's new local header
            // offset; skipped entries add nothing to it.
            int position = 0;
            for (ZipEntry2 entry : entries) {
                // Skipped names are only collected here and removed after the loop, so the list is
                // not changed while it is being iterated.
                if (isStoredEntry(entry, isRequire64BitRuntime, isSeparateNativeLib)) {
                    storedLibs.add(entry.getName());
                    continue;
                }
                long copyFrom = entry.getLocalHeaderOffset();
                long paddingBefore = 0;
                //计算让该entry的数据按4096字节对齐所需的extra长度
                if (StringDecoder.decode(new byte[]{}, 94).equals(entry.getName())) {
                    // Example: output pointer 10000, data offset 40 and local extra length 4 give
                    // 10040, which is off a boundary; 10036 % 4096 = 1844, so the padding is 2252
                    // and the data starts at 10000 + 36 + 2252 = 12288, which is 3 * 4096. If the
                    // part before the extra field is already aligned, the padding is a full 4096,
                    // which still fits the 16-bit field.
                    long fileOffset = rafOut.getFilePointer() + entry.getDataOffset();
                    if (fileOffset % 4096 != 0) {
                        paddingBefore = 4096 - ((fileOffset - entry.getLocalExtraLength()) % 4096);
                    }
                }

                if (paddingBefore != 0) {
                    //记录原始的extraLength并更新extraLength字段值
                    int originExtraLength = entry.getLocalExtraLength();
                    entry.setLocalExtraLength((int) paddingBefore);

                    //复制extraLength字段之前的本地文件头
                    copyRange(rafIn, rafOut, copyFrom, entry.getExtraLengthOffset(), entry.getName());

                    //写入新的extraLength
                    zipFile.getIo().writeShortToFile(rafOut, (int) paddingBefore);

                    //复制文件名
                    copyRange(rafIn, rafOut, copyFrom + entry.getExtraLengthOffset() + 2L, entry.getNameLength(), entry.getName());

                    //写入extra data
                    rafOut.write(new byte[(int) paddingBefore]);

                    //此时文件指针的位置刚好到了写入压缩后数据的位置
                    //接着写入压缩后的数据 这段数据不做修改 直接把压缩内容拷贝过去
                    long startCopyDataPadding = copyFrom + entry.getExtraLengthOffset() + 2L + entry.getNameLength() + originExtraLength;
                    //复制压缩后的字节数据
                    copyRange(rafIn, rafOut, startCopyDataPadding, entry.getDataLength(), entry.getName());
                } else {
                    //否则，从原始的文件里，把这个entry的内容原封不动的复制到新文件中。
                    long copySize = entry.getEntrySize();
                    copyRange(rafIn, rafOut, copyFrom, copySize, entry.getName());
                }
                // Set only after the copy, because the central directory written later reads this
                // value as the entry's offset in the output.
                entry.setLocalHeaderOffset(position);
                position += entry.getEntrySize();
            }
            // Removing the skipped names makes the central directory omit exactly the entries that
            // were not written.
            zipFile.getEntryList().removeEntries(storedLibs);
            // The directory goes at the output's current pointer, right after the last copied
            // entry.
            this.writer.writeArchive(this.zipFile, rafOut);
            renameFile(zipFile.getFile(), file);
        } finally {
            if (rafIn != null) {
                rafIn.close();
            }
            if (rafOut != null) {
                rafOut.close();
            }
            // After a successful rename nothing is left to delete; after a failure this removes
            // the partial file, and a failed delete throws ZipException.
            deleteFile(file);
        }
    }

    /**
     * Returns true for entries to leave out. With isRequire64BitRuntime, one decoded name is kept
     * on a restricted device even if the isSeparateNativeLib test would match it, and names with a
     * decoded prefix and suffix are dropped. With isSeparateNativeLib, names with a second decoded
     * prefix and suffix are dropped.
     */
    private boolean isStoredEntry(ZipEntry2 entry, boolean isRequire64BitRuntime, boolean isSeparateNativeLib) {
        if (isRequire64BitRuntime) {
            if (DeviceInfo.isRestricted() && entry.getName().equals(StringDecoder.decode(new byte[]{}, 167))) {
                return false;
            }
            if (entry.getName().startsWith(ByteStringDecoder.decode(new byte[]{}, 246)) &&
                    entry.getName().endsWith(StringDecoder.decode(new byte[]{}, 36))) {
                return true;
            }
        }

        return isSeparateNativeLib && entry.getName().startsWith(StringDecoder.decode(new byte[]{}, 83)) &&
                entry.getName().endsWith(ByteStringDecoder.decode(new byte[]{}, 41));
    }

    public void deleteFile(File file)
            throws ZipException {
        if (file.exists() && !file.delete()) {
            throw new ZipException(ByteStringDecoder.decode(new byte[]{}, 150));
        }
    }

    /**
     * Passes start + length as the end position, so callers give a byte count rather than an end
     * offset.
     */
    public void copyRange(RandomAccessFile raf0, RandomAccessFile raf, long start, long length, String entryName)
            throws IOException {
        IoUtils.copy(raf0, raf, start, start + length, entryName);
    }

    /**
     * Moves file2 onto the path of file and throws instead of returning false.
     */
    private void renameFile(File file, File file2)
            throws ZipException {
        if (!file2.renameTo(file)) {
            throw new ZipException(StringDecoder.decode(new byte[]{}, 154));
        }
    }
}
