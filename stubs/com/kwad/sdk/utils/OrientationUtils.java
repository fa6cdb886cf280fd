// Stand-in for the SDK class com.kwad.sdk.utils.OrientationUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class OrientationUtils {
    public static boolean isOrientationPortrait() { return true; }
}
