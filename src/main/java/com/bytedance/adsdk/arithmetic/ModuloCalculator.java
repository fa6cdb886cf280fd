/*
 * Computes the Java remainder of two boxed numbers and picks the arithmetic width from the runtime
 * classes of both operands. modulo dispatches on the first operand's class to one of four private
 * helpers. Each helper unboxes the first value and then dispatches on the second operand's class,
 * so the result follows Java's binary numeric promotion: int with int gives Integer, any long
 * gives Long, and any float or double operand gives a floating result. Any other Number subclass,
 * such as BigDecimal, ends in UnsupportedOperationException whose message includes that operand's
 * class name.
 */
package com.bytedance.adsdk.arithmetic;

import app.util3.AppUtils;

public class ModuloCalculator {
    // 取模运算（Int类型）
    private static Object moduloInt(int value, Number number) {
        // Short and Byte divisors are widened to int, so a zero divisor here throws
        // ArithmeticException, while float or double zero divisors in later branches yield NaN
        // instead.
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value % number.intValue();
        }
        if (number instanceof Long) {
            // An int dividend meets a long divisor, so the result is a Long; for example, 7 % 3L
            // gives Long 1.
            return value % number.longValue();
        }
        if (number instanceof Float) {
            return value % number.floatValue();
        }
        if (number instanceof Double) {
            return value % number.doubleValue();
        }

        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(number, builder);
        String message = AppUtils.appendDecodedAndBuild(new byte[]{}, 247, builder);
        throw new UnsupportedOperationException(message);
    }

    // 取模运算（Long类型）
    private static Object moduloLong(long value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            // A long dividend keeps long arithmetic even against an int divisor; for example, 10L
            // % 3 gives Long 1.
            return value % number.intValue();
        }
        if (number instanceof Long) {
            return value % number.longValue();
        }
        if (number instanceof Float) {
            return value % number.floatValue();
        }
        if (number instanceof Double) {
            return value % number.doubleValue();
        }

        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(number, builder);
        String message = AppUtils.appendDecodedAndBuild(new byte[]{}, 157, builder);
        throw new UnsupportedOperationException(message);
    }

    // 取模运算（Float类型）
    private static Object moduloFloat(float value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value % number.intValue();
        }
        if (number instanceof Long) {
            return value % number.longValue();
        }
        if (number instanceof Float) {
            return value % number.floatValue();
        }
        if (number instanceof Double) {
            // Float against double promotes to double, so 5.5f % 2.0 gives Double 1.5.
            return value % number.doubleValue();
        }

        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(number, builder);
        String message = AppUtils.buildDecodedText(new byte[]{}, 80, builder);
        throw new UnsupportedOperationException(message);
    }

    // 取模运算（Double类型）
    private static Object moduloDouble(double value, Number number) {
        if (number instanceof Integer || number instanceof Short || number instanceof Byte) {
            return value % number.intValue();
        }
        if (number instanceof Long) {
            return value % number.longValue();
        }
        if (number instanceof Float) {
            return value % number.floatValue();
        }
        if (number instanceof Double) {
            // The sign of the remainder follows the dividend; for example, -7.0 % 3.0 gives -1.0.
            return value % number.doubleValue();
        }

        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(number, builder);
        String message = AppUtils.buildDecodedText(new byte[]{}, 33, builder);
        throw new UnsupportedOperationException(message);
    }

    /**
     * Only the first operand's class chooses the helper, and the helper then checks the second. A
     * null first operand fails every instanceof test and falls through to the exception branch.
     */
    public static Object modulo(Number first, Number second) {
        if (first instanceof Integer || first instanceof Short || first instanceof Byte) {
            return moduloInt(first.intValue(), second);
        }
        if (first instanceof Long) {
            return moduloLong(first.longValue(), second);
        }
        if (first instanceof Float) {
            return moduloFloat(first.floatValue(), second);
        }
        if (first instanceof Double) {
            return moduloDouble(first.doubleValue(), second);
        }

        StringBuilder builder = new StringBuilder();
        AppUtils.appendClassName(first, builder);
        String message = AppUtils.buildDecodedText(new byte[]{}, 206, builder);
        throw new UnsupportedOperationException(message);
    }

}
