// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.parser.rule.BaseParser, which the first commit lacks: the base of the expression parser rules, reading one character of the expression.
package com.bytedance.adsdk.script.engine.parser.rule;

public class BaseParser {
    public char charAt(int index, java.lang.String express) {
        return express != null && index >= 0 && index < express.length() ? express.charAt(index) : 0;
    }

    public int parse(String p0, int p1, java.util.Deque<com.bytedance.adsdk.script.engine.ast.AnimationConfig> p2, com.bytedance.adsdk.script.engine.parser.ParseStrategy p3) { return p1; }
}
