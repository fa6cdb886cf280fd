// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.panglearmor.AppContextHolder, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class AppContextHolder {
    public static android.content.Context getContext() { return null; }
}
