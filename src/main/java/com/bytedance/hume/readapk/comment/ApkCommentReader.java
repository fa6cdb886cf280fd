/*
 * Reads a text block stored at the end of a file. It first checks that the file's last bytes equal
 * signature, then reads the two-byte little-endian length stored just before them, and decodes
 * that many preceding bytes as a string. It returns "" when the signature does not match or the
 * length is not positive, and null when an exception is caught.
 */
package com.bytedance.hume.readapk.comment;

import app.codec.text.decoder.impl.StringDecoder;

import com.alvotec.bytes.util.ByteStringDecoder;

import java.io.DataInput;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ApkCommentReader {
    public static final byte[] signature = {};

    public static String readComment(File apkFile) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(apkFile, StringDecoder.decode(new byte[]{}, 240));
            // 文件末尾结构：[内容][2 字节小端长度][signature]
            long fileLength = raf.length();
            byte[] comBytes = new byte[ApkCommentReader.signature.length];
            // The signature is expected in the last signature.length bytes, so the scan starts
            // that far before the end; a shorter file gives a negative offset, seek throws, and
            // the method returns null.
            long scanOffset = fileLength - comBytes.length;
            raf.seek(scanOffset);
            raf.readFully(comBytes);
            if (matchesSignature(comBytes)) {
                long lengthPos = scanOffset - 2;
                raf.seek(lengthPos);
                // The length is read as a signed short, so a stored value of 0x8000 or more comes
                // back negative and is treated as if there were no comment.
                int commentLength = readLittleEndianShort(raf);
                if (commentLength > 0) {
                    long commentStart = lengthPos - commentLength;
                    raf.seek(commentStart);
                    byte[] comment = new byte[commentLength];
                    raf.readFully(comment);
                    return new String(comment, ByteStringDecoder.decode(new byte[]{}, 161));
                }
            }
            return "";
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after a caught exception, since every normal path returns earlier.
        return null;
    }

    //比较数字节数组是否相同
    private static boolean matchesSignature(byte[] bytes) {
        // Rejects arrays of any other size before the byte-by-byte comparison.
        if (bytes.length != signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if (bytes[i] != signature[i]) {
                return false;
            }
        }
        return true;
    }

    //读取 2 个字节，按小端序解析为 short
    private static short readLittleEndianShort(DataInput dataInput)
            throws IOException {

        //比如读取出来是 FE 00，那么 Java 处理后就是 00 FE
        //00 FE 组成一个 short 有 2 个字节的值 0x00FE
        byte[] bytes = new byte[2];
        dataInput.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
    }
}
