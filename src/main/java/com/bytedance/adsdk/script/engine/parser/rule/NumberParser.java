/*
 * One rule in a chain of parse strategies. parse checks whether the text at start begins a numeric
 * literal; if not, it hands the same position to the next strategy. Otherwise it scans an optional
 * leading minus, digits and at most one decimal point, pushes the literal text as a
 * RewardIconPresenter node onto the stack, and returns the index just after the literal.
 */
package com.bytedance.adsdk.script.engine.parser.rule;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.ast.node.RewardIconPresenter;
import com.bytedance.adsdk.script.engine.parser.ParseStrategy;
import com.bytedance.adsdk.script.engine.type.Operator;
import com.bytedance.adsdk.script.engine.util.CharUtils;
import com.support.text.codec.TextDecoder;

import java.util.Deque;

public class NumberParser extends BaseParser {
    // 开始的逻辑是判断 - 符号是一个运算符还是一个正负数
    private boolean isNumberStart(String express, int start, Deque<AnimationConfig> stack) {
        if ('-' == charAt(start, express)) {
            // 减号前一个字符必须为某个运算符，如果是正负数的话
            if (stack.peek() != null && !Operator.isOperator(stack.peek().getType())) {
                return false;
            }

            char c = charAt(start + 1, express);
            if (!CharUtils.isDigit(c)) {
                throw new IllegalArgumentException(TextDecoder.decode(new byte[]{}, 13) + express.substring(0, start));
            }
            return true;
        }
        return CharUtils.isDigit(charAt(start, express));
    }

    @Override
    public int parse(String express, int start, Deque<AnimationConfig> stack, ParseStrategy strategy) {
        if (!isNumberStart(express, start, stack)) {
           return strategy.parse(express, start, stack);
        }

        // posTmp keeps the sign position so the pushed text includes the minus; for example,
        // -12.5+x pushes -12.5 and returns 5.
        int posTmp = start;
        if (charAt(start, express) == '-') {
            start = start + 1;
        }

        boolean hasPoint = false;
        char ch;
        // The scan stops at the first character that is neither a digit nor the first point, or
        // when charAt yields 0. A second point throws, so 1.2.3 fails with 1.2 in the message,
        // while a trailing point such as 5. is accepted.
        while ((ch = charAt(start, express)) != 0) {
            if (CharUtils.isDigit(ch) || (!hasPoint && ch == '.')) {
                start++;
                if (ch == '.') {
                    hasPoint = true;
                }
            } else if (ch == '.') {
                String append = TextDecoder.decode(new byte[]{}, 85);
                throw new IllegalArgumentException(append + express.substring(posTmp, start));
            } else {
                break;
            }
        }

        String v = express.substring(posTmp, start);
        RewardIconPresenter node = new RewardIconPresenter(v);
        stack.push(node);
        return start;

    }

}
