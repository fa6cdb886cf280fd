/*
 * Parse rule for operator symbols. When the character at start can begin an operator, the rule
 * first tries the two-character symbol formed with the next character, then falls back to the
 * single character. The matching Operator is pushed as an OperatorNode, and the returned index
 * skips two or one characters to match.
 */
package com.bytedance.adsdk.script.engine.parser.rule;

import textkit.core.codec.text.decode.StringDecoder;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.ast.node.OperatorNode;
import com.bytedance.adsdk.script.engine.parser.ParseStrategy;
import com.bytedance.adsdk.script.engine.type.Operator;
import com.bytedance.adsdk.script.engine.util.CharUtils;

import java.util.Deque;

public class TwoCharOperatorParser extends BaseParser {
    @Override
    public int parse(String express, int start, Deque<AnimationConfig> stack, ParseStrategy strategy) {
        if (!CharUtils.isOperatorStart(charAt(start, express))) {
            return strategy.parse(express, start, stack);
        }

        char[] ca = new char[2];
        ca[0] = charAt(start, express);
        start = start + 1;
        ca[1] = charAt(start, express);
        String twoCharSymbol = new String(ca);

        // 如果有这个运算符，那么就是运算符了
        if (Operator.fromSymbol(twoCharSymbol) != null) {
            Operator operator = Operator.fromSymbol(twoCharSymbol);
            stack.push(new OperatorNode(operator));
            return start + 1;
        }

        // 没有这个运算符的话，就拆成两个
        String oneCharSymbol = String.valueOf(charAt(start - 1, express));
        if (Operator.fromSymbol(oneCharSymbol) == null) {
            String append = StringDecoder.decode(new byte[]{}, 140) + oneCharSymbol + StringDecoder.decode(new byte[]{}, 19);
            throw new IllegalArgumentException(append + express.substring(0, start - 1));
        }
        Operator operator = Operator.fromSymbol(oneCharSymbol);
        stack.push(new OperatorNode(operator));
        return start;
    }

}
