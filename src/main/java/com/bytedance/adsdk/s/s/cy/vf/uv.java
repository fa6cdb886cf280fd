/*
 * Multiplies two boxed numbers whose types are chosen at run time, and boxes the product in the
 * type that Java's numeric promotion gives. The public method unboxes the left operand by its
 * type, and a private overload unboxes the right one. So Short times Short returns an Integer,
 * Integer times Long a Long, and Float times Double a Double. Other Number types and null operands
 * end in UnsupportedOperationException.
 */
package com.bytedance.adsdk.s.s.cy.vf;

import app.util3.AppUtils;

// Multiplication of numbers of mixed boxed types.
public class uv {

    /**
     * An int-by-int product is computed in 32 bits and wraps without error, so 65536 * 65536 gives
     * 0. With a Long right, the product is computed in 64 bits instead.
     */
    private static Object vf(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left * right.intValue();
        }
        if (right instanceof Long) {
            return left * right.longValue();
        }
        if (right instanceof Float) {
            return left * right.floatValue();
        }
        if (right instanceof Double) {
            return left * right.doubleValue();
        }
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(right, builder);
        throw new UnsupportedOperationException(AppUtils.buildDecodedText(encoded, 64, builder));
    }

    /**
     * long products wrap at 64 bits. A Float right makes the result a float, which gains range but
     * loses exactness.
     */
    private static Object vf(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left * right.intValue();
        }
        if (right instanceof Long) {
            return left * right.longValue();
        }
        if (right instanceof Float) {
            return left * right.floatValue();
        }
        if (right instanceof Double) {
            return left * right.doubleValue();
        }
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(right, builder);
        throw new UnsupportedOperationException(AppUtils.buildDecodedText(encoded, 78, builder));
    }

    /**
     * Float multiplication follows IEEE 754: a product that overflows becomes Infinity, and 0
     * times Infinity gives NaN.
     */
    private static Object vf(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left * right.intValue();
        }
        if (right instanceof Long) {
            return left * right.longValue();
        }
        if (right instanceof Float) {
            return left * right.floatValue();
        }
        if (right instanceof Double) {
            return left * right.doubleValue();
        }
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(right, builder);
        throw new UnsupportedOperationException(AppUtils.buildDecodedText(encoded, 69, builder));
    }

    /**
     * Every branch yields a double, so a double left always produces a Double result.
     */
    private static Object vf(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left * right.intValue();
        }
        if (right instanceof Long) {
            return left * right.longValue();
        }
        if (right instanceof Float) {
            return left * right.floatValue();
        }
        if (right instanceof Double) {
            return left * right.doubleValue();
        }
        // Reached by an unhandled Number subclass or a null right.
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(right, builder);
        throw new UnsupportedOperationException(AppUtils.buildDecodedText(encoded, 123, builder));
    }

    public static Object vf(Number left, Number right) {
        // Short and Byte lefts are widened through intValue, so they share the int overload with
        // Integer.
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return vf(left.intValue(), right);
        }
        if (left instanceof Long) {
            return vf(left.longValue(), right);
        }
        if (left instanceof Float) {
            return vf(left.floatValue(), right);
        }
        if (left instanceof Double) {
            return vf(left.doubleValue(), right);
        }
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(left, builder);
        throw new UnsupportedOperationException(AppUtils.appendDecodedAndBuild(encoded, 13, builder));
    }
}
