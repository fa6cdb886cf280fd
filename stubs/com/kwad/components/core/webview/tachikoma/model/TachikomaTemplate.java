// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaTemplate, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaTemplate {
    public java.lang.String templateId;
    public TachikomaTemplate() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
