// Stand-in for the formula engine class com.bytedance.adsdk.formula.parser.FormulaParser, which the first commit lacks: parses nothing, so callers keep the template text.
package com.bytedance.adsdk.formula.parser;

public class FormulaParser {
    public static FormulaParser parse(String expression) { return null; }
    public Object evaluate(Object data) { return null; }
}
