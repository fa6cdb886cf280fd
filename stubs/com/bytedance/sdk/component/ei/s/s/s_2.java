// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.ei.s.s.s_2, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.ei.s.s;

public class s_2 {
    public static class vf {
        public static Object fc() { return null; }
        public static Object m() { return null; }
        public static Object s() { return null; }
    }
}
