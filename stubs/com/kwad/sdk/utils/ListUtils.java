// Stand-in for the SDK class com.kwad.sdk.utils.ListUtils, which this repository lacks: only the members its callers use.
package com.kwad.sdk.utils;

public class ListUtils {
    public static boolean isNotEmpty(java.util.Collection<?> list) { return list != null && !list.isEmpty(); }
}
