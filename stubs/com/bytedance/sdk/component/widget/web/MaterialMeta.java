// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.widget.web.MaterialMeta, which this repository lacks: the material facts a web view of an ad is given (its type).
package com.bytedance.sdk.component.widget.web;

public class MaterialMeta {
    private int type;

    public int getType() { return type; }
    public void setType(int p0) { type = p0; }
}
