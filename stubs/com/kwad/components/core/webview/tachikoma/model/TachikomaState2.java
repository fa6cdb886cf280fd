// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaState2, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaState2 {
    public boolean Ready;
    public TachikomaState2() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
