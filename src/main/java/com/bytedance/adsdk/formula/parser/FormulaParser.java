/*
 * Turns a formula string into an expression tree once and evaluates it against JSON data. A static
 * chain of token parsers is built at class load. The constructor runs that chain repeatedly over
 * the text, each pass adding nodes to a deque, then hands the nodes to ExpressionBuilder and keeps
 * the result. evaluate can then run any number of times. Text that cannot be tokenized makes parse
 * throw FormulaException.
 */
package com.bytedance.adsdk.formula.parser;

import com.bytedance.adsdk.formula.error.FormulaException;
import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.formula.parser.scan.TokenScanner;
import com.bytedance.adsdk.formula.parser.scan.token.BracketParser;
import com.bytedance.adsdk.formula.parser.scan.token.DoubleQuoteParser;
import com.bytedance.adsdk.formula.parser.scan.token.IdentifierParser;
import com.bytedance.adsdk.script.engine.parser.rule.NumberParser;
import com.bytedance.adsdk.formula.parser.scan.token.OperatorParser;
import com.bytedance.adsdk.formula.parser.scan.token.SeparatorParser;
import com.bytedance.adsdk.script.engine.parser.rule.SingleQuoteParser;
import com.bytedance.adsdk.formula.parser.scan.token.SpaceParser;
import com.bytedance.adsdk.formula.parser.scan.token.TokenParser;
import com.bytedance.adsdk.script.engine.parser.rule.TwoCharOperatorParser;
import com.bytedance.adsdk.formula.parser.tree.ExpressionBuilder;
import com.strings.encoded.table.StringTable;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

public class FormulaParser {
    /**
     * Shared by every instance; it is built once in the static block and only read afterwards.
     */
    private static final TokenScanner rootParser;
    private AnimationConfig expression;
    /**
     * Holds the nodes produced while tokenizing. It is set to null once the expression is built,
     * so it is used only during construction.
     */
    private Deque<AnimationConfig> pendingNodes = new LinkedList<>();
    private final TokenScanner scanner;
    private String formula;

    static {
        TokenParser[] parsers = new TokenParser[]{
                new SpaceParser(),
                new IdentifierParser(),
                new DoubleQuoteParser(),
                new SingleQuoteParser(),
                new BracketParser(),
                new OperatorParser(),
                new NumberParser(),
                new SeparatorParser(),
                new TwoCharOperatorParser(),
        };
        // End of the chain: consumes nothing.
        TokenScanner s = new TokenScanner() {
            @Override
            public int scan(String formula, int index, Deque<AnimationConfig> nodes) {
                return index;
            }
        };
        // Wrap from the last parser to the first, so the first parser is tried first.
        for (int i = parsers.length - 1; i >= 0; i--) {
            final TokenParser parser = parsers[i];
            final TokenScanner next = s;
            s = new TokenScanner() {
                @Override
                public int scan(String formula, int index, Deque<AnimationConfig> nodes) {
                    // A parser that returns the same index has not matched, so the next parser in
                    // the chain is tried at that position.
                    int end = parser.parse(formula, index, nodes);
                    return end != index ? end : next.scan(formula, index, nodes);
                }
            };
        }
        rootParser = s;
    }

    /**
     * Parsing happens here, eagerly. Any exception, including the no-progress error, is wrapped in
     * a FormulaException that carries the formula text.
     */
    private FormulaParser(String formula, TokenScanner scanner) {
        this.scanner = scanner;
        this.formula = formula;
        try {
            parseFormula();
        } catch (Exception e) {
            throw new FormulaException(formula, e);
        }
    }

    public static FormulaParser parse(String formula) {
        return new FormulaParser(formula, rootParser);
    }

    private void parseFormula() {
        int i;
        int length = this.formula.length();
        int i2 = 0;
        while (i2 < length) {
            i = this.scanner.scan(this.formula, i2, this.pendingNodes);
            // No parser advanced the position, so the text cannot be tokenized. The message
            // includes the prefix already consumed.
            if (i == i2) {
                throw new IllegalArgumentException(new StringBuilder(StringTable.decode(new byte[]{}, 90)).append(this.formula.substring(0, i2)).toString());
            }
            i2 = i;
        }
        ArrayList<AnimationConfig> arrayList = new ArrayList<>();
        while (true) {
            AnimationConfig pollFirst = this.pendingNodes.pollFirst();
            if (pollFirst == null) {
                break;
            }
            // Inserting each polled node at index 0 reverses the deque's order in the list.
            arrayList.add(0, pollFirst);
        }
        // i2 is the position where tokenizing stopped, which is at least the formula length.
        this.expression = ExpressionBuilder.build(arrayList, this.formula, i2);
        this.pendingNodes = null;
    }

    /**
     * Wraps a single JSON object in a map under a decoded key, so formulas reach it by that name.
     */
    public <T> T evaluate(JSONObject jSONObject) {
        HashMap<String, JSONObject> hashMap = new HashMap<>();
        hashMap.put(StringTable.decode(new byte[]{}, 88), jSONObject);
        return evaluate(hashMap);
    }

    public <T> T evaluate(Map<String, JSONObject> map) {
        // The unchecked cast means a caller that expects the wrong type gets a ClassCastException
        // where the result is assigned, not here.
        return (T) this.expression.evaluate(map);
    }
}
