/*
 * Represents a call to a named function in the expression tree. The parser supplies the name at
 * construction and the argument nodes through setArguments. evaluate evaluates each argument
 * against the same params map and passes the results to the function looked up by name in
 * FunctionRegistry. toExpression rebuilds the call text from the name and each argument's own
 * expression.
 */
package com.bytedance.adsdk.script.engine.ast.node;

import app.util3.AppUtils;
import textkit.core.codec.text.decode.StringDecoder;

import com.bytedance.adsdk.formula.FunctionRegistry;
import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.type.CallNodeType;
import com.bytedance.adsdk.script.engine.type.NodeType;
import com.support.text.codec.TextDecoder;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCall implements AnimationConfig {
    private String functionName;
    private AnimationConfig[] arguments;
    private com.bytedance.adsdk.script.call.MethodCall evaluator;

    public FunctionCall(String function) {
        this.functionName = function;
    }

    /**
     * Must be called before evaluate, which reads arguments.length directly; toExpression
     * tolerates a null array.
     */
    public void setArguments(AnimationConfig[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public NodeType getType() {
        return CallNodeType.FUNCTION;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> params) {
        evaluator = new com.bytedance.adsdk.script.call.MethodCall();
        evaluator.setName(functionName);

        // Null argument slots become null entries rather than being dropped, so positions still
        // line up; for example, nodes {a, null, c} give values {va, null, vc}.
        Object[] objects = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] != null) {
                objects[i] = arguments[i].evaluate(params);
            }
        }

        evaluator.setArgs(objects);
        // The function receives one entry of the params map, chosen by a decoded key, plus the
        // evaluated arguments; the function is looked up again on every evaluation.
        return FunctionRegistry.getFunction(functionName).evaluate(params.get(StringDecoder.decode(new byte[]{}, 161)), objects);
    }

    @Override
    public String toExpression() {
        StringBuilder builder = new StringBuilder();
        builder.append(functionName);
        builder.append(TextDecoder.decode(new byte[]{50}, 53));
        if (arguments != null && arguments.length > 0) {
            // A decoded separator follows every argument, including the last, and decoded closing
            // text is appended after the loop. Each element must be non-null here, unlike in
            // evaluate.
            for (int i = 0; i < arguments.length; i++) {
                builder.append(arguments[i].toExpression());
                builder.append(TextDecoder.decode(new byte[]{44}, 248));
            }
        }
        String append = AppUtils.appendDecodedAndBuild(new byte[]{-85}, 65, builder);
        return append;
    }
}
