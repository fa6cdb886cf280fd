// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.component.recycler.ItemData, which this repository lacks: one list item, its data and its view type.
package com.bytedance.sdk.openadsdk.core.ugeno.component.recycler;

import org.json.JSONObject;

public class ItemData {
    private JSONObject data;
    private int type;

    public ItemData() {
    }

    public ItemData(JSONObject data, int type) {
        this.data = data;
        this.type = type;
    }

    public JSONObject getData() { return data; }

    public void setData(JSONObject data) { this.data = data; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }
}
