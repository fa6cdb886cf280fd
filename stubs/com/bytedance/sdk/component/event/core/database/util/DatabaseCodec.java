// Stands in for the ad SDK class com.bytedance.sdk.component.event.core.database.util.DatabaseCodec, which this repository does not hold: encodes text to go in a uri and back.
package com.bytedance.sdk.component.event.core.database.util;

import android.net.Uri;

public class DatabaseCodec {
    public static String encodeString(String text) { return text == null ? null : Uri.encode(text); }

    public static String decodeString(String text) { return text == null ? null : Uri.decode(text); }
}
