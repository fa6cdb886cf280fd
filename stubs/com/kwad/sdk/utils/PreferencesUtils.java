// Stand-in for the SDK class com.kwad.sdk.utils.PreferencesUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class PreferencesUtils {
    public PreferencesUtils() {
    }
    // The app's preferences file of that name (none before the SDK has a context).
    public static android.content.SharedPreferences getSharedPreferences(java.lang.String p0) {
        android.content.Context context = com.kwad.sdk.service.ServiceProvider.getAppContext();
        return context == null ? null : context.getSharedPreferences(p0, android.content.Context.MODE_PRIVATE);
    }
}
