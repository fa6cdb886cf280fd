/*
 * Locates and reads the zip end-of-central-directory record for ApkSignatureReader.
 * findEndOfCentralDirectory reads the tail of the file into a little-endian buffer, first only 22
 * bytes and then up to 22 + 65535 bytes. findEocdOffset scans that buffer backwards for the record
 * signature whose comment length reaches the buffer's end exactly. The returned slice starts at
 * the record, so the getters read the central directory size and offset at fixed distances from
 * its position.
 */
package com.bytedance.pangle.util.signature;

import app.codec.text.strings.core.StringDecoder;

import android.util.Pair;

import com.stringcodec.runtime.decoder.SecondaryStringDecoder;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.ZipFile;

/**
 * 负责zip中end of central directory record的读取
 */
public class EndOfCentralDirectory {

    //Return -1 if not found
    //定位EOCD
    private static int findEocdOffset(ByteBuffer buffer) {
        checkLittleEndian(buffer);

        final int capacity = buffer.capacity();

        //EOCD的最小大小为22byte
        if (capacity < 22) {
            return -1;
        }

        //向前搜索22 + [0,2^16)，找到EOCD
        final int maximumContentLength = Math.min(22 + 65535, capacity);

        final int limit = capacity - maximumContentLength;

        // Scanning backwards from the last possible start finds the record nearest the end first.
        // The comment-length check rejects signature bytes that occur inside a comment: in a
        // 100-byte buffer, a signature at 70 is accepted only if its comment length is 8.
        for (int eocdOffset = capacity - 22; eocdOffset >= limit; eocdOffset--) {
            if (buffer.getInt(eocdOffset) != 101010256) {
                continue;
            }
            int commentLength = readUnsignedShort(buffer, eocdOffset + 20);
            if (commentLength == capacity - (eocdOffset + 22)) {
                return eocdOffset;
            }
        }
        //not found
        return -1;
    }

    private static void checkLittleEndian(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 110));
        }
    }

    /**
     * 计算中央目录的大小
     *
     * @param buffer EOCD
     * @return 中央目录的大小
     */
    public static long getCentralDirectorySize(ByteBuffer buffer) {
        checkLittleEndian(buffer);
        int startPosition = buffer.position();
        // Bytes 12-15 of the record hold the size; readUnsignedInt masks the value so sizes of
        // 2^31 and above stay positive.
        return readUnsignedInt(buffer, startPosition + 12);
    }

    /**
     * 找到EOCD
     *
     * @param in RandomAccessFile
     * @return Pair.first 为 EOCD
     * Pair.second 为 EOCD在文件中的offset
     */
    public static Pair<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile in) throws IOException {
        if (in.length() < 22) {
            return null;
        }

        //先按无comment查找
        Pair<ByteBuffer, Long> result = readEocdAt(in, 0);
        if (result != null) {
            return result;
        }

        //再按最大comment长度查找
        return readEocdAt(in, 65535);
    }

    /**
     * 读取32位unsigned
     *
     * @param buffer ByteBuffer
     * @param offset offset
     * @return 32位的unsigned
     */
    private static long readUnsignedInt(ByteBuffer buffer, int offset) {
        return buffer.getInt(offset) & 0xffffffffL;
    }

    /**
     * 从文件末端读取EOCD
     *
     * @param in            raf
     * @param maxCommentLen EOCD的最大前向偏移
     * @return null-未找到EOCD
     * Pair.first 为 EOCD
     * Pair.second 为 EOCD在文件中的offset
     */
    private static Pair<ByteBuffer, Long> readEocdAt(RandomAccessFile in, int maxCommentLen) throws IOException {
        if (maxCommentLen < 0 || maxCommentLen > 65535) {
            throw new IllegalArgumentException(
                SecondaryStringDecoder.decode(new byte[]{}, 204).concat(String.valueOf(maxCommentLen)));
        }

        long fileSize = in.length();

        if (fileSize < 22) {
            return null;
        }

        // The buffer holds the record plus up to maxCommentLen comment bytes, but never more than
        // the file; a 1000-byte file with maxCommentLen 65535 gives a 1000-byte buffer.
        ByteBuffer eocd = ByteBuffer.allocate((int) Math.min(maxCommentLen, fileSize - 22) + 22);
        eocd.order(ByteOrder.LITTLE_ENDIAN);

        long eocdStartPos = fileSize - eocd.capacity();

        in.seek(eocdStartPos);
        in.readFully(eocd.array(), eocd.arrayOffset(), eocd.capacity());

        int eocdOffset = findEocdOffset(eocd);
        //没有找到EOCD
        if (eocdOffset == -1) {
            return null;
        }

        //EOCD存在
        eocd.position(eocdOffset);
        // The slice begins at the record, so its byte 0 is the record's first byte; its order is
        // set again because a slice starts big-endian.
        ByteBuffer eocdBuf = eocd.slice();
        eocdBuf.order(ByteOrder.LITTLE_ENDIAN);
        long eocdStartOffset = eocdStartPos + eocdOffset;
        return Pair.create(eocdBuf, eocdStartOffset);
    }

    /**
     * 判断offset之前20字节处的签名是否匹配
     *
     * @param in     RandomAccessFile
     * @param offset offset
     * @return true-匹配
     */
    public static final boolean isEocdAt(RandomAccessFile in, final long offset) throws IOException {
        if ((offset - 20) < 0) {
            return false;
        }
        in.seek(offset - 20);
        // readInt reads big-endian, so the four bytes are compared in that order.
        return in.readInt() == 1347094023;
    }

    /**
     * 计算中央目录在文件中所处位置
     *
     * @param buffer EOCD
     * @return unsigned的偏移
     */
    public static long getCentralDirectoryOffset(ByteBuffer buffer) {
        checkLittleEndian(buffer);
        int startPosition = buffer.position();
        // Bytes 16-19 of the record hold the offset, read unsigned like the size.
        return readUnsignedInt(buffer, startPosition + 16);
    }

    /**
     * 读取无符号short
     *
     * @param buffer ByteBuffer
     * @param offset offset
     * @return 无符号short
     */
    private static int readUnsignedShort(ByteBuffer buffer, int offset) {
        return buffer.getShort(offset) & 0xffff;
    }

    /**
     * A null argument is ignored, and any Throwable from close is swallowed.
     */
    public static void closeQuietly(ZipFile closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            // 忽略关闭异常
        }
    }

}
