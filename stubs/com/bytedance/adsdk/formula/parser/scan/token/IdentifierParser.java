// Stands in for the ad SDK class com.bytedance.adsdk.formula.parser.scan.token.IdentifierParser, which this repository does not hold: reads a name (a JSON path such as a.b[0]).
package com.bytedance.adsdk.formula.parser.scan.token;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.ast.node.JsonPathNode;

import java.util.Deque;

public class IdentifierParser implements TokenParser {
    @Override
    public int parse(String formula, int index, Deque<AnimationConfig> nodes) {
        char c = formula.charAt(index);
        if (!Character.isLetter(c) && c != '_' && c != '$') {
            return index;
        }
        int i = index + 1;
        while (i < formula.length()) {
            char d = formula.charAt(i);
            if (!Character.isLetterOrDigit(d) && d != '_' && d != '$' && d != '.' && d != '[' && d != ']') {
                break;
            }
            i++;
        }
        nodes.push(new JsonPathNode(formula.substring(index, i)));
        return i;
    }
}
