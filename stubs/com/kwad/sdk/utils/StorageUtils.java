// Stand-in for the SDK class com.kwad.sdk.utils.StorageUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class StorageUtils {
    public StorageUtils() {
    }
    public static java.lang.String getCacheDirPath(android.content.Context p0) { return null; }
}
