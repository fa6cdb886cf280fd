// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.error.ExpressionException, which this repository lacks: an expression that cannot be parsed.
package com.bytedance.adsdk.script.error;

public class ExpressionException extends RuntimeException {
    public ExpressionException(java.lang.String p0, java.lang.String p1) { super(p0 + p1); }
    public ExpressionException() {}
}
