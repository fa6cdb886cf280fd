// Stands in for the ad SDK class com.bytedance.adsdk.formula.parser.scan.token.BracketParser, which this repository does not hold: the operator engine
// (operator, bracket and separator nodes) is held by no file, so it takes no characters and a formula using them fails to parse.
package com.bytedance.adsdk.formula.parser.scan.token;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;

import java.util.Deque;

public class BracketParser implements TokenParser {
    @Override
    public int parse(String formula, int index, Deque<AnimationConfig> nodes) {
        return index;
    }
}
