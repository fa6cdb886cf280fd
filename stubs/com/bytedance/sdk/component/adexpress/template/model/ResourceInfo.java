// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.model.ResourceInfo, which this repository lacks: a template resource description filled in a chain
// (a material to cache, so the web resource cache and the material loader take it as one).
package com.bytedance.sdk.component.adexpress.template.model;

public class ResourceInfo extends MaterialModel {
    private String playType;
    public static com.bytedance.sdk.component.adexpress.template.model.ResourceInfo create() { return new ResourceInfo(); }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setName(String p0) { name = p0; return this; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setUrl(String p0) { url = p0; return this; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setVersion(String p0) { version = p0; return this; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setMd5(String p0) { md5 = p0; return this; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setType(String p0) { type = p0; return this; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setPlayType(String p0) { playType = p0; return this; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getVersion() { return version; }
    public String getMd5() { return md5; }
    public String getType() { return type; }
    public String getPlayType() { return playType; }
}
