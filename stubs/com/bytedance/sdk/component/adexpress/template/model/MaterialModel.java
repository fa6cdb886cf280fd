// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.model.MaterialModel, which this repository lacks: a material to cache with its folder and type.
package com.bytedance.sdk.component.adexpress.template.model;

public class MaterialModel extends MaterialInfo {
    public String dir;
    public String type;
}
