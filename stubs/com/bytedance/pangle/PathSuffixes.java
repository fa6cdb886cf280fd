// Stand-in for the bundled ad SDK class com.bytedance.pangle.PathSuffixes, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.pangle;

public class PathSuffixes {
    public static Object files;
    public static Object plugins;
    public static Object root;
}
