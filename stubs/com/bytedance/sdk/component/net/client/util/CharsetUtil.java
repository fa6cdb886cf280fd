// Stands in for the ad SDK class com.bytedance.sdk.component.net.client.util.CharsetUtil, which this repository does not hold: the default charset of response bodies.
package com.bytedance.sdk.component.net.client.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CharsetUtil {
    public static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;
}
