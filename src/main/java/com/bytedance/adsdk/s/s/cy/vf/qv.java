/*
 * Evaluates left < right for two numbers whose boxed types are only known at run time, and returns
 * the result as a boxed Boolean. The public method unboxes the left operand to int, long, float or
 * double, parsing a String as a float first. The matching private overload then checks the right
 * operand's type, so Java's < runs after normal numeric promotion. Operand types other than these
 * end in UnsupportedOperationException.
 */
package com.bytedance.adsdk.s.s.cy.vf;

import app.util3.AppUtils;

// Less-than comparison between numbers of mixed boxed types.
public class qv {

    /**
     * Short and Byte share the int branch, so int-to-int comparison stays exact. A Float or Double
     * right widens left to floating point, so 3 < 2.5 gives false.
     */
    private static Object vf(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        // Any other Number subclass reaches this throw. So does a null right, because instanceof
        // is false for null.
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(right, builder);
        throw new UnsupportedOperationException(AppUtils.appendDecodedAndBuild(encoded, 107, builder));
    }

    /**
     * Against a Float, the long is converted to float and can round: 16777217L becomes 16777216f
     * before the comparison.
     */
    private static Object vf(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(right, builder);
        throw new UnsupportedOperationException(AppUtils.appendDecodedAndBuild(encoded, 182, builder));
    }

    /**
     * Any comparison with NaN is false, so a NaN left gives false whatever right is.
     */
    private static Object vf(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(right, builder);
        throw new UnsupportedOperationException(AppUtils.appendDecodedAndBuild(encoded, 154, builder));
    }

    /**
     * int and float widen to double exactly, but a long above 2^53 may round.
     */
    private static Object vf(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(right, builder);
        throw new UnsupportedOperationException(AppUtils.appendDecodedAndBuild(encoded, 45, builder));
    }


    // Strings are parsed as floats before comparing.
    public static Object vf(Object left, Number right) {
        // Short and Byte lefts are read through intValue, so they reach the int overload along
        // with Integer.
        if (left instanceof Integer || left instanceof Short || left instanceof Byte) {
            return vf(((Number) left).intValue(), right);
        }
        if (left instanceof Long) {
            return vf(((Long) left).longValue(), right);
        }
        if (left instanceof Float) {
            return vf(((Float) left).floatValue(), right);
        }
        if (left instanceof Double) {
            return vf(((Double) left).doubleValue(), right);
        }
        // "2.5" parses to 2.5f and is compared in float precision. So "0.1" against Double 0.1
        // gives false, because 0.1f widens to about 0.10000000149.
        if (left instanceof String) {
            try {
                return vf(Float.parseFloat((String) left), right);
            } catch (NumberFormatException e) {
                // Only a parse failure is caught here, and the class name recorded is always
                // java.lang.String.
                byte[] encoded = new byte[]{};
                StringBuilder builder = new StringBuilder().append(left.getClass().getName());
                throw new UnsupportedOperationException(AppUtils.buildDecodedText(encoded, 157, builder));
            }
        }
        // For a null left, left.getClass() throws NullPointerException before this exception is
        // built.
        byte[] encoded = new byte[]{};
        StringBuilder builder = new StringBuilder().append(left.getClass().getName());
        throw new UnsupportedOperationException(AppUtils.buildDecodedText(encoded, 15, builder));
    }
}
