/*
 * Converts a load-type value to an int code. Integers pass through unchanged. TTAdLoadType
 * constants are matched by identity, but only after a Class.forName probe has confirmed the class
 * can load; the probe result is cached in loadTypeAvailable.
 */
package com.bytedance.sdk.openadsdk.core.logging;

import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.alvotec.strings.TextDecoder;

/**
 * 加载类型转换工具。
 */
public class AdLoadTypes {

    /**
     * Null until the first probe, then fixed to that probe's result for the lifetime of the class.
     */
    private static Boolean loadTypeAvailable = null;

    private static boolean isLoadTypeAvailable() {
        if (loadTypeAvailable == null) {
            try {
                Class.forName(TextDecoder.decode(new byte[]{}, 179));
                loadTypeAvailable = true;
            } catch (Throwable ignore) {
                loadTypeAvailable = false;
            }
        }
        return loadTypeAvailable;
    }

    /**
     * 根据 TTAdLoadType 或既有 int 值获取统一的 loadType。
     */
    public static int toLoadTypeCode(Object loadType) {
        if (loadType == null) {
            return -1;
        }
        if (loadType instanceof Integer) {
            // Returned unchanged, so an Integer 7 yields 7 even though no constant maps to it.
            return (int) loadType;
        }
        if (isLoadTypeAvailable()) {
            try {
                if (TTAdLoadType.LOAD == loadType) {
                    return 3;
                } else if (TTAdLoadType.PRELOAD == loadType) {
                    return 1;
                } else if (TTAdLoadType.UNKNOWN == loadType) {
                    return -1;
                }
            } catch (Throwable ignore) {
            }
        }
        // Unmatched objects and failures during comparison give -1, just like null and UNKNOWN.
        return -1;
    }

}
