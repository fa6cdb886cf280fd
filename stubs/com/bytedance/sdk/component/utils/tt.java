// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.tt, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.utils;

public class tt {
    public static String vf(android.content.Context p0, String p1) { return null; }
    /** The id of the drawable resource with the given name, or 0. */
    public static int m(android.content.Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
