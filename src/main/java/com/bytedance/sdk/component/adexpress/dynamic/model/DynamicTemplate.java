/*
 * Builds a DynamicTemplate from a JSONObject. fromJson reads one string field as a JSON array and
 * turns each object element into a NodeEntry. Each entry holds an int type and a JSONObject parsed
 * from a nested string field. It then copies three plain string fields onto the template.
 */
package com.bytedance.sdk.component.adexpress.dynamic.model;

import app.codec.strings.data.lookup.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DynamicTemplate {
    public String templateId;
    public String templateVersion;
    public String templateSource;
    public List<NodeEntry> nodes;

    public static DynamicTemplate fromJson(JSONObject json) {
        // A null input yields null rather than an empty template.
        if (json == null) {
            return null;
        }
        DynamicTemplate t = new DynamicTemplate();
        String structureStr = json.optString(StringDecoder.decode(new byte[]{}, 155));
        List<NodeEntry> nodeList = new ArrayList<>();
        // A missing key makes optString return "", which the JSONArray constructor rejects, so
        // nodes ends up empty but never null. A failure on a later node keeps the entries already
        // added.
        try {
            JSONArray arr = new JSONArray(structureStr);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject item = arr.optJSONObject(i);
                // Elements that are not JSON objects are skipped without ending the loop.
                if (item == null) continue;
                NodeEntry entry = new NodeEntry();
                entry.nodeType = item.optInt(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 4));
                entry.nodeData = new JSONObject(item.optString(com.resources.strings.decoder.StringDecoder.decode(new byte[]{}, 175)));
                nodeList.add(entry);
            }
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        t.nodes = nodeList;
        t.templateSource = json.optString(StringDecoder.decode(new byte[]{}, 192));
        t.templateId = json.optString(StringDecoder.decode(new byte[]{}, 31));
        t.templateVersion = json.optString(StringDecoder.decode(new byte[]{}, 105));
        return t;
    }

    public static class NodeEntry {
        public JSONObject nodeData;
        public int nodeType;
    }
}
