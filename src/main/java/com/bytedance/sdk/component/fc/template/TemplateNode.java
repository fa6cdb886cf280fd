/*
 * Holds one node of a template tree parsed from JSON: a name, a priority, a tag, string
 * attributes, and three lists of key/expression conditions. The constructor runs parse once.
 * TemplateTree later reads the plain conditions to pick child nodes by key, and reads the enter
 * and exit lists to filter nodes; the expressions are evaluated there, not here. Missing fields
 * fall back to the JSON library defaults: an empty string for text and zero for priority.
 */
package com.bytedance.sdk.component.fc.template;

import guard.runtime.text.codec.impl.StringDecoder;

import com.guard.strings.table.StringResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateNode {
    private String name;
    private int priority;
    private String tag;
    /**
     * Filled by parse. Values are always stored as strings, so a JSON number 3 becomes "3".
     */
    private final Map<String, String> attributes = new HashMap<>();
    private List<NodeCondition> conditions = new ArrayList<>();
    private final List<NodeCondition> enterConditions = new ArrayList<>();
    private final List<NodeCondition> exitConditions = new ArrayList<>();

    public List<NodeCondition> getEnterConditions() {
        return enterConditions;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public List<NodeCondition> getConditions() {
        return conditions;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public List<NodeCondition> getExitConditions() {
        return exitConditions;
    }

    /**
     * parse only appends to the condition lists, so calling it again on the same node adds
     * duplicate conditions rather than replacing earlier ones. A null argument leaves every field
     * untouched.
     */
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        name = json.optString(StringDecoder.decode(new byte[]{}, 28));
        priority = json.optInt(StringDecoder.decode(new byte[]{}, 149));
        tag = json.optString(StringResolver.decode(new byte[]{}, 109));

        JSONObject attrJson = json.optJSONObject(StringDecoder.decode(new byte[]{}, 129));

        if (attrJson != null) {
            Iterator<String> keys = attrJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = attrJson.optString(key);
                attributes.put(key, value);
            }
        }

        JSONArray conditionsJson = json.optJSONArray(StringDecoder.decode(new byte[]{}, 0));
        // The plain conditions come from an array or, only when that array is absent, from a
        // single object under another key. The single form yields at most one condition.
        if (conditionsJson != null) {
            for (int i = 0; i < conditionsJson.length(); i++) {
                JSONObject condition = conditionsJson.optJSONObject(i);
                // Array entries that are not JSON objects are skipped silently, so the list can be
                // shorter than the array.
                if (condition != null) {
                    conditions.add(
                            new NodeCondition(
                                    condition.optString(StringDecoder.decode(new byte[]{}, 219)),
                                    condition.optString(StringDecoder.decode(new byte[]{}, 83))
                            )
                    );
                }
            }
        } else {
            JSONObject condition = json.optJSONObject(StringResolver.decode(new byte[]{}, 155));
            if (condition != null) {
                conditions.add(
                        new NodeCondition(
                                condition.optString(StringResolver.decode(new byte[]{}, 145)),
                                condition.optString(StringResolver.decode(new byte[]{}, 64))
                        )
                );
            }
        }

        // The enter and exit lists live inside one nested object. When that object or either array
        // is missing, an empty object or array is substituted, so the matching loop just runs zero
        // times.
        JSONObject conditionsStatement = json.optJSONObject(StringResolver.decode(new byte[]{}, 28));
        if (conditionsStatement == null) {
            conditionsStatement = new JSONObject();
        }

        JSONArray enterConditionsJson = conditionsStatement.optJSONArray(StringResolver.decode(new byte[]{}, 215));

        if (enterConditionsJson == null) {
            enterConditionsJson = new JSONArray();
        }

        for (int i = 0; i < enterConditionsJson.length(); i++) {
            JSONObject condition = enterConditionsJson.optJSONObject(i);
            if (condition != null) {
                NodeCondition nodeCondition = new NodeCondition(
                        condition.optString(StringDecoder.decode(new byte[]{}, 12)),
                        condition.optString(StringDecoder.decode(new byte[]{}, 191))
                );
                enterConditions.add(nodeCondition);
            }
        }

        JSONArray exitConditionsJson = conditionsStatement.optJSONArray(StringResolver.decode(new byte[]{}, 60));
        if (exitConditionsJson == null) {
            exitConditionsJson = new JSONArray();
        }

        for (int i = 0; i < exitConditionsJson.length(); i++) {
            JSONObject condition = exitConditionsJson.optJSONObject(i);
            if (condition != null) {
                NodeCondition nodeCondition = new NodeCondition(
                        condition.optString(StringDecoder.decode(new byte[]{}, 226)),
                        condition.optString(StringDecoder.decode(new byte[]{}, 4))
                );
                exitConditions.add(nodeCondition);
            }
        }
    }

    public static class NodeCondition {
        private String key;
        private String expression;

        /**
         * Pairs the key of a child node with the expression that must hold for that child. Either
         * value may be an empty string when the JSON omits it.
         */
        public NodeCondition(String key, String expression) {
            this.key = key;
            this.expression = expression;
        }

        public String getExpression() {
            return expression;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Accepts null, in which case every field keeps its default.
     */
    public TemplateNode(JSONObject json) {
        parse(json);
    }
}
