/*
 * Forwards event reports and request configuration to registries looked up through LogBridge by
 * name. reportEvent and reportPendingEvent encode a JSONObject with PayloadEncoder, put it with an
 * int into a two-entry map and send it as call id 3 or 2. applyConfig sends a string as call id 1
 * and applies the returned map to a BaseHttpCall. When no registry is found, each of them returns
 * without making a call.
 */
package com.bytedance.sdk.openadsdk.plugin;

import app.support.codec.text.decoder.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.utils.PayloadEncoder;
import com.bytedance.sdk.openadsdk.core.logging.LogBridge;
import com.strings.text.codec.StringCodec;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class EventBridge extends BaseBridge {
    public static LogRegistrar instance;

    @Override
    public String getTag() {
        return StringDecoder.decode(new byte[]{}, 235);
    }

    /**
     * Any failure, including an encoding error, is swallowed, so reporting never throws to the
     * caller. A null jsonObject skips the call entirely.
     */
    public static void reportEvent(JSONObject jsonObject, int i) {
        try {
            LogRegistrar logRegistry = LogBridge.getLogRegistry(StringDecoder.decode(new byte[]{}, 70));
            if (logRegistry != null && jsonObject != null) {
                String jsonObject2 = PayloadEncoder.encode(jsonObject.toString()).toString();
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put(StringCodec.decode(new byte[]{}, 96), jsonObject2);
                hashMap.put(StringDecoder.decode(new byte[]{}, 236), i);
                logRegistry.call(3, hashMap);
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Unlike the report methods it has no try, so an exception from the registry call or a wrongly
     * typed map entry reaches the caller.
     */
    public static String applyConfig(BaseHttpCall baseHttpCall, String str) {
        LogRegistrar logRegistry = LogBridge.getLogRegistry(StringCodec.decode(new byte[]{}, 12));
        if (logRegistry == null) {
            return str;
        }
        // A null result leaves the string unchanged. Otherwise one entry may replace the string
        // when it is non-empty, and another may hold headers.
        Map map = (Map) logRegistry.call(1, str);
        if (map == null) {
            return str;
        }
        String str3 = (String) map.get(StringDecoder.decode(new byte[]{}, 245));
        if (!TextUtils.isEmpty(str3)) {
            str = str3;
        }
        // Each header pair is added to baseHttpCall before the string is returned. With no header
        // map, the possibly replaced string is returned on its own.
        Map<String, String> map2 = (Map) map.get(StringCodec.decode(new byte[]{}, 26));
        if (map2 != null) {
            for (String str4 : map2.keySet()) {
                baseHttpCall.addHeader(str4, map2.get(str4));
            }
            return str;
        }
        return str;
    }

    public static void reportPendingEvent(JSONObject jsonObject, int i) {
        try {
            LogRegistrar logRegistry = LogBridge.getLogRegistry(StringDecoder.decode(new byte[]{}, 87));
            if (logRegistry == null) {
                return;
            }
            // A null jsonObject throws here and is caught below, so nothing is sent.
            String jsonObject2 = PayloadEncoder.encode(jsonObject.toString()).toString();
            HashMap hashMap = new HashMap();
            hashMap.put(StringCodec.decode(new byte[]{}, 248), jsonObject2);
            hashMap.put(StringCodec.decode(new byte[]{}, 6), i);
            logRegistry.call(2, hashMap);
        } catch (Throwable unused) {
        }
    }
}
