// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.model.EndRecord, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class EndRecord {
    public void setCentralDirOffset(int p0) {  }
    public void setEntryCount(int p0) {  }
}
