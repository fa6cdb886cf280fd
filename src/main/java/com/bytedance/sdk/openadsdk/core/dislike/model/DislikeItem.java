/*
 * A DislikeNode with a value, a label, a checked flag and an optional list of child nodes, forming
 * a tree that fromJson builds recursively and toJson writes back recursively. An item is valid
 * only when both value and label are non-empty. fromJson drops invalid children, and toJson
 * returns null for an invalid item. The children list is created lazily by the first addChild.
 */
package com.bytedance.sdk.openadsdk.core.dislike.model;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode;
import com.textguard.codec.runtime.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import text.protect.codec.decode.runtime.StringCodec;

public class DislikeItem extends DislikeNode {
    private boolean checked;
    /**
     * Stays null until addChild receives a non-null node, so getChildren can return null.
     */
    private List<DislikeNode> children;
    private String label;
    private String value;

    /**
     * Stores value and label as given; the item starts unchecked and with no children.
     */
    public DislikeItem(String value, String label) {
        super(null);
        this.value = value;
        this.label = label;
    }

    @Override // com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode
    public boolean hasChildren() {
        List<DislikeNode> list = this.children;
        // A null list and an empty list are treated the same.
        return (list == null || list.isEmpty()) ? false : true;
    }

    @Override // com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode
    public void addChild(DislikeNode dislikeNode) {
        // Null nodes are ignored, so the list never holds null.
        if (dislikeNode == null) {
            return;
        }
        if (this.children == null) {
            this.children = new ArrayList();
        }
        this.children.add(dislikeNode);
    }

    @Override // com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode
    public boolean isValid() {
        if (TextUtils.isEmpty(this.value) || TextUtils.isEmpty(this.label)) {
            return false;
        }
        return true;
    }

    /**
     * Used by fromJson, which then fills the fields through the setters.
     */
    public DislikeItem() {
        super(null);
    }

    /**
     * Returns null for an invalid item or when any put throws. Children are serialised by
     * recursing into their own toJson.
     */
    public JSONObject toJson() {
        if (isValid()) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringCodec.decode(new byte[]{}, 177), getValue());
                json.put(StringDecoder.decode(new byte[]{}, 41), getLabel());
                json.put(StringCodec.decode(new byte[]{}, 160), isChecked());
                if (hasChildren()) {
                    JSONArray array = new JSONArray();
                    for (DislikeNode dislikeNode : getChildren()) {
                        if (dislikeNode instanceof DislikeItem) {
                            array.put(((DislikeItem) dislikeNode).toJson());
                        }
                    }
                    // If none of the children is a DislikeItem, no children field is written, so
                    // the result looks the same as a leaf.
                    if (array.length() > 0) {
                        json.put(StringCodec.decode(new byte[]{}, 20), array);
                    }
                }
                return json;
            } catch (Throwable ignored) {
            }
        }
        return null;
    }

    /**
     * Returns null for null input or on any exception; otherwise it returns an item even when
     * value or label is missing. optString yields an empty string in that case, so callers must
     * check isValid, as DislikeGroup does.
     */
    public static DislikeItem fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            DislikeItem dislikeItem = new DislikeItem();
            dislikeItem.setValue(json.optString(StringCodec.decode(new byte[]{118, 57, 115, 61, 10}, 115)));
            dislikeItem.setLabel(json.optString(StringCodec.decode(new byte[]{}, 80)));
            // A missing checked field reads as false.
            dislikeItem.setChecked(json.optBoolean(StringDecoder.decode(new byte[]{}, 56)));
            JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 217));
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Each child is parsed the same way and kept only when valid, so an invalid
                    // child is dropped together with its whole subtree.
                    DislikeItem child = fromJson(array.optJSONObject(i));
                    if (child != null && child.isValid()) {
                        dislikeItem.addChild(child);
                    }
                }
            }
            return dislikeItem;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override // com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode
    public boolean isChecked() {
        return this.checked;
    }

    @Override // com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode
    public List<DislikeNode> getChildren() {
        return this.children;
    }

    @Override // com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode
    public String getLabel() {
        return this.label;
    }

    @Override // com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode
    public String getValue() {
        return this.value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override // com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
