// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.PluginPrefs, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.pangle.util;

public class PluginPrefs {
    public static com.bytedance.pangle.util.PluginPrefs getInstance() { return null; }
    public void saveDexOptResult(java.lang.String p0, int p1, boolean p2) {  }
}
