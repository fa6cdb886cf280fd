// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaMessage, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaMessage {
    public String message;
    public TachikomaMessage() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
