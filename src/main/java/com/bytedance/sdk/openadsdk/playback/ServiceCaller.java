/*
 * Forwards string-keyed calls to a handler that AdSdkManager supplies as a Function over a
 * SparseArray request. RequestBuilder builds each request from a type number, an expected result
 * class, and the key as argument 0. Each int getter answers one fixed key locally and sends every
 * other key with request type 103, 102 or 101. dispatchVoidCall sends type 100, or on SDK version
 * codes below 5500 calls a static method found by reflection instead. Every path swallows or logs
 * its errors, and the int lookups fall back to 0.
 */
package com.bytedance.sdk.openadsdk.playback;

import app.codec.runtime.text.impl.StringDecoder;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.request.RequestBuilder;
import com.alvotec.strings.table.TextDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public final class ServiceCaller {
    private static Map<String, Field> fieldCache = new HashMap();

    // Invokes a static String-argument method looked up by reflection; failures are ignored
    private static void invokeStringMethod(String value) {
        try {
            Class<?> targetClass = Class.forName(TextDecoder.decode(new byte[]{}, 229));
            Method targetMethod = targetClass.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 230), String.class);
            // The receiver is null because the target method is static.
            targetMethod.invoke((Object)null, value);
        } catch (Throwable e) {
        }

    }

    public static int getPrimaryIntConfig(String key) {
        // One key is answered locally with 7010 and never reaches the handler.
        if (TextUtils.equals(TextDecoder.decode(new byte[]{}, 22), key)) {
            return 7010;
        } else {
            return callIntMethod(key, 103);
        }
    }

    public static int getSecondaryIntConfig(String key) {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 196), key)) {
            // This key returns the SDK's own version code without a handler call.
            return SdkVersion.versionCode;
        } else {
            return callIntMethod(key, 102);
        }
    }

    public static int getTertiaryIntConfig(String key) {
        if (TextUtils.equals(StringDecoder.decode(new byte[]{}, 137), key)) {
            return SdkVersion.versionCode;
        } else {
            return callIntMethod(key, 101);
        }
    }

    public static void dispatchVoidCall(String key) {
        try {
            // Version codes below 5500 use the reflective path; from 5500 on, the handler obtained
            // with 4 is used.
            if (SdkVersion.versionCode < 5500) {
                invokeStringMethod(key);
            } else {
                Function<SparseArray<Object>, Object> function = AdSdkManager.getInstance().getHandler(4);
                // With no registered handler, the call is dropped without any log.
                if (function != null) {
                    SparseArray<Object> request = RequestBuilder.create().setType(100).setResultType(Void.class).setArgument(0, key).build();
                    function.apply(request);
                }
            }
        } catch (Throwable e) {
            Logger.logException(e);
        }

    }

    /**
     * Returns 0 when the handler is missing or returns null, or when anything throws, including a
     * ClassCastException for a non-Integer result. Callers cannot tell a real 0 from a failure.
     */
    private static int callIntMethod(String key, int handlerType) {
        try {
            Function<SparseArray<Object>, Object> function = AdSdkManager.getInstance().getHandler(4);
            if (function != null) {
                SparseArray<Object> request = RequestBuilder.create().setType(handlerType).setResultType(Integer.class).setArgument(0, key).build();
                Object result = function.apply(request);
                if (result != null) {
                    return (Integer)result;
                }
            }
        } catch (Throwable e) {
            Logger.logError(StringDecoder.decode(new byte[]{}, 101), e);
        }

        return 0;
    }
}
