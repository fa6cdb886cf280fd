// Stand-in for the bundled ad SDK's formula engine entry com.bytedance.adsdk.formula.parser.FormulaParser, which the first commit lacks (the engine is not rebuilt): a formula here is a dotted path into the data, evaluated by walking it.
package com.bytedance.adsdk.formula.parser;

import org.json.JSONObject;

public class FormulaParser {
    private final String[] path;

    private FormulaParser(String[] path) { this.path = path; }

    public static FormulaParser parse(String expression) {
        if (expression == null || expression.trim().isEmpty()) return null;
        return new FormulaParser(expression.trim().split("\\."));
    }

    public Object evaluate(JSONObject data) {
        Object current = data;
        for (String key : path) {
            if (!(current instanceof JSONObject)) return null;
            current = ((JSONObject) current).opt(key);
        }
        return current;
    }
}
