/*
 * Reads fields through Method handles on Class that are looked up once at class load. If any
 * lookup fails, isReflectionReady is false and every field lookup returns null.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.runtime.text.util.StringDecoder;

import com.strings.codec.runtime.TextDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectionFieldUtils {

    private static Method forNameMethod;
    private static Method getMethodMethod;
    private static Method getFieldMethod;

    static {
        try {
            forNameMethod = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 48), String.class);
            getMethodMethod = Class.class.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 187), String.class, Class[].class);
            getFieldMethod = Class.class.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 234), String.class);
        } catch (NoSuchMethodException | NullPointerException ignored) {
        }
    }

    /**
     * Returns defaultValue when the field cannot be found or read. For a static field, obj may be
     * null. Exceptions other than IllegalAccessException from Field.get are not caught here.
     */
    public static Object getFieldValue(Object obj, String name, String field, Object defaultValue) {
        try {
            Field fieldObj = findField(name, field);
            if (fieldObj == null) {
                return defaultValue;
            }
            fieldObj.setAccessible(true);
            defaultValue = fieldObj.get(obj);
        } catch (IllegalAccessException ignored) {
        }
        return defaultValue;
    }

    /**
     * The class is resolved by name through the first handle and its field through the third. Any
     * Throwable along the way yields null, and a failure of setAccessible alone still returns the
     * field.
     */
    public static Field findField(String name, String field) {
        Field fieldObj = null;
        if (isReflectionReady()) {
            try {
                Class traceClass = (Class) forNameMethod.invoke(null, name);
                fieldObj = (Field) getFieldMethod.invoke(traceClass, field);
                try {
                    fieldObj.setAccessible(true);
                } catch (Throwable ignored) {
                }
            } catch (Throwable ignored) {
            }
        }
        return fieldObj;
    }

    private static boolean isReflectionReady() {
        return forNameMethod != null && getMethodMethod != null && getFieldMethod != null;
    }

}
