// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaState, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaState {
    public boolean flag;
    public boolean muted;
    public TachikomaState() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
