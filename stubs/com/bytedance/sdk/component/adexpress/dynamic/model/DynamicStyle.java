// Stand-in for the bundled ad SDK's dynamic-render style of one template node (type, text, meta and
// its template infos), which no file of this repository holds. Plain fields, set by the node parser.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import java.util.HashMap;
import java.util.Map;

public class DynamicStyle {
    // The SDK's table of node type names to view type codes.
    public static final Map<String, Integer> typeCodes = new HashMap<>();

    private String type;
    private String text;
    private String fallback;
    private String meta;
    private String name;
    private String description;
    private String tagName;
    private float widthDelta;
    private AdTemplateInfo info;
    private AdTemplateInfo baseInfo;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getViewType() {
        Integer code = typeCodes.get(type);
        return code == null ? 0 : code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFallback() {
        return fallback;
    }

    public void setFallback(String fallback) {
        this.fallback = fallback;
    }

    public String getMeta() {
        return meta;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getTagName() {
        return tagName;
    }

    public float getWidthDelta() {
        return widthDelta;
    }

    public AdTemplateInfo getInfo() {
        return info;
    }

    public void setInfo(AdTemplateInfo info) {
        this.info = info;
    }

    public AdTemplateInfo getTemplateInfo() {
        return info;
    }

    public AdTemplateInfo getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(AdTemplateInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public AdTemplateInfo getSelectedTemplateInfo() {
        return baseInfo;
    }
}
