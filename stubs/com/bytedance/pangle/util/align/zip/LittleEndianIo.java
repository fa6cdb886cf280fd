// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.zip.LittleEndianIo, which this repository lacks: reads and writes
// little-endian ints and shorts (a zip file's byte order); only the members its callers use.
package com.bytedance.pangle.util.align.zip;

public class LittleEndianIo {
    public int readInt(java.io.RandomAccessFile p0) throws java.io.IOException { return Integer.reverseBytes(p0.readInt()); }
    public int readShort(java.io.RandomAccessFile p0) throws java.io.IOException { return Short.reverseBytes(p0.readShort()) & 0xFFFF; }
    public void writeInt(java.io.ByteArrayOutputStream p0, int p1) { for (int i = 0; i < 4; i++) p0.write(p1 >>> (8 * i)); }
    public void writeShort(java.io.ByteArrayOutputStream p0, int p1) { p0.write(p1); p0.write(p1 >>> 8); }
    public void writeShortToFile(java.io.RandomAccessFile p0, int p1) throws java.io.IOException { p0.writeShort(Short.reverseBytes((short) p1)); }
}
