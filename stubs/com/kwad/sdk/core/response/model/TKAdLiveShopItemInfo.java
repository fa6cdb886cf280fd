// Stand-in for the SDK class com.kwad.sdk.core.response.model.TKAdLiveShopItemInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class TKAdLiveShopItemInfo {
    public java.lang.String imageUrl;
    public java.lang.String itemId;
    public java.lang.String price;
    public java.lang.String title;
    public TKAdLiveShopItemInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}
