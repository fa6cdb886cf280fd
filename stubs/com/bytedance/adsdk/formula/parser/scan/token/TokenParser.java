// Stands in for the ad SDK interface com.bytedance.adsdk.formula.parser.scan.token.TokenParser, which this repository does not hold: reads one token at an index and gives the index after it (the same index when it takes nothing).
package com.bytedance.adsdk.formula.parser.scan.token;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;

import java.util.Deque;

public interface TokenParser {
    int parse(String formula, int index, Deque<AnimationConfig> nodes);
}
