// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.ast.node.RewardIconPresenter, which this repository lacks: a literal node of a parsed expression; it evaluates to its text.
package com.bytedance.adsdk.script.engine.ast.node;

public class RewardIconPresenter implements com.bytedance.adsdk.script.engine.ast.AnimationConfig {
    private String text;

    public RewardIconPresenter(java.lang.String p0) { this.text = p0; }
    public RewardIconPresenter() {}

    public String toExpression() { return text; }
    public com.bytedance.adsdk.script.engine.type.NodeType getType() { return null; }
    public Object evaluate(java.util.Map<String, org.json.JSONObject> a0) { return text; }
}
