// Stand-in for the SDK class com.kwad.sdk.core.response.model.AdStatusInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class AdStatusInfo {
    public long downloadFinishTime;
    public long downloadSize;
    public int downloadStatus;
    public int downloadType;
    public long loadDataTime;
    public boolean loadFromCache;
    public AdStatusInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
