// Stand-in for the SDK class com.kwad.components.ad.draw.model.DrawAdInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.draw.model;

public class DrawAdInfo {
    public int adNum;
    public int adStyle;
    public int errorCode;
    public boolean forcedWatch;
    public long loadTime;
    public int materialType;
    public java.lang.String materialUrl;
    public java.lang.String methodName;
    public long renderTime;
    public int renderType;
    public long showTime;
    public int status;
    public DrawAdInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
