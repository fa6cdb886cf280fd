// Stand-in for the bundled ad SDK's extra page part of an ad (AdModel.getExtraInfo()), which this repository lacks: the page url reported when the ad has no creative id.
package com.bytedance.sdk.openadsdk.core.settings;

public class PageExtraInfo {
    private String pageUrl;
    public String getPageUrl() { return pageUrl; }
    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }
    public void putInto(org.json.JSONObject json) { }
}
