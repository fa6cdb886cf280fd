// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.model.PluginConfig, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util.align.model;

/**
 * Every getter answers null or zero, and every setter and writer drops its argument, so no zip
 * offsets, counts or entries come out of this stub.
 */
public class PluginConfig {
    public PluginConfig(java.lang.String p0) {}
    public com.bytedance.pangle.util.align.model.PluginConfig.EndRecord getEndRecord() { return null; }
    public com.bytedance.pangle.util.align.model.PluginConfig.EntryList getEntryList() { return null; }
    public java.io.File getFile() { return null; }
    public com.bytedance.pangle.util.align.zip.LittleEndianIo getIo() { return null; }
    public void setEndRecord(com.bytedance.pangle.util.align.model.EndRecord p0) {  }
    public void setEntryList(com.bytedance.pangle.util.align.model.EntryList p0) {  }
    public PluginConfig() {}
    public static class EndRecord {
        public long getCentralDirOffset() { return 0; }
        public long getEntryCount() { return 0; }
    }
    public static class EntryList {
        public java.util.List<com.bytedance.pangle.util.align.model.ZipEntry2> getEntries() { return null; }
        public void removeEntries(java.util.HashSet<java.lang.String> p0) {  }
        public static class Entries {
        }
    }
    public static class File {
        public Object getAbsolutePath() { return null; }
    }
    public static class Io {
        public int readInt(java.io.RandomAccessFile p0) { return 0; }
        public int readShort(java.io.RandomAccessFile p0) { return 0; }
        public void writeInt(java.io.ByteArrayOutputStream p0, int p1) {  }
        public void writeShort(java.io.ByteArrayOutputStream p0, int p1) {  }
        public void writeShortToFile(java.io.RandomAccessFile p0, int p1) {  }
    }
}
