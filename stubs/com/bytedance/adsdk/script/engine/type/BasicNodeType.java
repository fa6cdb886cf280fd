// Stand-in for the ad SDK class com.bytedance.adsdk.script.engine.type.BasicNodeType, which this repository does not hold: only the members its callers use.
package com.bytedance.adsdk.script.engine.type;

public class BasicNodeType {
    public static com.bytedance.adsdk.script.engine.type.NodeType STRING;
    public static com.bytedance.adsdk.script.engine.type.NodeType CONSTANT;
    public static com.bytedance.adsdk.script.engine.type.NodeType VARIABLE;
    public static com.bytedance.adsdk.script.engine.type.NodeType TERNARY;
}
