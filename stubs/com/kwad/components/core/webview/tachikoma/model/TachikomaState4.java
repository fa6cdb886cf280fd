// Stand-in for the SDK class com.kwad.components.core.webview.tachikoma.model.TachikomaState4, which this repository lacks: only the members its callers use.
package com.kwad.components.core.webview.tachikoma.model;

public class TachikomaState4 {
    public boolean primaryFlag;
    public boolean secondaryFlag;
    public int showTime;
    public long timeValue;
    public TachikomaState4() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
