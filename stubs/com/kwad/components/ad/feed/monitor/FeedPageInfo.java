// Stand-in for the SDK class com.kwad.components.ad.feed.monitor.FeedPageInfo, which this repository lacks: only the members its callers use.
package com.kwad.components.ad.feed.monitor;

/**
 * Public fields with no logic, each starting at zero or null; MaterialInfo.parseJson in this stub
 * sets nothing.
 */
public class FeedPageInfo {
    public java.lang.String abParams;
    public int adNum;
    public int callbackType;
    public long convertDuration;
    public int expectedRenderType;
    public java.lang.String extMsg;
    public long loadDataDuration;
    public int loadStatus;
    public long loadType;
    public java.util.List materialInfoList;
    public int materialType;
    public java.lang.String materialUrl;
    public long renderDuration;
    public int renderType;
    public long resourceLoadDuration;
    public int status;
    public int type;
    public FeedPageInfo() {
    }
    public static class MaterialInfo {
        public long creativeId;
        public int materialType;
        public java.lang.String materialUrl;
        public MaterialInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
}
