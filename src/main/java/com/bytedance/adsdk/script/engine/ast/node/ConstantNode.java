/*
 * Holds a literal keyword parsed into Boolean.TRUE, Boolean.FALSE or null, and returns that value
 * unchanged on every evaluation without reading the params map.
 */
package com.bytedance.adsdk.script.engine.ast.node;

import app.util3.AppUtils;
import textkit.core.codec.text.decode.StringDecoder;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.type.BasicNodeType;
import com.bytedance.adsdk.script.engine.type.NodeType;
import com.support.text.codec.TextDecoder;

import java.util.Map;

import org.json.JSONObject;

/**
 * 常量节点，取值为布尔值或 null
 **/
public class ConstantNode implements AnimationConfig {

    private final Object value;

    /**
     * The text is compared case-insensitively against three decoded keywords in turn. Any other
     * text throws IllegalArgumentException, so the field only ever holds one of those three
     * values.
     */
    public ConstantNode(String value) {
        if (value.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 155)))
            this.value = Boolean.TRUE;
        else if (value.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 228)))
            this.value = Boolean.FALSE;
        else if (value.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 135)))
            this.value = null;
        else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public NodeType getType() {
        return BasicNodeType.CONSTANT;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> params) {
        return value;
    }

    @Override
    public String toExpression() {
        // Boolean values print through toString. The null constant needs its own decoded token
        // because there is no object to call toString on.
        if (this.value != null) {
            return this.value.toString();
        }
        return TextDecoder.decode(new byte[]{}, 170);
    }

    @Override
    public String toString() {
        // Wraps the value in a decoded prefix and suffix for debugging output; unlike
        // toExpression, StringBuilder.append prints a null value as the text null.
        StringBuilder builder = new StringBuilder(TextDecoder.decode(new byte[]{}, 27)).append(value);
        return AppUtils.appendDecodedAndBuild(new byte[]{-35}, 140, builder);
    }
}
