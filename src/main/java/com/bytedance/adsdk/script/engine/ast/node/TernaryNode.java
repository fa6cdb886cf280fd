/*
 * Evaluates a conditional expression with three child nodes, which the parser sets through
 * setCondition, setTrueBranch and setFalseBranch. All three must be set before evaluate or
 * toExpression runs. Only the selected branch is evaluated, so side effects and errors in the
 * other branch never happen.
 */
package com.bytedance.adsdk.script.engine.ast.node;

import textkit.core.codec.text.decode.StringDecoder;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.ast.ConditionalNode;
import com.bytedance.adsdk.script.engine.type.BasicNodeType;
import com.bytedance.adsdk.script.engine.type.NodeType;
import com.support.text.codec.TextDecoder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 三目运算符
 **/
public class TernaryNode implements ConditionalNode {

    private AnimationConfig condition;
    private AnimationConfig trueBranch;

    private AnimationConfig falseBranch;

    @Override
    public NodeType getType() {
        return BasicNodeType.TERNARY;
    }

    @Override
    public void setFalseBranch(AnimationConfig node) {
        this.falseBranch = node;
    }

    @Override
    public void setTrueBranch(AnimationConfig node) {
        this.trueBranch = node;
    }

    @Override
    public void setCondition(AnimationConfig node) {
        this.condition = node;
    }

    @Override
    public String toExpression() {
        // Joins the condition and both branches with two decoded separator tokens; no parentheses
        // are added around child expressions.
        String append = condition.toExpression() + TextDecoder.decode(new byte[]{-87}, 19) + trueBranch.toExpression()
                + StringDecoder.decode(new byte[]{}, 152) + falseBranch.toExpression();
        return append;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> params) {
        Object conditionValue = condition.evaluate(params);
        // A null condition, such as a path that found nothing, short-circuits to null instead of
        // choosing the false branch.
        if (conditionValue == null) {
            return null;
        }

        // The cast unboxes the condition, so a non-Boolean result such as a number or string
        // throws ClassCastException.
        if ((boolean) conditionValue) {
            return trueBranch.evaluate(params);
        }

        return falseBranch.evaluate(params);
    }

    @Override
    public String toString() {
        return toExpression();
    }

}
