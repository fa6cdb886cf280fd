// Stand-in for the bundled ad SDK class com.bytedance.adsdk.script.engine.parser.ParseStrategy, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.adsdk.script.engine.parser;

public class ParseStrategy {
    public int parse(java.lang.String p0, int p1, java.util.Deque<com.bytedance.adsdk.script.engine.ast.AnimationConfig> p2) { return 0; }
}
