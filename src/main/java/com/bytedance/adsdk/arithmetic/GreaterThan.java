/*
 * Compares a value against a number with Java's > operator after binary numeric promotion, and
 * returns the answer as a boxed Boolean. greaterThan picks a private helper by the first value's
 * type, and that helper picks the primitive comparison by the second number's type. The first
 * value may also be a String, which is parsed as a float and then compared through the float
 * helper. Unsupported types, and strings that do not parse, raise UnsupportedOperationException.
 */
package com.bytedance.adsdk.arithmetic;

import app.util3.AppUtils;

public class GreaterThan {
    /**
     * A Float or Double operand promotes v1 before comparing, so 3 > 2.5f is true. Any comparison
     * against NaN is false.
     */
    private static Object greaterThanInt(int v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 > v2.intValue() ? true : false;
        } else if (v2 instanceof Long) {
            return v1 > v2.longValue() ? true : false;
        } else if (v2 instanceof Float) {
            return v1 > v2.floatValue() ? true : false;
        } else if (v2 instanceof Double) {
            return v1 > v2.doubleValue() ? true : false;
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 201, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * A Float operand converts the long to float first. As a result, 16777217L > 16777216f is
     * false, because both sides become the same float.
     */
    private static Object greaterThanLong(long v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 > v2.intValue() ? true : false;
        } else if (v2 instanceof Long) {
            return v1 > v2.longValue() ? true : false;
        } else if (v2 instanceof Float) {
            return v1 > v2.floatValue() ? true : false;
        } else if (v2 instanceof Double) {
            return v1 > v2.doubleValue() ? true : false;
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 222, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * An integral operand is converted to float, so a large Long can lose precision before the
     * comparison. A Double operand widens v1 to double instead.
     */
    private static Object greaterThanFloat(float v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 > v2.intValue() ? true : false;
        } else if (v2 instanceof Long) {
            return v1 > v2.longValue() ? true : false;
        } else if (v2 instanceof Float) {
            return v1 > v2.floatValue() ? true : false;
        } else if (v2 instanceof Double) {
            return v1 > v2.doubleValue() ? true : false;
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 21, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * Every branch compares in double. A NaN on either side makes the result false.
     */
    private static Object greaterThanDouble(double v1, Number v2) {
        if (v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte) {
            return v1 > v2.intValue() ? true : false;
        } else if (v2 instanceof Long) {
            return v1 > v2.longValue() ? true : false;
        } else if (v2 instanceof Float) {
            return v1 > v2.floatValue() ? true : false;
        } else if (v2 instanceof Double) {
            return v1 > v2.doubleValue() ? true : false;
        } else {
            StringBuilder sb = new StringBuilder();
            AppUtils.appendClassName(v2, sb);
            String s = AppUtils.buildDecodedText(new byte[]{}, 116, sb);
            throw new UnsupportedOperationException(s);
        }
    }

    /**
     * v1 is typed Object rather than Number so that numeric text can be accepted as well as boxed
     * numbers. v2 must still be one of the four supported Number kinds.
     */
    public static Object greaterThan(Object v1, Number v2) {
        if (v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte) {
            return greaterThanInt(((Number) v1).intValue(), v2);
        } else if (v1 instanceof Long) {
            return greaterThanLong(((Long) v1).longValue(), v2);
        } else if (v1 instanceof Float) {
            return greaterThanFloat(((Float) v1).floatValue(), v2);
        } else if (v1 instanceof Double) {
            return greaterThanDouble(((Double) v1).doubleValue(), v2);
        } else if (v1 instanceof String) {
            try {
                // Float.parseFloat trims surrounding whitespace. For example, " 3.5" against
                // Integer 3 becomes 3.5f > 3, which is true. String input is always compared in
                // float precision, even when v2 is a Long or Double.
                return greaterThanFloat(Float.parseFloat((String) v1), v2);
            } catch (NumberFormatException e) {
                // This message starts from v1's class name, which in this branch is always
                // java.lang.String.
                StringBuilder sb = new StringBuilder().append(v1.getClass().getName());
                String s = AppUtils.appendDecodedAndBuild(new byte[]{}, 178,
                        sb);
                throw new UnsupportedOperationException(s);
            }
        } else {
            // A null v1 fails every instanceof test and reaches this branch. There, v1.getClass()
            // throws NullPointerException before any message is built.
            StringBuilder sb = new StringBuilder().append(v1.getClass().getName());
            String s = AppUtils.buildDecodedText(new byte[]{}, 207, sb);
            throw new UnsupportedOperationException(s);
        }
    }
}
