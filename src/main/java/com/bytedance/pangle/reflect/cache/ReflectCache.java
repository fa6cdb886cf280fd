/*
 * Caches reflective lookups of fields, methods and constructors in static maps whose string keys
 * are built from the class name, member name and parameter type names. Each find method first
 * checks its map, then on a miss asks MemberFinder and stores only non-null results. Any lookup
 * failure is logged and turned into null, so callers must be ready for a null return.
 */
package com.bytedance.pangle.reflect.cache;

import app.common.codec.text.strings.StringDecoder;
import app.util3.AppUtils;

import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.util.FieldUtils;
import com.shared.codec.text.TextDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ReflectCache {
    /**
     * All reads and writes of these maps below happen while holding the map's own monitor, since
     * HashMap is not thread-safe.
     */
    private static Map<String, Field> fieldCache = new HashMap();
    private static Map<String, Method> methodCache = new HashMap();
    private static Map<String, Constructor> constructorCache = new HashMap();
    private static Map<String, Class> classCache = new HashMap();

    // Clears a static field of MemberFinder
    static {
        try {
            // Runs once when the class is loaded; a failure here is only reported and does not
            // stop ReflectCache from initializing.
            FieldUtils.writeField(MemberFinder.class, StringDecoder.decode(new byte[]{}, 72), null);
            ZeusLogger.w(TextDecoder.decode(new byte[]{}, 67), StringDecoder.decode(new byte[]{}, 95));
        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 245), e);
        }
    }

    private static String fieldKey(Class<?> cls, String str) {
        // The key starts with the fully qualified class name, so fields with the same name in
        // different classes get separate entries.
        StringBuilder sb = new StringBuilder().append(cls.getName());
        return AppUtils.joinToString(new byte[]{}, 105, sb, str);
    }

    public static Field findField(Class<?> cls, String str) {
        String fieldKey = fieldKey(cls, str);
        Field field = null;
        synchronized (fieldCache) {
            field = fieldCache.get(fieldKey);
        }
        // On a cache hit, setAccessible(true) is applied again if the flag has been cleared since
        // the member was stored.
        if (field != null) {
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            return field;
        }
        // The check and the insert take the lock in separate sections, so two threads that miss at
        // the same time may both call MemberFinder, and the later put simply replaces the earlier
        // entry.
        try {
            Field findField = MemberFinder.findField(cls, str);
            // Null results are not cached, so a member that cannot be found is searched for again
            // on every call.
            if (findField != null) {
                synchronized (fieldCache) {
                    fieldCache.put(fieldKey, findField);
                }
            }
            return findField;
        } catch (Throwable th) {
            ZeusLogger.w(TextDecoder.decode(new byte[]{}, 44), new StringBuilder(StringDecoder.decode(new byte[]{}, 200)).append(String.format(StringDecoder.decode(new byte[]{}, 254), cls.getName(), str)).toString(), th);
            return null;
        }
    }

    private static String methodKey(Class<?> cls, String str, Class<?>... clsArr) {
        StringBuilder sb = new StringBuilder();
        sb.append(cls.getName());
        AppUtils.appendJoined(new byte[]{-93}, 180, sb, str);
        // A null parameter array and an empty one both end the key with the Void class name, so
        // they share one entry: findMethod(Foo.class, "run") and findMethod(Foo.class, "run", new
        // Class[0]) hit the same cached method.
        if (clsArr != null && clsArr.length > 0) {
            // Each parameter type name is followed by a separator, so the key keeps order and
            // arity: (int, long) and (long, int) give different keys.
            for (Class<?> cls2 : clsArr) {
                sb.append(cls2.getName());
                sb.append(TextDecoder.decode(new byte[]{}, 158));
            }
        } else {
            sb.append(Void.class.getName());
        }
        return sb.toString();
    }

    public static Method findMethod(Class<?> cls, String str, Class<?>... clsArr) {
        String methodKey = methodKey(cls, str, clsArr);
        Method method = null;
        synchronized (methodCache) {
            method = methodCache.get(methodKey);
        }
        if (method != null) {
            if (!method.isAccessible()) {
                method.setAccessible(true);
            }
            return method;
        }
        try {
            Method findMethod = MemberFinder.findMethod(cls, str, clsArr);
            if (findMethod != null) {
                synchronized (methodCache) {
                    methodCache.put(methodKey, findMethod);
                }
            }
            return findMethod;
        } catch (Throwable th) {
            ZeusLogger.w(TextDecoder.decode(new byte[]{}, 169), new StringBuilder(StringDecoder.decode(new byte[]{}, 212)).append(String.format(TextDecoder.decode(new byte[]{}, 177), cls.getName(), str)).toString(), th);
            return null;
        }
    }

    public static Constructor findConstructor(Class<?> cls, Class<?>... clsArr) {
        // Constructors reuse methodKey with a fixed name in place of a method name, and their
        // entries are kept in constructorCache, apart from methodCache.
        String methodKey = methodKey(cls, TextDecoder.decode(new byte[]{}, 113), clsArr);
        Constructor constructor = null;
        synchronized (constructorCache) {
            constructor = constructorCache.get(methodKey);
        }
        if (constructor != null) {
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        }
        try {
            Constructor findConstructor = MemberFinder.findConstructor(cls, clsArr);
            if (findConstructor != null) {
                synchronized (constructorCache) {
                    constructorCache.put(methodKey, findConstructor);
                }
            }
            return findConstructor;
        } catch (Throwable th) {
            ZeusLogger.w(TextDecoder.decode(new byte[]{}, 63), new StringBuilder(StringDecoder.decode(new byte[]{}, 14)).append(String.format(TextDecoder.decode(new byte[]{}, 120), cls.getName())).toString(), th);
            return null;
        }
    }
}
