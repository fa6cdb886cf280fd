// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.model.ZipEntry2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util.align.model;

/**
 * Each getter answers null, zero or false, and each setter ignores its argument, so an entry never
 * keeps its name, sizes, CRC or offsets.
 */
public class ZipEntry2 {
    public Object getCompressedSize() { return null; }
    public int getCompressionMethod() { return 0; }
    public Object getCrc() { return null; }
    public long getDataLength() { return 0; }
    public long getDataOffset() { return 0; }
    public long getEntrySize() { return 0; }
    public int getExtraLength() { return 0; }
    public int getExtraLengthOffset() { return 0; }
    public int getLocalExtraLength() { return 0; }
    public long getLocalHeaderOffset() { return 0; }
    public java.lang.String getName() { return null; }
    public long getNameLength() { return 0; }
    public Object getUncompressedSize() { return null; }
    public void setCompressedSize(int p0) {  }
    public void setCompressionMethod(int p0) {  }
    public void setCrc(int p0) {  }
    public void setExtraLength(int p0) {  }
    public void setLocalExtraLength(int p0) {  }
    public void setLocalHeaderOffset(int p0) {  }
    public void setName(java.lang.String p0) {  }
    public void setNameLength(int p0) {  }
    public void setUncompressedSize(int p0) {  }
    public static class Name {
        public Object endsWith(java.lang.String p0) { return null; }
        public boolean startsWith(java.lang.String p0) { return false; }
        public com.bytedance.pangle.util.align.model.ZipEntry2.Name.Trim trim() { return null; }
        public static class Trim {
        }
    }
}
