// Stand-in for the SDK class com.kwad.sdk.utils.PreferencesUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class PreferencesUtils {
    public PreferencesUtils() {
    }
    public static android.content.SharedPreferences getSharedPreferences(java.lang.String p0) { return null; }
}
