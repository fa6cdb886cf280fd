// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.type.Operator, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.script.engine.type;

public class Operator {
    public static com.bytedance.adsdk.script.engine.type.Operator fromSymbol(java.lang.String p0) { return null; }
    public static boolean isOperator(com.bytedance.adsdk.script.engine.type.NodeType p0) { return false; }
}
