// Stand-in for the bundled ad SDK class com.bytedance.adsdk.ugeno.expression.ExpressionRegistry, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.ugeno.expression;

public class ExpressionRegistry {
    public com.bytedance.adsdk.ugeno.expression.ExpressionRegistry.Expression find(java.lang.String p0) { return null; }
    public static class Expression {
        public java.lang.String apply(org.json.JSONObject p0) { return null; }
    }
}
