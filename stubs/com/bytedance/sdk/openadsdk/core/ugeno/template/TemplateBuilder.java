// Stand-in for the ad SDK class com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder, which the first commit does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core.ugeno.template;

public class TemplateBuilder {
    public Object setCode(String a0) { return null; }
    public Object setLabel(String a0) { return null; }
    public void setTemplateLabel(String p0) { }
    public void setTemplateName(String p0) { }
}
