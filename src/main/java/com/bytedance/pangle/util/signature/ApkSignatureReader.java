/*
 * Locates the APK signing block that sits just before a zip's central directory, and reports a
 * digest of it when the block holds one of two recognised ID-value pairs. readApkSigningBlock
 * finds the EOCD record through EndOfCentralDirectory and checks that the central directory ends
 * exactly where the EOCD starts. It then reads the block backwards from the central directory
 * offset. findSignatureScheme walks the block's length-prefixed pairs and records a tag in the
 * static signatureTag on a match. getSignatureInfo ties these together and never throws.
 */
package com.bytedance.pangle.util.signature;

import app.codec.format.builder.MessageFormatter;
import app.codec.text.strings.core.StringDecoder;

import android.util.Pair;

import com.bytedance.pangle.util.PluginInstaller;
import com.stringcodec.runtime.decoder.SecondaryStringDecoder;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkSignatureReader {

    /**
     * Set only by findSignatureScheme on a match and never cleared, so it keeps the tag from the
     * most recent matching file across calls.
     */
    private static String signatureTag = "";

    /**
     * 读取APK signing block
     *
     * @param file apk文件
     * @return APK signing block
     * @throws Exception
     */
    private static ByteBuffer readApkSigningBlock(File file) throws Exception {
        RandomAccessFile in = null;
        try {

            in = new RandomAccessFile(file, StringDecoder.decode(new byte[]{}, 236));

            Pair<ByteBuffer, Long> eocdAndOffsetInFile = findEndOfCentralDirectory(in);
            ByteBuffer eocd = eocdAndOffsetInFile.first;
            long eocdOffset = eocdAndOffsetInFile.second;

            // A true result rejects the file; the check compares the four bytes found 20 bytes
            // before the EOCD record.
            boolean result = EndOfCentralDirectory.isEocdAt(in, eocdOffset);
            if (result) {
                throw new Exception(SecondaryStringDecoder.decode(new byte[]{}, 50));
            }

            long centralDirOffset = verifyCentralDirectoryOffset(eocd, eocdOffset);

            // The central directory offset doubles as the end of the signing block, because the
            // block must sit directly in front of the central directory.
            Pair<ByteBuffer, Long> blockAndOffsetInFile = readSigningBlockAt(in, centralDirOffset);

            return blockAndOffsetInFile.first;
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Returns {hash, tag, note}. When a known pair is found, hash is the digest of the whole block
     * array, size fields and magic included; otherwise the note is filled. An exception leaves
     * hash and note empty, while the tag slot still returns whatever signatureTag held.
     */
    public static String[] getSignatureInfo(File file) {
        String hash = "";
        String extraMsg = "";
        try {
            ByteBuffer apkSigningBlock = readApkSigningBlock(file);
            boolean result = findSignatureScheme(apkSigningBlock);
            if (result) {
                byte[] bytes = apkSigningBlock.array();
                hash = PluginInstaller.digestBytes(bytes);
            } else {
                extraMsg = StringDecoder.decode(new byte[]{}, 43);
            }
        } catch (Exception e) {
            // unable to read apk signing block exception
        }
        return new String[]{hash, signatureTag, extraMsg};
    }

    /**
     * 查找EOCD
     *
     * @param in RandomAccessFile
     * @return Pair.first 为 EOCD
     * Pair.second EOCD在文件中的offset
     * @throws Exception
     */
    private static Pair<ByteBuffer, Long> findEndOfCentralDirectory(
        RandomAccessFile in) throws Exception {
        Pair<ByteBuffer, Long> result = EndOfCentralDirectory.findEndOfCentralDirectory(in);
        if (result == null) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 62));
        }
        return result;
    }

    /**
     * 验证中央目录的偏移量是否合法
     *
     * @param eocd       EOCD
     * @param eocdOffset EOCD在文件中的offset
     * @return 中央目录的偏移量
     * @throws Exception
     */
    private static long verifyCentralDirectoryOffset(ByteBuffer eocd, long eocdOffset) throws Exception {
        // The central directory must lie before the EOCD and end exactly at it; for example,
        // offset 1000 with size 200 passes only if the EOCD starts at 1200.
        long cdOffset = EndOfCentralDirectory.getCentralDirectoryOffset(eocd);
        if (cdOffset > eocdOffset) {
            throw new Exception(MessageFormatter.buildWithLong(new byte[]{}, 139,
                new StringBuilder(SecondaryStringDecoder.decode(new byte[]{}, 0)).append(cdOffset), eocdOffset));
        }

        long actualCdEnd = cdOffset + EndOfCentralDirectory.getCentralDirectorySize(eocd);
        if (actualCdEnd != eocdOffset) {
            throw new Exception(SecondaryStringDecoder.decode(new byte[]{}, 157));
        }
        return cdOffset;
    }

    private static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(
                StringDecoder.decode(new byte[]{}, 76));
        }
    }

    /**
     * 读取APK signing block
     *
     * @param in     RandomAccessFile
     * @param cdEend 中央目录的偏移量
     * @return Pair.first 为 APK signing block
     * Pair.second APK signing block在文件中的offset
     * @throws Exception
     */
    public static Pair<ByteBuffer, Long> readSigningBlockAt(RandomAccessFile in,
                                                            long cdEend) throws Exception {
        // At least 32 bytes must precede cdEend: the 24-byte footer plus the block's leading
        // 8-byte size field.
        final long FOOTER_REQUIRED_SIZE = 32;
        if (cdEend < FOOTER_REQUIRED_SIZE) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 3).concat(String.valueOf(cdEend)));
        }

        ByteBuffer footerBuffer = ByteBuffer.allocate(24);
        footerBuffer.order(ByteOrder.LITTLE_ENDIAN);

        // The footer is the last 24 bytes before cdEend: an 8-byte block size followed by a
        // 16-byte magic, both read little-endian.
        in.seek(cdEend - footerBuffer.capacity());
        in.readFully(footerBuffer.array(), footerBuffer.arrayOffset(), footerBuffer.capacity());

        long magicOfHi = footerBuffer.getLong(8);
        long magicOfLo = footerBuffer.getLong(16);

        if ((magicOfHi != 2334950737559900225L) || (magicOfLo != 3617552046287187010L)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 42));
        }

        long signingBlockSize = footerBuffer.getLong(0);
        // The stored size excludes its own leading 8-byte field, so it must at least cover the
        // 24-byte footer, and the cap keeps size + 8 within an int for allocation.
        if (signingBlockSize < footerBuffer.capacity() || signingBlockSize > (Integer.MAX_VALUE - 8)) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 46).concat(String.valueOf(signingBlockSize)));
        }

        // For a stored size of 4096 the whole block is 4104 bytes; with cdEend at 10000 it starts
        // at 5896.
        long totalSize = signingBlockSize + 8;
        int base = (int) totalSize;
        long startOffset = cdEend - base;
        if (startOffset < 0) {
            throw new Exception(StringDecoder.decode(new byte[]{}, 32).concat(String.valueOf(startOffset)));
        }

        ByteBuffer block = ByteBuffer.allocate(base);
        block.order(ByteOrder.LITTLE_ENDIAN);
        in.seek(startOffset);
        in.readFully(block.array(), block.arrayOffset(), block.capacity());
        long blockSizeAtStart = block.getLong(0);
        // The size is stored both at the start and in the footer; if they differ, the bytes read
        // do not form one consistent block.
        if (blockSizeAtStart != signingBlockSize) {
            throw new Exception(MessageFormatter.buildWithLong(new byte[]{}, 1,
                new StringBuilder(SecondaryStringDecoder.decode(new byte[]{}, 146)).append(blockSizeAtStart),
                signingBlockSize));
        }
        return Pair.create(block, startOffset);
    }

    //检测Id-Value中的Id是否有效
    private static boolean findSignatureScheme(ByteBuffer block) throws Exception {
        checkLittleEndian(block);
        // The pairs occupy the bytes from 8, after the leading size, up to capacity - 24, before
        // the trailing size and magic; a 4104-byte block yields 4072 bytes of pairs.
        ByteBuffer pairsBuf = sliceBuffer(block, 8, block.capacity() - 24);

        int pairCount = 0;
        while (pairsBuf.hasRemaining()) {
            pairCount++;
            if (pairsBuf.remaining() < 8) {
                throw new Exception(StringDecoder.decode(new byte[]{}, 206).concat(String.valueOf(pairCount)));
            }
            // Each pair is an 8-byte length followed by that many bytes, which hold a 4-byte ID
            // and then its value; the length must at least cover the ID.
            long pairSizeLong = pairsBuf.getLong();
            if ((pairSizeLong < 4) || (pairSizeLong > Integer.MAX_VALUE)) {
                throw new Exception(MessageFormatter.buildWithLongValue(new byte[]{}, 231,
                    new StringBuilder(SecondaryStringDecoder.decode(new byte[]{}, 117)).append(pairCount),
                    pairSizeLong));
            }
            int pairSize = (int) pairSizeLong;
            // Computed right after the length is read, so it points past the ID and value; a pair
            // of length 12 whose length field starts at 0 gives 20.
            int nextPairPosition = pairsBuf.position() + pairSize;
            if (pairSize > pairsBuf.remaining()) {
                StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 72));
                builder.append(pairCount);
                MessageFormatter.appendWithInt(new byte[]{}, 186, builder, pairSize);
                throw new Exception(builder.append(StringDecoder.decode(new byte[]{}, 134))
                    .append(pairsBuf.remaining()).toString());
            }
            // Only the first pair whose ID matches either value is used: its tag is stored and the
            // value bytes are never read.
            int id = pairsBuf.getInt();
            if (id == -262969152) {
                signatureTag = StringDecoder.decode(new byte[]{}, 186);
                return true;
            } else if (id == 1896449818) {
                signatureTag = StringDecoder.decode(new byte[]{}, 249);
                return true;
            }
            pairsBuf.position(nextPairPosition);
        }
        return false;
    }

    /**
     * Returns a view of bytes [start, end) that shares content with byteBuffer, after checking 0
     * <= start <= end <= capacity.
     */
    private static ByteBuffer sliceBuffer(ByteBuffer byteBuffer, int start, int end) {
        if (start < 0) {
            throw new IllegalArgumentException(
                SecondaryStringDecoder.decode(new byte[]{}, 80).concat(String.valueOf(start)));
        }
        if (end < start) {
            throw new IllegalArgumentException(MessageFormatter.buildWithInt(new byte[]{}, 134,
                new StringBuilder(StringDecoder.decode(new byte[]{}, 153)).append(end), start));
        }
        int capacity = byteBuffer.capacity();
        if (end > byteBuffer.capacity()) {
            throw new IllegalArgumentException(MessageFormatter.buildWithIntValue(new byte[]{}, 175,
                new StringBuilder(StringDecoder.decode(new byte[]{}, 199)).append(end), capacity));
        }
        int originalLimit = byteBuffer.limit();
        int originalPosition = byteBuffer.position();
        try {
            // Position is reset to 0 first, so the new limit never falls below the current
            // position; it is then moved to start for the slice.
            byteBuffer.position(0);
            byteBuffer.limit(end);
            byteBuffer.position(start);
            ByteBuffer result = byteBuffer.slice();
            // A slice starts in big-endian order, so the source's order is copied to keep
            // little-endian reads working.
            result.order(byteBuffer.order());
            return result;
        } finally {
            // Restores the caller's limit and position, so the source buffer looks unchanged once
            // the slice is returned.
            byteBuffer.position(0);
            byteBuffer.limit(originalLimit);
            byteBuffer.position(originalPosition);
        }
    }

}
