// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.type.CallNodeType, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.script.engine.type;

public class CallNodeType {
    public static com.bytedance.adsdk.script.engine.type.NodeType FUNCTION;
}
