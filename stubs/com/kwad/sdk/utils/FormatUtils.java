// Stand-in for the SDK class com.kwad.sdk.utils.FormatUtils, which this repository lacks: fills a format with one value.
package com.kwad.sdk.utils;

public final class FormatUtils {
    public static String format(String format, String value) {
        return String.format(format, value);
    }
}
