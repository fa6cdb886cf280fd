// Stand-in for the bundled ad SDK class com.bytedance.pangle.res.parse.IdRemapCallback, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.res.parse;

public class IdRemapCallback {
    public int remap(int p0) { return 0; }
    public boolean shouldProcess(java.lang.String p0) { return false; }
    public boolean contains(String p0) { return false; }
    public int remapId(int p0) { return 0; }
}
