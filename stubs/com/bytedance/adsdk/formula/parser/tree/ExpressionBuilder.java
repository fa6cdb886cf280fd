// Stands in for the ad SDK class com.bytedance.adsdk.formula.parser.tree.ExpressionBuilder, which this repository does not hold: builds the expression from its tokens; with no operator engine,
// only a formula of one token (a name or a literal) builds.
package com.bytedance.adsdk.formula.parser.tree;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;

import java.util.List;

public class ExpressionBuilder {
    public static AnimationConfig build(List<AnimationConfig> nodes, String formula, int end) {
        if (nodes.size() != 1) {
            throw new IllegalArgumentException(formula);
        }
        return nodes.get(0);
    }
}
