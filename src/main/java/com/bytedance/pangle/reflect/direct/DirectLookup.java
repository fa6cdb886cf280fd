/*
 * Looks up fields, methods and constructors by calling Class's own lookup methods through
 * reflection, with the target class as the receiver. When that call yields null or throws, it
 * falls back to ReflectCache. The Method handles are resolved once in the static block, and if a
 * handle is null its find method goes straight to the fallback. Results found on the direct path
 * are not cached here.
 */
package com.bytedance.pangle.reflect.direct;

import app.common.codec.text.strings.StringDecoder;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.reflect.cache.ReflectCache;
import com.shared.codec.text.TextDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DirectLookup {
    /**
     * These stay null if resolution fails; the assignments run in order, so a failure on one
     * leaves it and every later one null.
     */
    private static Method fieldGetter;
    private static Method methodGetter;
    private static Method constructorGetter;
    private static Method classGetter;

    // Lookup methods of Class itself, invoked reflectively on the target class
    static {
        try {
            fieldGetter = Class.class.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 182), String.class);
            methodGetter = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 63), String.class, Class[].class);
            constructorGetter = Class.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, 245), Class[].class);
            classGetter = Class.class.getDeclaredMethod(TextDecoder.decode(new byte[]{}, 244), String.class);
        } catch (Throwable th) {
            ZeusLogger.errReport(TextDecoder.decode(new byte[]{}, 103), StringDecoder.decode(new byte[]{}, 103), th);
        }
    }

    public static Field findField(Class<?> cls, String str) {
        Field field = null;
        Method method = fieldGetter;
        if (method != null) {
            try {
                // cls is the receiver and str the only argument, matching the single String
                // parameter resolved for fieldGetter.
                field = (Field) method.invoke(cls, str);
                if (field != null) {
                    field.setAccessible(true);
                }
            } catch (Throwable th) {
                ZeusLogger.w(StringDecoder.decode(new byte[]{}, 113), new StringBuilder(StringDecoder.decode(new byte[]{}, 222)).append(String.format(StringDecoder.decode(new byte[]{}, 105), cls.getName(), str)).toString(), th);
            }
        }
        return field != null ? field : ReflectCache.findField(cls, str);
    }

    public static Method findMethod(Class<?> cls, String str, Class<?>... clsArr) {
        Method method = null;
        Method method2 = methodGetter;
        if (method2 != null) {
            try {
                // The varargs of invoke become {str, clsArr}, so the parameter type array reaches
                // the lookup intact as its second argument.
                method = (Method) method2.invoke(cls, str, clsArr);
                if (method != null) {
                    method.setAccessible(true);
                }
            } catch (Throwable th) {
                ZeusLogger.w(TextDecoder.decode(new byte[]{}, 136), new StringBuilder(StringDecoder.decode(new byte[]{}, 180)).append(String.format(StringDecoder.decode(new byte[]{}, 42), cls.getName(), str)).toString(), th);
            }
        }
        return method != null ? method : ReflectCache.findMethod(cls, str, clsArr);
    }

    public static Constructor findConstructor(Class<?> cls, Class<?>... clsArr) {
        Constructor constructor = null;
        Method method = constructorGetter;
        if (method != null) {
            try {
                // clsArr is wrapped in an Object[] because a Class[] passed directly would be
                // taken as the whole argument list and spread into separate arguments.
                constructor = (Constructor) method.invoke(cls, new Object[]{clsArr});
            } catch (Throwable th) {
                // The message records the number of parameter types, using 0 when clsArr is null.
                ZeusLogger.w(TextDecoder.decode(new byte[]{}, 119), new StringBuilder(StringDecoder.decode(new byte[]{}, 14)).append(String.format(TextDecoder.decode(new byte[]{}, 46), cls.getName(), Integer.valueOf(clsArr != null ? clsArr.length : 0))).toString(), th);
            }
        }
        // Unlike the field and method paths, a constructor from the direct path is returned
        // without setAccessible being called here.
        return constructor != null ? constructor : ReflectCache.findConstructor(cls, clsArr);
    }
}
