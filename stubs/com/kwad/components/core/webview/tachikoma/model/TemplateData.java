// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TemplateData, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TemplateData {
    public java.lang.String data;
    public long templateDelayTime;
    public long templateShowTime;
    public int templateType;
    public TemplateData() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
