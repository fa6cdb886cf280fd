/*
 * Adds two boxed numbers using Java's binary numeric promotion, so the result takes the wider of
 * the two operand types. add checks the first operand's type and passes its unboxed value to a
 * private helper. That helper checks the second operand's type, does the primitive addition, and
 * the sum is autoboxed to Integer, Long, Float or Double. An operand of any other Number type,
 * such as BigDecimal, ends in an UnsupportedOperationException whose message is built with
 * AppUtils helpers.
 */
package com.bytedance.adsdk.arithmetic;

import app.util3.AppUtils;

public class Add {

    /**
     * Short and Byte are widened to int, so an int-sized sum stays int and wraps on overflow:
     * Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE. A Long operand promotes the sum to long, so 2
     * + 3L gives Long 5.
     */
    private static Object addInt(int v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 + v2.intValue();
        } else if (v2 instanceof Long) {
            return v1 + v2.longValue();
        } else if (v2 instanceof Float) {
            return v1 + v2.floatValue();
        } else if (v2 instanceof Double) {
            return v1 + v2.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 138, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * With a Float operand the long is converted to float first, so precision can be lost:
     * 16777217L + 0f yields 1.6777216E7, because a float keeps only 24 bits of mantissa.
     */
    private static Object addLong(long v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 + v2.intValue();
        } else if (v2 instanceof Long) {
            return v1 + v2.longValue();
        } else if (v2 instanceof Float) {
            return v1 + v2.floatValue();
        } else if (v2 instanceof Double) {
            return v1 + v2.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.buildDecodedText(new byte[]{}, 246, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * The sum stays Float against integral operands; only a Double operand widens it, so 1.5f +
     * 2.0 gives Double 3.5.
     */
    private static Object addFloat(float v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 + v2.intValue();
        } else if (v2 instanceof Long) {
            return v1 + v2.longValue();
        } else if (v2 instanceof Float) {
            return v1 + v2.floatValue();
        } else if (v2 instanceof Double) {
            return v1 + v2.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 5, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * Every branch yields a Double, because each operand type is widened to double before the
     * addition.
     */
    private static Object addDouble(double v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 + v2.intValue();
        } else if (v2 instanceof Long) {
            return v1 + v2.longValue();
        } else if (v2 instanceof Float) {
            return v1 + v2.floatValue();
        } else if (v2 instanceof Double) {
            return v1 + v2.doubleValue();
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 148, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * 加
     */
    public static Object add(Number v1, Number v2) {
        // Short and Byte share the int path, so Short 1 plus Byte 2 returns Integer 3. A null
        // first operand fails every instanceof test and reaches the else branch.
        if (v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte) {
            return addInt(v1.intValue(), v2);
        } else if (v1 instanceof Long) {
            return addLong(v1.longValue(), v2);
        } else if (v1 instanceof Float) {
            return addFloat(v1.floatValue(), v2);
        } else if (v1 instanceof Double) {
            return addDouble(v1.doubleValue(), v2);
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v1, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 249, sb);
            throw new UnsupportedOperationException(s);
        }
    }

}
