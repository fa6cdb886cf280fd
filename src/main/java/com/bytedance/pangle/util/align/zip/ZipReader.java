/*
 * Parses a ZIP file's end record and central directory into a PluginConfig for later rewriting.
 * open rejects files shorter than 22 bytes and calls readEndRecord, which finds the end record
 * with locateEocd and takes the entry count and directory offset. locateEocd falls back to a
 * bounded backward scan in searchEocd. readEntries then walks the central directory and builds one
 * ZipEntry2 per header. For each entry it also jumps to the local header to read that header's own
 * extra length, then returns to the directory. The file is opened and closed within open.
 */
package com.bytedance.pangle.util.align.zip;

import com.bytedance.pangle.util.align.model.EndRecord;
import com.bytedance.pangle.util.align.model.EntryList;
import com.bytedance.pangle.util.align.model.PluginConfig;
import com.bytedance.pangle.util.align.model.ZipEntry2;
import com.strings.encoded.text.StringDecoder;

import text.runtime.builder.codec.DecodedTextBuilder;
import text.runtime.bytes.codec.table.ByteStringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;

public class ZipReader {
    private long locateEocd(RandomAccessFile randomAccessFile, PluginConfig zipFile) throws IOException {
        long fileLength = randomAccessFile.length();
        // 22 bytes is the size of an end record with no archive comment.
        int EOCD_MIN_LENGTH = 22;
        if (fileLength >= EOCD_MIN_LENGTH) {
            // Fast path: without an archive comment, the record starts exactly 22 bytes before the
            // end.
            long endOfCentralDirectory = fileLength - 22;
            randomAccessFile.seek(endOfCentralDirectory);
            if (zipFile.getIo().readInt(randomAccessFile) == 101010256) {
                return endOfCentralDirectory;
            }
            return searchEocd(randomAccessFile, zipFile);
        }
        throw new IOException(StringDecoder.decode(new byte[]{}, 133));
    }

    /**
     * Scans backward one byte at a time, starting 23 bytes before the end and reading four bytes
     * at each position. It checks at most min(65536, file length) positions and stops at offset 0;
     * for example, a 100-byte file checks offsets 77 down to 0.
     */
    private long searchEocd(RandomAccessFile randomAccessFile, PluginConfig zipFile) throws IOException {
        long endOfCentralDirectory = randomAccessFile.length() - 22;
        long searchEocdCount = 65536;
        if (randomAccessFile.length() < 65536) {
            searchEocdCount = randomAccessFile.length();
        }
        while (searchEocdCount > 0 && endOfCentralDirectory > 0) {
            endOfCentralDirectory--;
            randomAccessFile.seek(endOfCentralDirectory);
            if (zipFile.getIo().readInt(randomAccessFile) == 101010256) {
                return endOfCentralDirectory;
            }
            searchEocdCount--;
        }
        throw new IOException(ByteStringDecoder.decode(new byte[]{}, 12));
    }

    private void readEntries(RandomAccessFile f, PluginConfig zipFile) throws IOException {
        EntryList entryList = new EntryList();
        ArrayList<ZipEntry2> zipEntries = new ArrayList<>();
        long cdOffset = zipFile.getEndRecord().getCentralDirOffset();
        long entryCount = zipFile.getEndRecord().getEntryCount();
        f.seek(cdOffset);
        for (int i = 0; i < entryCount; i++) {
            ZipEntry2 zipEntry = new ZipEntry2();
            int magicNumber1 = zipFile.getIo().readInt(f);
            // The error message carries the 1-based index of the bad header.
            if (magicNumber1 != 33639248) {
                String record = DecodedTextBuilder.appendDecodedAndBuild(new byte[]{-113}, 235,
                        new StringBuilder(ByteStringDecoder.decode(new byte[]{}, 99)).append(i + 1));
                throw new IOException(record);
            }
            // Skips version made by, version needed and flags; the later skip of 4 passes the
            // modification time and date.
            f.skipBytes(6);
            zipEntry.setCompressionMethod(zipFile.getIo().readShort(f));
            f.skipBytes(4);
            zipEntry.setCrc(zipFile.getIo().readInt(f));
            zipEntry.setCompressedSize(zipFile.getIo().readInt(f));
            zipEntry.setUncompressedSize(zipFile.getIo().readInt(f));
            int nameLen = zipFile.getIo().readShort(f);
            zipEntry.setNameLength(nameLen);
            zipEntry.setExtraLength(zipFile.getIo().readShort(f));
            int entryCommentLen = zipFile.getIo().readShort(f);
            // Skips disk number start, internal attributes and external attributes.
            f.skipBytes(8);
            zipEntry.setLocalHeaderOffset(zipFile.getIo().readInt(f));
            // A nameless entry is rejected only after its fixed fields have been read.
            if (nameLen <= 0) {
                String msg = StringDecoder.decode(new byte[]{}, 0);
                throw new IOException(msg);
            }
            byte[] nameBytes = new byte[nameLen];
            f.readFully(nameBytes);
            zipEntry.setName(decode(nameBytes));
            // The central extra bytes and the comment are skipped, not stored; only the extra
            // length is kept.
            f.skipBytes(zipEntry.getExtraLength());
            if (entryCommentLen > 0) {
                f.skipBytes(entryCommentLen);
            }
            long cdPos = f.getFilePointer();
            //读取本地文件头中的extra长度
            f.seek(28 + zipEntry.getLocalHeaderOffset());
            zipEntry.setLocalExtraLength(zipFile.getIo().readShort(f));
            // Returning to the saved position keeps the loop reading consecutive central headers.
            f.seek(cdPos);
            zipEntries.add(zipEntry);
        }
        entryList.setEntries(zipEntries);
        zipFile.setEntryList(entryList);
    }

    public PluginConfig open(String path) throws IOException {
        RandomAccessFile f = null;
        PluginConfig zipFile;
        try {
            f = new RandomAccessFile(path, ByteStringDecoder.decode(new byte[]{}, 192));
            if (f.length() < 22) {
                throw new IOException(ByteStringDecoder.decode(new byte[]{}, 111));
            }
            zipFile = new PluginConfig(path);
            readEndRecord(f, zipFile);
            // With a zero entry count readEntries is not called, so no entry list is set here.
            if (zipFile.getEndRecord().getEntryCount() != 0) {
                readEntries(f, zipFile);
            }
        } finally {
            if (f != null) {
                try {
                    f.close();
                } catch (IOException e) {
                }
            }
        }
        return zipFile;
    }

    private void readEndRecord(RandomAccessFile f, PluginConfig zipFile) throws IOException {
        long eocdOffset = this.locateEocd(f, zipFile);
        // After the four-byte signature, six bytes of disk numbers and the this-disk count are
        // skipped to reach the total entry count; the four-byte directory size after it is also
        // skipped.
        f.seek(4 + eocdOffset);
        EndRecord endRecord = new EndRecord();
        f.skipBytes(6);
        endRecord.setEntryCount(zipFile.getIo().readShort(f));
        f.skipBytes(4);
        endRecord.setCentralDirOffset(zipFile.getIo().readInt(f));
        zipFile.setEndRecord(endRecord);
    }

    private String decode(byte[] raw) {
        return new String(raw, Charset.forName(ByteStringDecoder.decode(new byte[]{}, 128)));
    }
}
