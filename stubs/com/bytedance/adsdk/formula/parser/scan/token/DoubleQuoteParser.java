// Stands in for the ad SDK class com.bytedance.adsdk.formula.parser.scan.token.DoubleQuoteParser, which this repository does not hold: reads a double-quoted string.
package com.bytedance.adsdk.formula.parser.scan.token;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.ast.node.StringLiteralNode;

import java.util.Deque;

public class DoubleQuoteParser implements TokenParser {
    @Override
    public int parse(String formula, int index, Deque<AnimationConfig> nodes) {
        if (formula.charAt(index) != '"') {
            return index;
        }
        int end = formula.indexOf('"', index + 1);
        if (end < 0) {
            throw new IllegalArgumentException(formula.substring(0, index));
        }
        nodes.push(new StringLiteralNode(formula.substring(index + 1, end)));
        return end + 1;
    }
}
