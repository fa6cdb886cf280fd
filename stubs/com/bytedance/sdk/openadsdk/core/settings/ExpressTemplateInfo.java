// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.settings.ExpressTemplateInfo, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core.settings;

/**
 * Every setter ignores its argument and every getter returns null, so nothing set on an instance
 * can be read back from it.
 */
public class ExpressTemplateInfo {
    public String getSize() { return null; }
    public String getTemplateHtml() { return null; }
    public String getTemplateData() { return null; }
    public void setName(String p0) { }
    public void setUrl(String p0) { }
    public void setVersion(String p0) { }
    public void setMd5(String p0) { }
    public void setData(String p0) { }
    public void setExtra(String p0) { }
    public void setType(String p0) { }
    public void setStyle(String p0) { }
    public void setUgenTemplate(String p0) { }
    public void setLayout(String p0) { }
    public void setTag(String p0) { }
    public void setCustomTemplate(String p0) { }
    public CharSequence getUgenTemplate() { return null; }
    public CharSequence getCustomTemplate() { return null; }
    public String getName() { return null; }
    public String getUrl() { return null; }
    public String getVersion() { return null; }
    public String getMd5() { return null; }
    public Object getData() { return null; }
    public String getType() { return null; }
    public Object getExtra() { return null; }
    public Object getStyle() { return null; }
    public Object getLayout() { return null; }
    public Object getTag() { return null; }
    public String getTemplateId() { return null; }
    public String getTemplatePath() { return null; }
}
