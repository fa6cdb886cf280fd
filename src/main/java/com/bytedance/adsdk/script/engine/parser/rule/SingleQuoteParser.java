/*
 * Parse rule for single-quoted string literals. Text that does not start with a quote goes to the
 * next strategy. Otherwise the rule scans to the next quote, pushes the enclosed text unchanged as
 * a StringLiteralNode, and returns the index after the closing quote. Escape sequences are not
 * recognised, so the first following quote ends the literal.
 */
package com.bytedance.adsdk.script.engine.parser.rule;

import textkit.core.codec.text.decode.StringDecoder;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.ast.node.StringLiteralNode;
import com.bytedance.adsdk.script.engine.parser.ParseStrategy;

import java.util.Deque;

public class SingleQuoteParser extends BaseParser {
    @Override
    public int parse(String express, int start, Deque<AnimationConfig> stack, ParseStrategy strategy) {
        if ('\'' != charAt(start, express)) {
            return strategy.parse(express, start, stack);
        }
        int startTmp = start + 1;
        int endIndex = express.length();
        while (startTmp < endIndex && charAt(startTmp, express) != '\'') {
            startTmp++;
        }

        // An unterminated literal is reported as ExpressionException with the rest of the
        // expression from the opening quote. For example, 'ab'+x pushes ab and returns 4.
        if (charAt(startTmp, express) != '\'') {
            throw new com.bytedance.adsdk.script.error.ExpressionException(StringDecoder.decode(new byte[]{}, 15), express.substring(start));
        }

        String sub = express.substring(start + 1, startTmp);
        stack.push(new StringLiteralNode(sub));
        return startTmp + 1;
    }
}
