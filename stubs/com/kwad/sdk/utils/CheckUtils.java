// Stand-in for the SDK class com.kwad.sdk.utils.CheckUtils, which this repository lacks: null/empty checks and prefix matching.
package com.kwad.sdk.utils;

import java.util.Collection;

public class CheckUtils {
    public static <T> T checkNotNull(T value) { if (value == null) { throw new NullPointerException(); } return value; }
    public static void checkAllNotNull(Object... values) { for (Object value : values) { checkNotNull(value); } }
    public static void checkNotEmpty(String value) { if (value == null || value.isEmpty()) { throw new IllegalArgumentException(); } }
    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    // A rule matches a name that starts with it.
    public static boolean isMatch(String rule, String name) {
        return rule != null && name != null && name.startsWith(rule);
    }
}
