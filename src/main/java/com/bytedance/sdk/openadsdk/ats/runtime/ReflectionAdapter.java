/*
 * Serves PropertyProvider lookups by calling methods of a class loaded reflectively through this
 * class's own loader. The constructor resolves that class and its one-argument string getter, and
 * records success in available. The long, boolean and int getters are each looked up on first use
 * and cached in their fields. Every call goes through invokeMethod, which turns a missing method
 * or a failed invocation into null, so the typed getters return 0 or false and getString returns
 * null.
 */
package com.bytedance.sdk.openadsdk.ats.runtime;

import com.bytedance.sdk.component.property.PropertyProvider;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;
import com.common.text.codec.StringDecoder;

import java.lang.reflect.Method;

public class ReflectionAdapter implements PropertyProvider {

    private Class<?> targetClass;
    private boolean available;

    private Method stringMethod;
    private Method booleanMethod;
    private Method intMethod;
    private Method longMethod;

    public ReflectionAdapter() {
        // Resolves the target class and its string getter reflectively
        try {
            // On any failure here targetClass is null and available is false; later lookups then
            // throw inside findMethod, whose catch returns null.
            targetClass = getClass().getClassLoader().loadClass(StringDecoder.decode(new byte[]{}, 123));
            stringMethod = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 114), String.class);
            stringMethod.setAccessible(true);
            available = true;
        } catch (Exception e) {
            targetClass = null;
            available = false;
        }
    }

    /**
     * Returns null instead of throwing, so a missing method only makes its getter fall back to a
     * default.
     */
    private Method findMethod(String methodName, Class<?>... paramTypes) {
        try {
            Method method = targetClass.getDeclaredMethod(methodName, paramTypes);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }

    @ATSMethod(3)
    @Override
    public long getLong(String key) {
        // While the field stays null, the lookup is retried on each call.
        if (longMethod == null) {
            longMethod = findMethod(StringDecoder.decode(new byte[]{}, 152), String.class, long.class);
        }
        // The key and a 0L default are passed as the two arguments of the (String, long) signature
        // looked up above.
        Long result = invokeMethod(longMethod, key, 0L);
        if (result != null) {
            return result;
        }
        return 0;
    }

    @ATSMethod(4)
    @Override
    public boolean getBoolean(String key) {
        if (booleanMethod == null) {
            booleanMethod = findMethod(StringDecoder.decode(new byte[]{}, 126), String.class, boolean.class);
        }
        Boolean result = invokeMethod(booleanMethod, key, false);
        if (result != null) {
            return result;
        }
        return false;
    }

    @ATSMethod(2)
    @Override
    public int getInt(String key) {
        if (intMethod == null) {
            intMethod = findMethod(StringDecoder.decode(new byte[]{}, 27), String.class, int.class);
        }
        Integer result = invokeMethod(intMethod, key, 0);
        if (result != null) {
            return result;
        }
        return 0;
    }

    /**
     * Writes are ignored.
     */
    @ATSMethod(5)
    @Override
    public void setString(String key, String value) {
    }

    private <T> T invokeMethod(Method method, Object... args) {
        if (method != null) {
            try {
                // Any exception from invoke is logged and swallowed, so callers see null.
                return (T) method.invoke(targetClass, args);
            } catch (Exception e) {
                LogUtils2.warn(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 94), e);
            }
        }
        return null;
    }

    /**
     * True once the class and the string getter resolved; the other getters may still be missing
     * when this is true.
     */
    public boolean isAvailable() {
        return available;
    }

    @ATSMethod(1)
    @Override
    public String getString(String key) {
        // No default argument is passed, so the result is null when the getter is missing or
        // fails.
        return invokeMethod(stringMethod, key);
    }
}
