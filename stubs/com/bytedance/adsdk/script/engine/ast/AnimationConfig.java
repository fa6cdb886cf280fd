// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.ast.AnimationConfig, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.script.engine.ast;

public interface AnimationConfig {
    Object evaluate(java.util.Map<String, org.json.JSONObject> p0);
    com.bytedance.adsdk.script.engine.type.NodeType getType();
    String toExpression();
}
