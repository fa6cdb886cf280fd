/*
 * Subtracts the second boxed number from the first, following Java's binary numeric promotion, so
 * the result takes the wider of the two operand types. subtract dispatches on the first operand's
 * type to a private helper. That helper dispatches on the second operand's type, subtracts the
 * primitives, and the difference is autoboxed to Integer, Long, Float or Double. Operands of any
 * other Number type lead to an UnsupportedOperationException whose message is built with AppUtils
 * helpers.
 */
package com.bytedance.adsdk.arithmetic;

import app.util3.AppUtils;

public class Subtract {
    /**
     * An int difference wraps on overflow: Integer.MIN_VALUE - 1 gives Integer.MAX_VALUE. A Long
     * operand promotes the result, so 5 - 2L gives Long 3.
     */
    private static Object subtractInt(int v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 - v2.intValue();
        } else if (v2 instanceof Long) {
            return v1 - v2.longValue();
        } else if (v2 instanceof Float) {
            return v1 - v2.floatValue();
        } else if (v2 instanceof Double) {
            return v1 - v2.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.buildDecodedText(new byte[]{}, 42, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * The result stays Long against integral operands. Against a Float, the long is converted to
     * float first, so large values lose low-order digits.
     */
    private static Object subtractLong(long v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 - v2.intValue();
        } else if (v2 instanceof Long) {
            return v1 - v2.longValue();
        } else if (v2 instanceof Float) {
            return v1 - v2.floatValue();
        } else if (v2 instanceof Double) {
            return v1 - v2.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.buildDecodedText(new byte[]{}, 4, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * The result is Float unless the operand is a Double. For example, 1.5f - 0.5 gives Double
     * 1.0.
     */
    private static Object subtractFloat(float v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 - v2.intValue();
        } else if (v2 instanceof Long) {
            return v1 - v2.longValue();
        } else if (v2 instanceof Float) {
            return v1 - v2.floatValue();
        } else if (v2 instanceof Double) {
            return v1 - v2.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 253, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * Every branch yields a Double, because the operand is widened to double before subtracting.
     */
    private static Object subtractDouble(double v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 - v2.intValue();
        } else if (v2 instanceof Long) {
            return v1 - v2.longValue();
        } else if (v2 instanceof Float) {
            return v1 - v2.floatValue();
        } else if (v2 instanceof Double) {
            return v1 - v2.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 239, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * Order matters: the result is v1 minus v2, so 2 - 5 gives Integer -3. Short and Byte take the
     * int path, and a null v1 reaches the else branch.
     */
    public static Object subtract(Number v1, Number v2) {
        if (v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte) {
            return subtractInt(v1.intValue(), v2);
        } else if (v1 instanceof Long) {
            return subtractLong(v1.longValue(), v2);
        } else if (v1 instanceof Float) {
            return subtractFloat(v1.floatValue(), v2);
        } else if (v1 instanceof Double) {
            return subtractDouble(v1.doubleValue(), v2);
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v1, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 151, sb);
            throw new UnsupportedOperationException(s);
        }
    }
}
