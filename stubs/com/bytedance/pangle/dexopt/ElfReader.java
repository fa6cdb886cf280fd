// Stand-in for the bundled ad SDK class com.bytedance.pangle.dexopt.ElfReader, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.dexopt;

public class ElfReader {
    public static boolean open(java.io.File p0) { return false; }
}
