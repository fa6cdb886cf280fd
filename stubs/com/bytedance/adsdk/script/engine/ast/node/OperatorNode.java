// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.ast.node.OperatorNode, which this repository lacks: an operator node of a parsed expression; it evaluates to nothing by itself.
package com.bytedance.adsdk.script.engine.ast.node;

public class OperatorNode implements com.bytedance.adsdk.script.engine.ast.AnimationConfig {
    private com.bytedance.adsdk.script.engine.type.Operator operator;

    public OperatorNode(com.bytedance.adsdk.script.engine.type.Operator p0) { this.operator = p0; }
    public OperatorNode() {}

    public String toExpression() { return String.valueOf(operator); }
    public com.bytedance.adsdk.script.engine.type.NodeType getType() { return null; }
    public Object evaluate(java.util.Map<String, org.json.JSONObject> a0) { return null; }
}
