// Stand-in for the bundled ad SDK's landing-page part of an ad (AdModel.getLandingPageInfo()), which this repository lacks: a plain holder of the landing url, its type and the deep link.
package com.bytedance.sdk.openadsdk.core.settings;

public class LandingPageInfo {
    private String landingUrl;
    private int landingType;
    private String deepLinkUrl;
    public String getLandingUrl() { return landingUrl; }
    public int getLandingType() { return landingType; }
    public String getDeepLinkUrl() { return deepLinkUrl; }
    public void setLandingUrl(String landingUrl) { this.landingUrl = landingUrl; }
    public void setLandingType(int landingType) { this.landingType = landingType; }
    public void setDeepLinkUrl(String deepLinkUrl) { this.deepLinkUrl = deepLinkUrl; }
}
