/*
 * Holds one ad's display details: a media url, a title, an icon url, an enabled flag and a type
 * number, with a separate map of extra strings beside them. Values are set one by one or taken
 * over from an AdRequest.
 */
package app.ads.nativead2;

import app.ads.config.AdRequest;

public class AdInfo {

    private String mediaUrl, title, iconUrl;
    private boolean enabled;
    private int adType;
    /**
     * The AdRequest constructor never copies the extras, so an AdInfo made that way starts with an
     * empty map.
     */
    private final java.util.HashMap<String, String> extras = new java.util.HashMap<>();

    /**
     * Returns the live map, so callers add and remove extras directly.
     */
    public java.util.HashMap<String, String> getExtras() {
        return this.extras;
    }

    public AdInfo() {
    }

    /**
     * Copies from the AdInfo held by param. When it holds none, fields keep their defaults: null
     * strings, false and 0. A null param throws NullPointerException.
     */
    public AdInfo(AdRequest param) {
        AdInfo adInfo = param.getAdInfo();
        if (adInfo != null) {
            this.mediaUrl = adInfo.getMediaUrl();
            this.title = adInfo.getTitle();
            this.iconUrl = adInfo.getIconUrl();
            this.enabled = adInfo.isEnabled();
            this.adType = adInfo.getAdType();
        }
    }

    public int getAdType() {
        return this.adType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
