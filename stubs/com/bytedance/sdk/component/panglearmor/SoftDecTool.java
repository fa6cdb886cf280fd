// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.SoftDecTool, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class SoftDecTool {
    public static android.content.SharedPreferences getSharedPreferences(java.lang.String p0) { return null; }
}
