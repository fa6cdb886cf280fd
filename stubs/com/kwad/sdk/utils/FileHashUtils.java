// Stand-in for the SDK class com.kwad.sdk.utils.FileHashUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class FileHashUtils {
    public FileHashUtils() {
    }
    public static java.lang.String getFileHash(java.io.File p0) { return null; }
}
