// Stand-in for the SDK class com.kwad.sdk.utils.ResourceUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ResourceUtils {
    public ResourceUtils() {
    }
    public static Object getAppIconId(android.content.Context p0) { return null; }
    public static Object getResourceId(android.content.Context p0, java.lang.String p1) { return null; }
    public static Object getResources(android.content.Context p0) { return null; }
}
