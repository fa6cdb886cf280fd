// Stands in for the ad SDK class com.bytedance.adsdk.formula.parser.scan.token.SpaceParser, which this repository does not hold: skips white space.
package com.bytedance.adsdk.formula.parser.scan.token;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;

import java.util.Deque;

public class SpaceParser implements TokenParser {
    @Override
    public int parse(String formula, int index, Deque<AnimationConfig> nodes) {
        int i = index;
        while (i < formula.length() && Character.isWhitespace(formula.charAt(i))) {
            i++;
        }
        return i;
    }
}
