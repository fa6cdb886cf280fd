// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.zip.LittleEndianIo, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util.align.zip;

public class LittleEndianIo {
    public int readInt(java.io.RandomAccessFile p0) { return 0; }
    public int readShort(java.io.RandomAccessFile p0) { return 0; }
    public void writeInt(java.io.ByteArrayOutputStream p0, int p1) {  }
    public void writeShort(java.io.ByteArrayOutputStream p0, int p1) {  }
    public void writeShortToFile(java.io.RandomAccessFile p0, int p1) {  }
}
