/*
 * Rewrites resource IDs in place inside chosen entries of an APK, driven by a JSON remap table.
 * processApk loads the table from the archive or from a file beside it. remapResources then maps
 * the archive into memory and walks the ZIP central directory. For each listed entry it copies out
 * the data, lets ResourceUtils.processEntry rewrite the IDs through an IdRemapCallback, and writes
 * the bytes back over the same region. The callback swaps each old ID for the host application's
 * current ID of the same resource name and records the result in a copy of the table, which is
 * then written beside the APK.
 */
package com.bytedance.pangle.res.parse;

import fog.strings.concat.core.impl.MessageConcat;
import fog.strings.decode.core.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.Pair2;
import com.fog.text.decode.TextDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZipResourceRemapper {

    /**
     * Returns 200 when the archive has no remap entry, 100 after a successful rewrite, and 300 on
     * every failure, with a reason appended to errReason. The zip file is closed on each of these
     * paths.
     */
    public int processApk(File apkFile, boolean fromReverseJson, StringBuilder errReason) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkFile);
            ZipEntry originRemapZipEntry = zipFile.getEntry(TextDecoder.decode(new byte[]{}, 81));
            if (originRemapZipEntry == null) {
                IoUtils.closeQuietly(zipFile);
                return 200;
            }

            String remapStr;
            // With fromReverseJson the table comes from a file in the APK's directory. The archive
            // entry must still exist, because its absence has already returned 200.
            if (fromReverseJson) {
                File remapFile = new File(apkFile.getParentFile(), StringDecoder.decode(new byte[]{}, 38));
                if (!remapFile.exists()) {
                    ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 246),
                            TextDecoder.decode(new byte[]{}, 62) + remapFile.getAbsolutePath());
                    errReason.append(StringDecoder.decode(new byte[]{}, 9)).append(remapFile.getAbsolutePath());
                    IoUtils.closeQuietly(zipFile);
                    return 300;
                }
                remapStr = FileCopier.readFileToString(remapFile);
            } else {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                FileCopier.copy(zipFile.getInputStream(originRemapZipEntry), bos);
                remapStr = bos.toString();
            }

            if (!TextUtils.isEmpty(remapStr)) {
                // The same text is parsed twice: remapJson is only read, while fakeRemapJson takes
                // the updated mappings and is the one written out.
                JSONObject remapJson = new JSONObject(remapStr);
                JSONObject fakeRemapJson = new JSONObject(remapStr);
                // Only the entry names listed here are rewritten by remapResources; the set also
                // answers the callback's contains.
                JSONArray reservesJSONArray = (JSONArray) remapJson.get(StringDecoder.decode(new byte[]{}, 43));
                HashSet<String> reserves = new HashSet<>();
                for (int i = 0; i < reservesJSONArray.length(); i++) {
                    String reservePath = (String) reservesJSONArray.get(i);
                    reserves.add(reservePath);
                }
                JSONObject rTable = (JSONObject) remapJson.get(TextDecoder.decode(new byte[]{}, 191));
                JSONObject fakeRTable = (JSONObject) fakeRemapJson.get(TextDecoder.decode(new byte[]{}, 80));
                // A one-element array is the counter, because the anonymous callback can only
                // capture effectively final locals.
                int[] modifyCount = new int[]{0};
                remapResources(apkFile, reserves, new IdRemapCallback() {
                    @Override
                    public int remapId(int oldId) {
                        // The lookup key is a fixed prefix plus the old ID in lowercase hex. An ID
                        // with no entry in rTable is returned unchanged.
                        String fakeResName = StringDecoder.decode(new byte[]{}, 216) + Integer.toHexString(oldId);
                        String resName = (String) rTable.opt(fakeResName);
                        if (resName == null) {
                            return oldId;
                        }
                        // The resource name is split around a separator. The second part goes to
                        // getIdentifier as the name and the first part as the type, looked up in
                        // the host package. If the split gives fewer than two parts, the indexing
                        // throws, and that error ends processApk with 300.
                        int newId = Zeus.getAppApplication().getResources().getIdentifier(resName.split(StringDecoder.decode(new byte[]{}, 56))[1], resName.split(TextDecoder.decode(new byte[]{}, 68))[0], Zeus.getAppApplication().getPackageName());
                        // getIdentifier returns 0 when nothing matches, so a second lookup is
                        // tried with a regex replacement applied to the name part.
                        if (newId == 0) {
                            newId = Zeus.getAppApplication().getResources().getIdentifier(resName.split(StringDecoder.decode(new byte[]{}, 205))[1].replaceAll(StringDecoder.decode(new byte[]{}, 81), StringDecoder.decode(new byte[]{}, 86)), resName.split(StringDecoder.decode(new byte[]{}, 129))[0], Zeus.getAppApplication().getPackageName());
                        }
                        // If both lookups fail, the old ID is kept and only a warning is logged.
                        if (newId == 0) {
                            ZeusLogger.w(TextDecoder.decode(new byte[]{}, 172),
                                    StringDecoder.decode(new byte[]{}, 239) + resName);
                            return oldId;
                        }
                        String newResId = StringDecoder.decode(new byte[]{}, 104) + Integer.toHexString(newId);
                        // The old key is removed only while it still maps to this name. The name
                        // is then stored under the new hex key, so the written table maps current
                        // IDs to names. A failing put is only logged.
                        if (TextUtils.equals(fakeRTable.optString(fakeResName), resName)) {
                            fakeRTable.remove(fakeResName);
                        }
                        try {
                            fakeRTable.put(newResId, resName);
                        } catch (Throwable e) {
                            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 43),
                                    TextDecoder.decode(new byte[]{}, 118), e);
                        }
                        // Only IDs that actually changed are counted, though unchanged ones are
                        // still recorded in fakeRTable.
                        if (newId != oldId) {
                            modifyCount[0]++;
                        }
                        return newId;
                    }

                    @Override
                    public boolean contains(String zipEntryName) {
                        return reserves.contains(zipEntryName);
                    }
                });
                ZeusLogger.d(TextDecoder.decode(new byte[]{}, 41), TextDecoder.decode(new byte[]{}, 82) + modifyCount[0]);
                // A failed write returns 300 even though the archive has already been modified in
                // place.
                boolean writeResult = FileCopier.writeText(fakeRemapJson.toString(), new File(apkFile.getParentFile(), StringDecoder.decode(new byte[]{}, 174)), errReason);
                if (!writeResult) {
                    ZeusLogger.errReport(TextDecoder.decode(new byte[]{}, 100), StringDecoder.decode(new byte[]{}, 211) + errReason.toString());
                    errReason.append(StringDecoder.decode(new byte[]{}, 102));
                    IoUtils.closeQuietly(zipFile);
                    return 300;
                }
                IoUtils.closeQuietly(zipFile);
                return 100;
            } else {
                ZeusLogger.errReport(TextDecoder.decode(new byte[]{}, 63),
                        StringDecoder.decode(new byte[]{}, 27) + fromReverseJson);
                errReason.append(StringDecoder.decode(new byte[]{}, 127));
                errReason.append(fromReverseJson);
                IoUtils.closeQuietly(zipFile);
                return 300;
            }
        } catch (final Throwable e) {
            // Any throwable, including those raised in the callback or while walking the archive,
            // is logged and its message appended to errReason. Control then falls through to the
            // final return 300.
            try {
                ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 42),
                        TextDecoder.decode(new byte[]{}, 200) + e.getMessage(), e);
                errReason.append(StringDecoder.decode(new byte[]{}, 127));
                errReason.append(e.getMessage());
            } finally {
                if (zipFile != null) {
                    IoUtils.closeQuietly(zipFile);
                }
            }
        }
        return 300;
    }

    /**
     * Every put on the read-write mapping changes the APK file itself.
     */
    private void remapResources(File apkFile, HashSet<String> reserves, IdRemapCallback idRemapCallback) throws Throwable {
        MappedByteBuffer mappedBuffer = mapFile(apkFile);
        int EOCD_Pos = findEndOfCentralDir(mappedBuffer);

        if (EOCD_Pos == -1) {
            throw new Throwable(StringDecoder.decode(new byte[]{}, 248));
        }

        // In the end record, bytes 12-15 hold the central directory length and bytes 16-19 its
        // start offset. The loop therefore covers exactly that byte range.
        int centralDirOffsetPos = EOCD_Pos + 16;
        int centralDirOffset = mappedBuffer.getInt(EOCD_Pos + 12);
        int firstCentralDirOffset = mappedBuffer.getInt(centralDirOffsetPos);

        for (int currentOffset = firstCentralDirOffset; currentOffset < firstCentralDirOffset + centralDirOffset; ) {
            // Each central directory record must start with the signature 0x02014b50; anything
            // else stops the walk with a RuntimeException.
            int signature = mappedBuffer.getInt(currentOffset);
            if (signature == 0x2014b50) {
                //Signature 0-3
                short entryLength = mappedBuffer.getShort(currentOffset + 28);//file name length
                short extraLength = mappedBuffer.getShort(currentOffset + 30);//extra field length
                byte[] filenameArray = new byte[entryLength];
                for (int i = 0; i < entryLength; i++) {
                    filenameArray[i] = mappedBuffer.get(currentOffset + 46 + i);
                }
                String entryName = new String(filenameArray);
                int compressLen = mappedBuffer.getInt(currentOffset + 20);
                int actualLen = mappedBuffer.getInt(currentOffset + 24);
                if (reserves.contains(entryName)) {
                    // only stored (uncompressed) entries can be rewritten in place
                    if (compressLen != actualLen) {
                        StringBuilder message = MessageConcat.builderOf(entryName);
                        throw new Throwable(MessageConcat.appendDecodedAndBuild(new byte[]{}, 33, message));
                    }

                    // Bytes 42-45 hold the offset of the entry's local header, where readEntryData
                    // finds the data.
                    int offset = mappedBuffer.getInt(currentOffset + 42);
                    Pair2<Integer, byte[]> entryData = readEntryData(mappedBuffer, offset, entryName);

                    try {
                        ResourceUtils.processEntry(entryName, entryData.second, idRemapCallback);
                    } catch (Throwable e) {
                        throw new RuntimeException(e);
                    }
                    //put the remapped file back into the mappedBuffer
                    for (int i = 0; i < entryData.second.length; i++) {
                        mappedBuffer.put(entryData.first + i, entryData.second[i]);
                    }
                }
                // Moves past the 46-byte fixed part, the file name and the extra field. Example: a
                // name length of 20 and an extra length of 0 move the offset by 66.
                currentOffset += 46 + entryLength + extraLength;
            } else {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 243) + mappedBuffer.getInt(currentOffset));
            }
        }
    }

    /**
     * Checks the local header signature 0x04034b50 and that both size fields agree, then copies
     * the entry data. The data starts after the 30-byte fixed header, the name and the extra
     * field. The returned pair holds that start offset and the copied bytes. Example: a header at
     * 100 with a 20-byte name and no extra field puts the data at 150.
     */
    private static Pair2<Integer, byte[]> readEntryData(MappedByteBuffer buf, int offset, String filename) {
        int signature = buf.getInt(offset);
        if (signature != 0x04034b50) {
            StringBuilder message = new StringBuilder(TextDecoder.decode(new byte[]{}, 183)).append(buf.getInt(offset));
            throw new RuntimeException(MessageConcat.appendDecodedStringAndBuild(new byte[]{}, 166, message, filename));
        }

        int compressLen = buf.getInt(offset + 18);
        int actualLen = buf.getInt(offset + 22);
        if (compressLen != actualLen) {
            StringBuilder message = MessageConcat.builderOf(filename);
            MessageConcat.appendDecodedInt(new byte[]{}, 202, message, compressLen);
            throw new RuntimeException(MessageConcat.appendDecodedIntAndBuild(new byte[]{}, 197, message, actualLen));
        }

        byte[] data = new byte[actualLen];
        int fileHeaderLength = 30;

        short nameLen = buf.getShort(offset + 26);
        short extraLen = buf.getShort(offset + 28);

        int currentOffset = offset + fileHeaderLength + nameLen + extraLen;
        for (int i = 0; i < actualLen; i++) {
            data[i] = buf.get(currentOffset + i);
        }
        return new Pair2<>(currentOffset, data);
    }

    /**
     * Searches backward from the last place a 22-byte end record could start, checking at most
     * min(cap - 22, 65535) positions. A signature match counts only when the record's comment
     * length equals the distance scanned, so the record plus its comment end exactly at the
     * buffer's end. Example: a 1000-byte file with a 5-byte comment has its record at 973, found
     * at i = 5.
     */
    private int findEndOfCentralDir(ByteBuffer byteBuffer) {
        int cap = byteBuffer.capacity();
        if (cap < 22) {
            return -1;
        }
        int pos = cap - 22;
        int count = Math.min(pos, 65535);
        for (int i = 0; i < count; i++) {
            int position = pos - i;
            if (0x06054b50 == byteBuffer.getInt(position)) {
                //0-3 Signature
                //12-15 CentralDirLen
                //16-19 CentralDirOffset
                //20-21 CommentLen
                short commentLen = byteBuffer.getShort(position + 20);
                if (commentLen == i) {
                    return position;
                }
            }
        }
        return -1;
    }

    /**
     * Makes the file writable if needed, maps all of it read-write and returns a little-endian
     * buffer. Closing the RandomAccessFile in finally leaves the mapping usable.
     */
    public MappedByteBuffer mapFile(File sourceFile) throws IOException {
        RandomAccessFile memoryFile = null;
        try {
            ZeusLogger.d(TextDecoder.decode(new byte[]{-12, -111, -2, -125, -90, -24, -126, 91}, 220), TextDecoder.decode(new byte[]{}, 102) + sourceFile.canWrite());
            if (!sourceFile.canWrite()) {
                sourceFile.setWritable(true);
            }

            memoryFile = new RandomAccessFile(sourceFile, TextDecoder.decode(new byte[]{}, 205));
            FileChannel fc = memoryFile.getChannel();
            long ram_size = fc.size();

            MappedByteBuffer mmapBuf = fc.map(FileChannel.MapMode.READ_WRITE, 0, ram_size);
            // read through the whole mapping once, in 4 MiB blocks
            final int BUF_LEN = 4 * 1024 * 1024;
            byte[] block = new byte[BUF_LEN];
            // One full read touches every page and leaves the position at the end, which is
            // harmless because later code uses only absolute get and put. Example: a 10 MiB file
            // takes two 4 MiB blocks and a 2 MiB remainder.
            long readTime = ram_size / BUF_LEN;
            int left = (int) (ram_size % BUF_LEN);
            for (int i = 0; i < readTime; i++) {
                mmapBuf.get(block);
            }
            if (left > 0) {
                block = new byte[left];
                mmapBuf.get(block);
            }
            // ZIP fields are little-endian, and the absolute getInt and getShort calls in this
            // class follow the buffer's order.
            mmapBuf.order(ByteOrder.LITTLE_ENDIAN);
            return mmapBuf;
        } finally {
            if (memoryFile != null) {
                memoryFile.close();
            }
        }
    }

}
