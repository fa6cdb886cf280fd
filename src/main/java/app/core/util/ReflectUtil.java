/*
 * Creates an object reflectively by choosing the first public constructor whose parameter types
 * accept the given arguments. It logs and returns null when no constructor fits or construction
 * throws. createInstance relies on unwrapPrimitive so that boxed arguments match primitive
 * parameters.
 */
package app.core.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Constructor;

import app.guard.strings.codec.impl.StringCipher;

/**
 * Implementation detail, not intended for public use.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ReflectUtil {


    public static Object createInstance(@NonNull Class<?> clazz, @Nullable Object... args) {

        try {

            // A null args array becomes a single null argument, so passing (Object[]) null looks
            // for a one-parameter constructor that takes a reference type.
            var params = args == null ? new Object[]{null} : args;


            DebugLogger.instance.warn(StringCipher.decode(new byte[]{}, 172), clazz.getSimpleName(), params.length);
            // With no arguments, the no-argument constructor is called through newInstance and the
            // constructor scan is skipped.
            if (params.length == 0) {
                return clazz.newInstance();
            }

            boolean matches;

            // getConstructors returns only public constructors, in no guaranteed order, so when
            // overloads are ambiguous the first match wins.
            for (Constructor<?> constructor : clazz.getConstructors()) {
                matches = true;
                var parameterTypes = constructor.getParameterTypes();

                if (parameterTypes.length == params.length) {
                    for (int i = 0; i < parameterTypes.length; i++) {
                        var type = parameterTypes[i];
                        var arg = params[i];
                        // For example, an Integer 5 passes an int parameter because
                        // unwrapPrimitive maps Integer to int, while a null fails an int
                        // parameter.
                        var argType = arg != null ? arg.getClass() : null;
                        // null fits any non-primitive parameter; boxed types fit their primitives
                        if (argType == null ? type.isPrimitive()
                                : type != argType
                                && !type.isAssignableFrom(argType)
                                && unwrapPrimitive(type) != unwrapPrimitive(argType)) {
                            matches = false;
                            break;
                        }
                    }
                } else {
                    matches = false;
                }
                if (matches) {
                    return constructor.newInstance(params);
                }
            }

            // Reached only when no constructor matches both the argument count and the argument
            // types.
            DebugLogger.instance.error(StringCipher.decode(new byte[]{}, 72), clazz);
        } catch (Exception e) {
            // Reflection failures, including an exception thrown inside the constructor, are
            // logged here and end in a null result.
            DebugLogger.instance.error(StringCipher.decode(new byte[]{}, 252), clazz, e);
        }
        return null;
    }

    /**
     * Maps each of the eight wrapper classes to its primitive class and returns any other type
     * unchanged, including null.
     */
    public static Class<?> unwrapPrimitive(Class<?> type) {
        if (type == Byte.class) {
            type = byte.class;
        } else if (type == Short.class) {
            type = short.class;
        } else if (type == Integer.class) {
            type = int.class;
        } else if (type == Long.class) {
            type = long.class;
        } else if (type == Float.class) {
            type = float.class;
        } else if (type == Double.class) {
            type = double.class;
        } else if (type == Character.class) {
            type = char.class;
        } else if (type == Boolean.class) {
            type = boolean.class;
        }
        return type;
    }

}
