// Stands in for the ad SDK class com.bytedance.adsdk.formula.parser.scan.TokenScanner, which this repository does not hold: one link of the formula scanner chain.
package com.bytedance.adsdk.formula.parser.scan;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;

import java.util.Deque;

public abstract class TokenScanner {
    public abstract int scan(String formula, int index, Deque<AnimationConfig> nodes);
}
