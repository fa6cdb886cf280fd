// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.ast.ConditionalNode, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.script.engine.ast;

public interface ConditionalNode {
    Object evaluate(java.util.Map<String, org.json.JSONObject> p0);
    com.bytedance.adsdk.script.engine.type.NodeType getType();
    void setCondition(com.bytedance.adsdk.script.engine.ast.AnimationConfig p0);
    void setFalseBranch(com.bytedance.adsdk.script.engine.ast.AnimationConfig p0);
    void setTrueBranch(com.bytedance.adsdk.script.engine.ast.AnimationConfig p0);
    String toExpression();
}
