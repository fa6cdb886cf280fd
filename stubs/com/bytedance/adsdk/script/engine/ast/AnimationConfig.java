// Stand-in for the ad SDK class com.bytedance.adsdk.script.engine.ast.AnimationConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.adsdk.script.engine.ast;

public interface AnimationConfig {
    String toExpression();
    com.bytedance.adsdk.script.engine.type.NodeType getType();
    Object evaluate(java.util.Map<String, org.json.JSONObject> a0);
}
