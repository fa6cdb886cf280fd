// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class TemplateBuilder {
    public Object setCode(String a0) { return null; }
    public Object setLabel(String a0) { return null; }
    public void setTemplateLabel(String p0) { }
    public void setTemplateName(String p0) { }
    public Object getId() { return null; }
    public Object getPath() { return null; }
    public Object getVersion() { return null; }
    public Object getRatio() { return null; }
    public void setTemplateVersion(String p0) { }
    public void setTemplateId(String p0) { }
    public void onResult(org.json.JSONObject p0) { }
    public String getTemplateId() { return null; }
    public String getTemplateVersion() { return null; }
}
