/*
 * Holds one node of a widget tree: the widget, its JSON, its depth, and links to a parent and a
 * next node, so nodes can be chained one after another through getNext.
 */
package com.bytedance.adsdk.ugeno.anim;

import app.codec.StringDecoder;

import com.bytedance.adsdk.ugeno.layout.BaseWidget;

import org.json.JSONObject;

public class TreeNode {
    private BaseWidget info;
    private JSONObject json;
    private int depth;
    private TreeNode parent;
    private TreeNode next;

    public JSONObject getJson() {
        return json;
    }

    public TreeNode getNext() {
        return next;
    }

    public int getDepth() {
        return depth;
    }

    @Override
    public String toString() {

        // Builds a text form from the widget, the depth and the JSON, with decoded label strings
        // between them and a closing brace.
        return new StringBuilder(StringDecoder.decode(new byte[]{}, 72)).append(info).append(com.alvotec.strings.text.StringDecoder.decode(new byte[]{}, 22)).append(depth).append(StringDecoder.decode(new byte[]{}, 126))
                .append(json).append('}').toString();
    }

    public BaseWidget getInfo() {
        return info;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public void setInfo(BaseWidget info) {
        this.info = info;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public void setNext(TreeNode next) {
        this.next = next;
    }
}
