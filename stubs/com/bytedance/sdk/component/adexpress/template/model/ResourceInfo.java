// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.template.model.ResourceInfo, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.component.adexpress.template.model;

public class ResourceInfo {
    public static com.bytedance.sdk.component.adexpress.template.model.ResourceInfo create() { return null; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setName(String p0) { return null; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setUrl(String p0) { return null; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setVersion(String p0) { return null; }
    public com.bytedance.sdk.component.adexpress.template.model.ResourceInfo setMd5(String p0) { return null; }
}
