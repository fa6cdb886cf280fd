// Stand-in for the SDK class com.kwad.sdk.utils.AdIntentUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class AdIntentUtils {
    public AdIntentUtils() {
    }
    public static boolean tryOpenAppStore(android.content.Context p0, com.kwad.sdk.core.response.model.AdTemplate p1) { return false; }
    public static boolean tryOpenDeeplink(android.content.Context p0, java.lang.String p1, com.kwad.sdk.core.response.model.AdTemplate p2) { return false; }
}
