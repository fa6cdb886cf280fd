/*
 * Resolves a path expression against JSON data. evaluate takes one entry of the params map by a
 * decoded key, evaluatePath splits the stored path on a decoded separator, and resolvePath walks
 * the segments recursively, going one nested JSONObject deeper per segment. A segment may carry an
 * integer index between two decoded delimiters to pick an element of a JSONArray field. Missing
 * keys, bad indexes or non-object intermediates yield null, and JSONObject.NULL is turned into
 * Java null at the end.
 */
package com.bytedance.adsdk.script.engine.ast.node;

import android.text.TextUtils;

import app.util3.AppUtils;
import textkit.core.codec.text.decode.StringDecoder;

import com.bytedance.adsdk.script.engine.ast.AnimationConfig;
import com.bytedance.adsdk.script.engine.type.BasicNodeType;
import com.bytedance.adsdk.script.engine.type.NodeType;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.support.text.codec.TextDecoder;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表示一个JsonPath的节点，可以是属性，Array，或者是表达式的开头节点
 **/
public class JsonPathNode implements AnimationConfig {
    private final String path;

    public JsonPathNode(String path) {
        this.path = path;
    }

    @Override
    public String toExpression() {
        return path;
    }

    @Override
    public NodeType getType() {
        return BasicNodeType.VARIABLE;
    }
    public Object evaluatePath(String jsonPath, JSONObject jsonData) {
        // A null or empty path returns null without touching the data.
        if (TextUtils.isEmpty(jsonPath)) {
            return null;
        }

        // String.split treats the decoded separator as a regular expression and drops trailing
        // empty segments.
        String[] pathSegments = jsonPath.split(TextDecoder.decode(new byte[]{-114, -96}, 57));

        return resolvePath(pathSegments, 0, jsonData);
    }

    private Object resolvePath(String[] pathSegments, int currentIndex, JSONObject currentObj) {
        // Guards the recursion: running past the last segment or reaching a null object ends the
        // walk with null.
        if (pathSegments == null || pathSegments.length <= 0 || currentIndex >= pathSegments.length ||
                currentObj == null) {
            return null;
        }
        String segment = pathSegments[currentIndex];
        Object current = null;

        // 处理带数组索引的字段
        int arrayStart = segment.indexOf(TextDecoder.decode(new byte[]{91}, 16));
        int arrayEnd = segment.indexOf(StringDecoder.decode(new byte[]{}, 153));
        // The index form applies only when both delimiters are present with the opening one first.
        // The text before the opening delimiter is the field name. For example, name items with
        // index text 2 gives element 2 of that array, or null when the field is not a JSONArray or
        // the index is out of range.
        if (arrayStart >= 0 && arrayEnd >= 0 && arrayStart <= arrayEnd) {
            String key = segment.substring(0, arrayStart);
            int index;
            try {
                String indexStr = segment.substring(arrayStart + 1, arrayEnd);
                // Non-numeric index text is logged and ends resolution with null. A negative
                // number parses fine, and opt then returns null.
                index = Integer.parseInt(indexStr);
            } catch (NumberFormatException e) {
                LogUtils2.logError(e);
                return null;
            }
            Object arrayObj = currentObj.opt(key);
            if (arrayObj instanceof JSONArray) {
                current = ((JSONArray) arrayObj).opt(index);
            }
        } else {
            current = currentObj.opt(segment);
        }

        // The last segment returns whatever was found, which may be a primitive, a JSONArray, a
        // JSONObject or JSONObject.NULL.
        if (currentIndex == pathSegments.length - 1) {
            return current;
        }

        // A string in the middle of the path is parsed as JSON so serialized objects can be
        // traversed. If parsing fails, the raw string is returned at once, even though segments
        // remain.
        if (current instanceof String) {
            try {
                current = new JSONObject((String) current);
            } catch (JSONException e) {
                LogUtils2.logError(e);
                return current;
            }
        }

        // Only objects are descended into; an intermediate array, number or boolean ends the walk
        // with null.
        if (current instanceof JSONObject) {
            return resolvePath(pathSegments, currentIndex + 1, (JSONObject) current);
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 30)).append(path);
        String append = AppUtils.buildDecodedText(new byte[]{}, 3, builder);
        return append;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> params) {
        // A null or empty params map returns null. A map lacking the data entry also ends in null
        // through the guard in resolvePath.
        if (params != null && params.size() > 0) {
            Object value = evaluatePath(this.path, params.get(StringDecoder.decode(new byte[]{}, 106)));
            // JSONObject.NULL is mapped to Java null so callers see an absent value and a JSON
            // null the same way.
            if (value == JSONObject.NULL) {
                return null;
            }
            return value;
        }
        return null;
    }
}
