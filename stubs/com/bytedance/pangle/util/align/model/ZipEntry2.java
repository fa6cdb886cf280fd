// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.model.ZipEntry2, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class ZipEntry2 {
    public Object getCompressedSize() { return null; }
    public int getCompressionMethod() { return 0; }
    public Object getCrc() { return null; }
    public int getExtraLength() { return 0; }
    public int getLocalHeaderOffset() { return 0; }
    public java.lang.String getName() { return null; }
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
        public com.bytedance.pangle.util.align.model.ZipEntry2.Name.Trim trim() { return null; }
        public static class Trim {
        }
    }
}
