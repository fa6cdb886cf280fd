/*
 * Exposes a fixed window of a FileChannel, given by an absolute start offset and a length, and
 * reads bytes from it into buffers. Reads go through readInto, which checks the request against
 * size(), caps the destination buffer's limit at the requested count, and moves the channel's
 * position under a lock on the channel before each read. Because of that lock, slices sharing one
 * channel object do not disturb each other's position. read allocates a new buffer for the caller
 * and flips it, while slice makes nested windows whose offsets add to this one's.
 */
package com.bytedance.sdk.component.panglearmor.filechannel;

import app.codec.StringDecoder;
import app.format.MessageBuilder;

import com.stringcodec.runtime.text.MessageDecoder;

import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class FileChannelSlice implements SigningBlock {

    private final FileChannel channel;
    /**
     * Absolute channel position where this window begins; every relative index is added to it
     * before reading.
     */
    private final long offset;
    private final long length;

    public FileChannelSlice(FileChannel channel, long offset, long length) {

        if (offset < 0L) {
            String a = MessageDecoder.decode(new byte[]{}, 232);
            throw new IndexOutOfBoundsException(a + offset);
        } else if (length < 0L) {
            String a = MessageDecoder.decode(new byte[]{}, 141);
            throw new IndexOutOfBoundsException(a + length);
        } else {
            this.channel = channel;
            this.offset = offset;
            this.length = length;
        }
    }

    /**
     * Offsets are relative to this window. For example, with a window at 100, slice(10, 20) covers
     * channel bytes 110 to 129. Asking for the whole window returns this same object instead of a
     * copy.
     */
    public FileChannelSlice slice(long offset, long length) {

        long f = this.size();
        checkRange(offset, length, f);
        if (offset == 0L && length == f) {
            return this;
        } else {
            return new FileChannelSlice(this.channel, this.offset + offset, length);
        }
    }

    @Override
    public SigningBlock slice2(long index, long length) {

        return this.slice(index, length);
    }

    @Override
    public long size() {

        long bodyBlockLen = this.length;
        // A stored length of -1 makes the channel's current size the answer, and 0 if querying
        // that size throws.
        if (bodyBlockLen == -1L) {
            bodyBlockLen = 0;

            try {
                bodyBlockLen = this.channel.size();
            } catch (IOException e) {
                return bodyBlockLen;
            }
        }
        return bodyBlockLen;
    }

    public void readInto(long start, int count, ByteBuffer dest) throws IOException {

        // The range must lie within [0, size()]; a count of zero passes this check and returns
        // without touching dest.
        checkRange(start, (long) count, this.size());
        if (count == 0) {
            // nothing to read
        } else if (count > dest.remaining()) {
            throw new BufferOverflowException();
        } else {
            long position = this.offset + start;
            int originalLimit = dest.limit();
            int remaining = count;

            try {
                ((Buffer) dest).limit(dest.position() + count);

                while (remaining > 0) {
                    // Setting the position and reading happen together under the channel's lock. A
                    // short read loops again, with the position advanced by the bytes already
                    // read.
                    synchronized (this.channel) {
                        this.channel.position(position);
                        int read = this.channel.read(dest);
                        // A negative result means the channel ended before count bytes arrived, as
                        // when the window runs past the end of the file.
                        if (read < 0) {
                            throw new EOFException();
                        }
                        position += read;
                        remaining -= read;
                    }
                }
            } finally {
                ((Buffer) dest).limit(originalLimit);
            }
        }
    }

    @Override
    public ByteBuffer read(long offset, int length) throws IOException {

        if (length < 0) {
            String a = StringDecoder.decode(new byte[]{}, 85);
            throw new IndexOutOfBoundsException(a + length);
        } else {
            ByteBuffer buf = ByteBuffer.allocate(length);
            this.readInto(offset, length, buf);
            ((Buffer) buf).flip();
            return buf;
        }
    }

    /**
     * An index equal to size with a length of 0 is accepted, which allows an empty range at the
     * very end.
     */
    private static void checkRange(long idx, long len, long size) {

        if (idx < 0L) {
            String a = MessageDecoder.decode(new byte[]{}, 126);
            throw new IndexOutOfBoundsException(a + idx);
        } else if (len < 0L) {
            String a = StringDecoder.decode(new byte[]{}, 122);
            throw new IndexOutOfBoundsException(a + len);
        } else if (idx > size) {
            String a = StringDecoder.decode(new byte[]{}, 251);
            StringBuilder bu = new StringBuilder(a);
            bu.append(idx);
            MessageBuilder.appendDecodedWithLong(new byte[]{}, 137, bu, size);
            throw new IndexOutOfBoundsException(MessageBuilder.appendDecodedAndFinish(new byte[]{25}, 214, bu));
        } else {
            long sum = idx + len;
            // A wrapped sum catches long overflow. For example, idx = Long.MAX_VALUE with len = 1
            // goes negative, which the sum > size test alone would miss.
            if (sum < idx) {
                String a = StringDecoder.decode(new byte[]{}, 184);
                StringBuilder bu = new StringBuilder(a);
                bu.append(idx);
                MessageBuilder.appendDecodedLong(new byte[]{}, 36, bu, len);
                throw new IndexOutOfBoundsException(MessageBuilder.appendDecodedAndBuild(new byte[]{}, 157, bu));
            } else if (sum > size) {
                String a = MessageDecoder.decode(new byte[]{}, 76);
                StringBuilder bu = new StringBuilder(a);
                bu.append(idx);
                MessageBuilder.appendDecodedWithLong(new byte[]{}, 118, bu, len);
                MessageBuilder.appendDecodedLong(new byte[]{}, 110, bu, size);
                throw new IndexOutOfBoundsException(MessageBuilder.appendDecodedAndBuild(new byte[]{}, 132, bu));
            }
        }
    }
}
