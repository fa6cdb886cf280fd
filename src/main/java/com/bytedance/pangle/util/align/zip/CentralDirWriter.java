/*
 * Builds a ZIP central directory and end record from a PluginConfig's entry list and appends them
 * to an open output file. writeArchive takes the current file pointer as the directory's start. It
 * fills a memory buffer with one header per entry followed by the end record, then writes the
 * buffer in one call, so the directory lands wherever the caller left the pointer. Headers use
 * each entry's stored offset, sizes, CRC and compression method, written through the little-endian
 * writer from the same PluginConfig.
 */
package com.bytedance.pangle.util.align.zip;

import com.bytedance.pangle.util.align.model.PluginConfig;
import com.bytedance.pangle.util.align.model.ZipEntry2;
import com.strings.encoded.text.StringDecoder;

import text.runtime.bytes.codec.table.ByteStringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;

public class CentralDirWriter {
    public void writeArchive(PluginConfig zipFile, RandomAccessFile randomAccessFile) throws IOException {
        if (zipFile == null || randomAccessFile == null) {
            throw new IOException(StringDecoder.decode(new byte[]{}, 194));
        }
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // This position is stored in the end record as the directory offset, cast to int.
            long beginOfCd = randomAccessFile.getFilePointer();
            writeEntries(zipFile, byteArrayOutputStream);
            // The buffer size is read before the end record is appended, so it counts only the
            // entry headers.
            writeEndRecord(zipFile, byteArrayOutputStream.size(), (int) beginOfCd, byteArrayOutputStream);
            randomAccessFile.write(byteArrayOutputStream.toByteArray());
        } finally {
            if (byteArrayOutputStream != null) {
                byteArrayOutputStream.close();
            }
        }
    }

    private void writeEntries(PluginConfig zipFile, ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        if (zipFile.getEntryList() != null && zipFile.getEntryList().getEntries() != null && zipFile.getEntryList().getEntries().size() > 0) {
            for (ZipEntry2 zipEntry2 : zipFile.getEntryList().getEntries()) {
                writeEntryHeader(zipEntry2, byteArrayOutputStream, zipFile.getIo());
            }
        }
    }

    private void writeEntryHeader(ZipEntry2 zipEntry, ByteArrayOutputStream byteArrayOutputStream, LittleEndianIo leReadWriter) throws IOException {
        if (zipEntry == null) {
            throw new IOException(ByteStringDecoder.decode(new byte[]{}, 76));
        }
        byte[] uint16 = new byte[]{(byte) 0, (byte) 0};
        // Central directory header signature; the three zero shorts after it fill version made by,
        // version needed and the general purpose flags.
        leReadWriter.writeInt(byteArrayOutputStream, 33639248);
        leReadWriter.writeShort(byteArrayOutputStream, 0);
        leReadWriter.writeShort(byteArrayOutputStream, 0);
        leReadWriter.writeShort(byteArrayOutputStream, 0);
        leReadWriter.writeShort(byteArrayOutputStream, zipEntry.getCompressionMethod());
        //固定的修改时间与修改日期
        leReadWriter.writeShort(byteArrayOutputStream, 2081);
        leReadWriter.writeShort(byteArrayOutputStream, 545);
        leReadWriter.writeInt(byteArrayOutputStream, (int) zipEntry.getCrc());
        leReadWriter.writeInt(byteArrayOutputStream, (int) zipEntry.getCompressedSize());
        leReadWriter.writeInt(byteArrayOutputStream, (int) zipEntry.getUncompressedSize());
        // Empty or whitespace-only names get a name length of 0 and no name bytes.
        byte[] entryNameBytes = new byte[0];
        if (zipEntry.getName() != null && zipEntry.getName().trim().length() > 0) {
            entryNameBytes = encode(zipEntry.getName());
        }
        // The encoded byte count is written, which can differ from the character count for
        // non-ASCII names.
        leReadWriter.writeShort(byteArrayOutputStream, entryNameBytes.length);
        // Only the extra field's length is kept; its bytes are written as zeros below, and the
        // comment length is 0.
        int extraLength = zipEntry.getExtraLength();
        leReadWriter.writeShort(byteArrayOutputStream, extraLength);
        leReadWriter.writeShort(byteArrayOutputStream, 0);
        //磁盘号、内部属性、外部属性均写0
        byteArrayOutputStream.write(uint16);
        byteArrayOutputStream.write(uint16);
        byteArrayOutputStream.write(uint16);
        byteArrayOutputStream.write(uint16);
        // Offset of the entry's local header in the output, as set by AnimationConfig before this
        // writer runs.
        leReadWriter.writeInt(byteArrayOutputStream, (int) zipEntry.getLocalHeaderOffset());
        if (entryNameBytes.length > 0) {
            byteArrayOutputStream.write(entryNameBytes);
        }
        if (extraLength > 0) {
            byteArrayOutputStream.write(new byte[extraLength]);
        }
    }

    private void writeEndRecord(PluginConfig zipFile, int centralDirectorySize, int centralDirectoryOffset, ByteArrayOutputStream result) throws IOException {
        // End record signature, followed by two zero disk numbers.
        zipFile.getIo().writeInt(result, 101010256);
        int uint16 = 0;
        zipFile.getIo().writeShort(result, uint16);
        zipFile.getIo().writeShort(result, uint16);
        // The same count fills both the this-disk and total entry fields, since a single disk is
        // assumed; it is written as 16 bits.
        uint16 = zipFile.getEntryList().getEntries().size();
        zipFile.getIo().writeShort(result, uint16);
        zipFile.getIo().writeShort(result, uint16);
        zipFile.getIo().writeInt(result, centralDirectorySize);
        zipFile.getIo().writeInt(result, centralDirectoryOffset);
        // Archive comment length 0, so the record is the minimal 22 bytes that ZipReader checks
        // first.
        zipFile.getIo().writeShort(result, 0);
    }

    private byte[] encode(String data) {
        return data.getBytes(Charset.forName(ByteStringDecoder.decode(new byte[]{}, 115)));
    }
}
