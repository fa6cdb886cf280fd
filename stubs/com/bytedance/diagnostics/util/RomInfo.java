// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.util.RomInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.diagnostics.util;

public class RomInfo {
    public static Object getRomVersion() { return null; }
}
