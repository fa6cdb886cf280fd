/*
 * Holds literal text taken from the parsed expression. evaluate returns it as is, while
 * toExpression and toString wrap it in decoded prefix and suffix text to reproduce its source
 * form.
 */
package com.bytedance.adsdk.script.engine.ast.node;

import app.util3.AppUtils;
import textkit.core.codec.text.decode.StringDecoder;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.type.BasicNodeType;
import com.bytedance.adsdk.script.engine.type.NodeType;

import java.util.Map;

import org.json.JSONObject;

public class StringLiteralNode implements AnimationConfig {
    private final String value;

    public StringLiteralNode(String value) {
        this.value = value;
    }

    @Override
    public String toExpression() {
        // The stored text is appended raw with no escaping, so a value containing the delimiter
        // characters is printed unchanged between them.
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 85)).append(value);
        return AppUtils.appendDecodedAndBuild(new byte[]{-41}, 30, builder);
    }

    @Override
    public NodeType getType() {
        return BasicNodeType.STRING;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> params) {
        return this.value;
    }

    @Override
    public String toString() {
        return toExpression();
    }
}
