// Stand-in for the SDK class com.kwad.sdk.utils.HashUtils, which the first commit lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class HashUtils {
    public HashUtils() {
    }
    public static java.io.File hash(java.lang.String p0) { return null; }
}
