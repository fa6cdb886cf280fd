/*
 * Holds a named set of TemplateNode objects parsed from a JSON object and chooses child nodes by
 * evaluating condition expressions against template data. Nodes are indexed by name in a map. With
 * lazy loading, the raw JSON is kept and parsed only when getChild or getSelected is called.
 * matchChildren, matchNodes and matchFallbackChildren each walk one condition list of a given
 * node, look up the child by the condition key, and keep the child when checkCondition returns
 * true.
 */
package com.bytedance.sdk.component.fc.template;

import guard.runtime.text.codec.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.adsdk.formula.parser.FormulaParser;
import com.guard.strings.table.StringResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TemplateTree {
    private String name;
    private String type;
    private JSONObject json;
    private boolean lazyLoad = false;
    private final Map<String, TemplateNode> nodesByName = new HashMap<>();
    private TemplateNode selected;

    public TemplateTree(JSONObject src) {
        // The tree name is the first key returned by the object's iterator, and only that entry is
        // used. An empty object makes next() throw.
        name = src.keys().next();
        JSONObject node = src.optJSONObject(name);
        type = node.optString(StringResolver.decode(new byte[]{}, 82));
        lazyLoad = node.optBoolean(StringDecoder.decode(new byte[]{}, 188));
        if (!lazyLoad) {
            loadNodes(node);
        } else {
            json = node;
        }
    }

    /**
     * Each node replaces any earlier node with the same name in the map. selected ends up as the
     * last node whose name equals the selected-name field.
     */
    private void loadNodes(JSONObject json) {
        JSONArray nodesJson = json.optJSONArray(StringDecoder.decode(new byte[]{}, 186));
        for (int i = 0; i < nodesJson.length(); i++) {
            JSONObject nodeJson = nodesJson.optJSONObject(i);
            TemplateNode node = new TemplateNode(nodeJson);
            nodesByName.put(node.getName(), node);
            String selectedName = json.optString(StringDecoder.decode(new byte[]{}, 113));
            if (node.getName().equals(selectedName)) {
                selected = node;
            }
        }
    }

    /**
     * Unlike filterNodes, this looks up a child only after its condition passes and adds
     * getChild's result as is. The list can therefore hold null for a key that names no node.
     */
    public List<TemplateNode> matchChildren(TemplateNode node, JSONObject templateData, Map<String, Object> sourceData) {
        List<TemplateNode.NodeCondition> conditions = node.getConditions();
        List<TemplateNode> ret = new ArrayList<>();
        for (TemplateNode.NodeCondition condition : conditions) {
            if (condition == null) {
                continue;
            }
            boolean matched = checkCondition(condition.getExpression(), templateData, sourceData);
            if (!matched) {
                continue;
            }
            ret.add(getChild(condition.getKey()));
        }

        return ret;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the node's exit conditions, while matchNodes uses its enter conditions; both go through
     * filterNodes.
     */
    public List<TemplateNode> matchFallbackChildren(TemplateNode node, JSONObject templateData, Map<String, Object> templateSource) {
        return filterNodes(templateData, templateSource, node.getExitConditions());
    }

    /**
     * In lazy mode, each call parses the stored JSON into nodesByName again before the lookup.
     */
    public TemplateNode getChild(String key) {
        if (lazyLoad) {
            loadNodes(json);
        }
        return nodesByName.get(key);
    }

    public TemplateNode getSelected() {
        if (lazyLoad) {
            loadNodes(json);
        }
        return selected;
    }

    public List<TemplateNode> matchNodes(TemplateNode node, JSONObject templateData, Map<String, Object> templateSource) {
        List<TemplateNode.NodeCondition> enterConditions = node.getEnterConditions();
        return filterNodes(templateData, templateSource, enterConditions);
    }

    private List<TemplateNode> filterNodes(JSONObject templateData, Map<String, Object> templateSource, List<TemplateNode.NodeCondition> conditions) {
        List<TemplateNode> ret = new ArrayList<>();
        if (conditions.isEmpty()) {
            return ret;
        }

        for (TemplateNode.NodeCondition condition : conditions) {
            if (condition == null)
                continue;

            // Conditions whose key names no node are dropped before the expression is evaluated,
            // so the result never contains null.
            TemplateNode childNode = getChild(condition.getKey());

            if (childNode == null) {
                continue;
            }

            boolean matched = checkCondition(condition.getExpression(), templateData, templateSource);

            if (matched) {
                ret.add(childNode);
            }
        }
        return ret;
    }

    private static boolean checkCondition(String exp, JSONObject templateData, Map<String, Object> sourceData) {
        boolean ret = false;
        // Returns true without evaluation when the expression is empty or sourceData is null.
        // Otherwise, every sourceData entry with a non-empty key is copied into templateData,
        // which changes the caller's object.
        if (TextUtils.isEmpty(exp) || sourceData == null) {
            return true;
        }
        try {
            for (Map.Entry<String, Object> iteration : sourceData.entrySet()) {
                String key = iteration.getKey();
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                Object data = iteration.getValue();
                templateData.put(key, data);
            }
            // The expression must start with one marker and end with another. For a ten-character
            // expression, substring(2, 9) keeps the seven characters between them. Any other shape
            // returns false, as does any error while copying, parsing or evaluating.
            if (exp.startsWith(StringDecoder.decode(new byte[]{}, 200)) && exp.endsWith(StringDecoder.decode(new byte[]{}, 196))) {
                exp = exp.substring(2, exp.length() - 1);
            } else {
                return ret;
            }
            // The formula result is turned into text and read with parseBoolean, so only a result
            // whose text equals true, ignoring case, counts as a match.
            ret = Boolean.parseBoolean(FormulaParser.parse(exp).evaluate(templateData).toString());
        } catch (Throwable e) {
        }

        return ret;
    }


}
