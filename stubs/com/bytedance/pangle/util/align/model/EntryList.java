// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.align.model.EntryList, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util.align.model;

public class EntryList {
    public void setEntries(java.util.ArrayList<com.bytedance.pangle.util.align.model.ZipEntry2> p0) {  }
}
