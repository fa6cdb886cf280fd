/*
 * Reads bytes from an InputStream into an array slice: readExactly and readFully build on
 * readAvailable and turn a short read into an EOFException, while checkRange and checkNotNull
 * validate the arguments first.
 */
package com.bytedance.pangle.res.parse;

import fog.strings.concat.core.impl.MessageConcat;
import fog.strings.decode.core.impl.StringDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class StreamUtils {
    /**
     * Calls read again and again, each time asking for the bytes still missing, until len bytes
     * arrive or the stream returns -1. It returns the count read, which is below len only at end
     * of stream. Example: len 10 with reads of 4 and then 6 returns 10.
     */
    public static int readAvailable(InputStream inputStream, byte[] b, int off, int len) throws IOException {
        checkNotNull(inputStream);
        checkNotNull(b);
        if (len < 0) {
            throw new IndexOutOfBoundsException(String.format(StringDecoder.decode(new byte[]{}, 55), len));
        } else {
            checkRange(off, off + len, b.length);

            int total;
            int result;
            for(total = 0; total < len; total += result) {
                result = inputStream.read(b, off + total, len - total);
                if (result == -1) {
                    break;
                }
            }

            return total;
        }
    }

    public static <T> T checkNotNull(T obj) {
        return Objects.requireNonNull(obj);
    }


    public static void readFully(InputStream inputStream, byte[] b) throws IOException {
        readExactly(inputStream, b, 0, b.length);
    }

    /**
     * Throws EOFException whenever fewer than len bytes could be read. The message holds both the
     * count read and len.
     */
    public static void readExactly(InputStream inputStream, byte[] b, int off, int len) throws IOException {
        int read = readAvailable(inputStream, b, off, len);
        if (read != len) {
            StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[]{}, 112));
            message.append(read);
            MessageConcat.appendDecodedInt(new byte[]{}, 191, message, len);
            throw new EOFException(MessageConcat.appendDecodedAndBuild(new byte[]{}, 107, message));
        }
    }

    /**
     * Accepts only 0 <= start <= end <= size. If off + len overflows to a negative value, end is
     * below start and the call throws.
     */
    public static void checkRange(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("" + start + end + size);
        }
    }
}
