// Stand-in for the ad SDK class com.bytedance.sdk.component.panglearmor.SoftDecTool, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class SoftDecTool {
    public static android.content.SharedPreferences getSharedPreferences(String a0) { return null; }
}
