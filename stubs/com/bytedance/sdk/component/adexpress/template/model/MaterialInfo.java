// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.model.MaterialInfo (one material to cache), which this repository lacks: only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class MaterialInfo {
    public String name;
    public String url;
    public String version;
    public String md5;
    public String path;
    public String host;
}
