// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdSession, which the first commit lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdSession extends WebPageContext {
    public void retry() { }
    private String slotId;
    private boolean visible;
    public String getSlotId() { return slotId; }
    public void setSlotId(String slotId) { this.slotId = slotId; }
    public boolean isValid() { return getContext() != null; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return visible; }
    private com.bytedance.sdk.component.widget.SSWebView.OnScrollChangedListener scrollListener;
    public void setOnScrollChangedListener(com.bytedance.sdk.component.widget.SSWebView.OnScrollChangedListener listener) { this.scrollListener = listener; }
    public void onScrollChanged(int scrollY) { }
    public void onResume() { }
    public void onPause() { }
    public void onDestroy() { }
    public void setViewVisible(boolean visible) { this.visible = visible; }
    public void sendEvent(String event, org.json.JSONObject data) { }
    public void updateAdDesc(String desc, boolean notify) { }
    public org.json.JSONObject getAdJson() { return null; }
    public org.json.JSONObject getStatusJson() { return null; }
    public android.content.Context getContext() { return null; }
    public void handleBridgeEvent() { }
    public void setViewRect(float p0, float p1, float p2, float p3, int p4) { }
    private final AdInfo adInfo = new AdInfo();
    public AdInfo getAdInfo() { return adInfo; }
    public void scheduleCallback(com.bytedance.sdk.openadsdk.core.task.PostDelayedTask p0) { }
    public void loadAds(org.json.JSONObject p0, com.bytedance.sdk.openadsdk.core.loader.AdLoadListener p1) { }
    public Object getAdModel() { return null; }
    public void onAppDetailOpened() { }
    public void onJsMessage(org.json.JSONObject p0) { }
    public void setPlaybackSpeed(float p0) { }
    public void closeAd() { }
    public void play() { }
    public void pause() { }
    public Object getSessionId() { return null; }
    public void onAdClick() { }
    public void onAdEnd() { }
    public void skipAt(int p0) { }
    public int getState() { return 0; }
    public void openDetail(Object p0, int p1) { }
    public static org.json.JSONArray toJsonArray(java.util.List p0) { return null; }
    public org.json.JSONObject dispatch(Builder p0, int p1) { return null; }

    public static class Builder {
        public String action;
        public String apiName;
        public org.json.JSONObject params;
    }

    // The page's ad state: whether the ad is ready for the bridge's delayed calls.
    public static class AdInfo {
        private boolean ready;
        public boolean isReady() { return ready; }
    }
}
