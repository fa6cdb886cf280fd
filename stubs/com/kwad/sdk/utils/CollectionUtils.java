// Stand-in for the SDK class com.kwad.sdk.utils.CollectionUtils, which this repository lacks: collection checks.
package com.kwad.sdk.utils;

public class CollectionUtils {
    public static boolean isEmpty(java.util.Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
