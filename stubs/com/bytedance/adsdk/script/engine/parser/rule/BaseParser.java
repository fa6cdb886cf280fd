// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.parser.rule.BaseParser, which this repository lacks: the base of the expression parser rules, reading one character of the expression.
package com.bytedance.adsdk.script.engine.parser.rule;

public class BaseParser implements com.bytedance.adsdk.formula.parser.scan.token.TokenParser {
    public char charAt(int index, java.lang.String express) {
        return express != null && index >= 0 && index < express.length() ? express.charAt(index) : 0;
    }

    public int parse(String p0, int p1, java.util.Deque<com.bytedance.adsdk.script.engine.ast.AnimationConfig> p2, com.bytedance.adsdk.script.engine.parser.ParseStrategy p3) { return p1; }

    // As a formula token parser: a rule that does not match takes nothing.
    @Override
    public int parse(String p0, int p1, java.util.Deque<com.bytedance.adsdk.script.engine.ast.AnimationConfig> p2) {
        return parse(p0, p1, p2, new com.bytedance.adsdk.script.engine.parser.ParseStrategy() {
            @Override
            public int parse(String express, int start, java.util.Deque<com.bytedance.adsdk.script.engine.ast.AnimationConfig> stack) {
                return start;
            }
        });
    }
}
