/*
 * Holds one template entry read from JSON: an index, a label, a code and the source object itself.
 * It also keeps a selected flag that is never read from JSON and changes only through setSelected.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.strings.decoder.StringDecoder;

import com.app.codec.text.TextDecoder;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder;

import org.json.JSONObject;

public class TemplateInfo {
    private String code;
    private int index;
    private String label;
    private JSONObject json;
    private boolean selected;

    /**
     * With a null object, code and label stay null, index stays 0 and the stored json is null.
     */
    public TemplateInfo(JSONObject json) {
        if (json != null) {
            this.json = json;
            this.index = json.optInt(TextDecoder.decode(new byte[]{}, 96));
            this.label = json.optString(TextDecoder.decode(new byte[]{}, 201));
            this.code = json.optString(StringDecoder.decode(new byte[]{}, 9));
        }

        TemplateBuilder builder = new TemplateBuilder();
        builder.setCode(getCode());
        builder.setLabel(getLabel());

    }

    public String getCode() {
        return code;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    /**
     * getJson and getJsonObject return the same stored reference, so a change made through either
     * is seen by the other.
     */
    public JSONObject getJson() {
        return this.json;
    }

    public JSONObject getJsonObject() {
        return json;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
