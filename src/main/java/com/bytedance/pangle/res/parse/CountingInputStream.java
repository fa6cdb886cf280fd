/*
 * Wraps an input stream and keeps a running total of the bytes consumed, so parsers can ask for
 * their current offset.
 */
package com.bytedance.pangle.res.parse;

import strings.runtime.simple.codec.decode.StringDecoder;

import strings.runtime.builder.codec.BuilderDecoder;

import java.io.IOException;
import java.io.InputStream;

/**
 * for record bytes already readed
 */
public class CountingInputStream extends ByteStreamBase {

    private long bytesRead;

    public CountingInputStream(InputStream inputStream) {
        super(inputStream);
    }

    public synchronized long getBytesRead() {
        return bytesRead;
    }

    @Override
    public synchronized long skip(long n) throws IOException {
        long currentSkip = super.skip(n);
        // Adds the count actually skipped, which can be less than n, rather than the requested
        // amount.
        bytesRead += currentSkip;
        return currentSkip;
    }

    @Override
    public synchronized void countByte(int n) {
        // A value of -1 is ignored, and any other n, including zero, is added.
        if (n != -1) {
            bytesRead += n;
        }
    }

    public int getIntPosition() {
        long pos = getBytesRead();
        // Refuses positions past Integer.MAX_VALUE rather than casting them, since 2147483648
        // would cast to -2147483648.
        if (pos > Integer.MAX_VALUE) {
            StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 18)).append(pos);
            throw new ArithmeticException(BuilderDecoder.decodeAndAppend(new byte[]{}, 89, builder));
        }
        return (int) pos;
    }
}
