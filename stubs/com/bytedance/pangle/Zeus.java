// Stand-in for the bundled ad SDK class com.bytedance.pangle.Zeus, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.pangle;

public class Zeus {
    public static android.content.Context getAppApplication() { return null; }
    public static class AppApplication {
        public Object getFilesDir() { return null; }
        public android.content.SharedPreferences getSharedPreferences(java.lang.String p0, int p1) { return null; }
    }
}
