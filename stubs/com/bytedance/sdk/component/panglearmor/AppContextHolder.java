// Stand-in for the ad SDK class com.bytedance.sdk.component.panglearmor.AppContextHolder, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.component.panglearmor;

public class AppContextHolder {
    public static android.content.Context getContext() { return null; }
}
