// Stands in for the ad SDK class com.bytedance.sdk.component.image.core.util.CloseUtils, which this repository does not hold: closes a stream and ignores its failure.
package com.bytedance.sdk.component.image.core.util;

import java.io.Closeable;

public class CloseUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
