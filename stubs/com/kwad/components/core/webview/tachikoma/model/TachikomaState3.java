// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaState3, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaState3 {
    public boolean enabled;
    public int type;
    public TachikomaState3() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
