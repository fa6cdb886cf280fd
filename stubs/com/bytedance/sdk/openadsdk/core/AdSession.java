// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdSession, which this repository lacks: a plain class with only the members its callers use.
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
    public android.content.Context getContext() { return sessionContext; }
    public void handleBridgeEvent() { }
    public void setViewRect(float p0, float p1, float p2, float p3, int p4) { }
    private final AdInfo adInfo = new AdInfo();
    public AdInfo getAdInfo() { return adInfo; }
    public void scheduleCallback(com.bytedance.sdk.openadsdk.core.task.PostDelayedTask p0) { }
    public void loadAds(org.json.JSONObject p0, com.bytedance.sdk.openadsdk.core.loader.AdLoadListener p1) { }
    public com.bytedance.sdk.openadsdk.core.settings.AdModel getAdModel() { return null; }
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
    private android.content.Context sessionContext;
    private android.webkit.WebView webView;
    private Object materialMeta;
    private String adId;
    private String extInfo;
    private int adType;
    private com.bytedance.sdk.openadsdk.core.listener.SizeProvider sizeProvider;
    private String adDesc;
    private int interactionType;
    private Object eventReporter;
    private String eventTag;
    private java.util.Map<String, Object> extraMap;
    private com.bytedance.sdk.openadsdk.core.listener.WebPauseListener pauseListener;
    private android.view.View closeButton;
    private com.bytedance.sdk.openadsdk.callback.CloseCallback closeCallback;
    private com.bytedance.sdk.openadsdk.core.listener.LoadResultListener loadResultListener;
    public AdSession() { }
    public AdSession(android.content.Context context) { this.sessionContext = context; }
    public AdSession setWebView(android.webkit.WebView webView) { this.webView = webView; return this; }
    public AdSession bindWebView(android.webkit.WebView webView) { this.webView = webView; return this; }
    public AdSession setMaterialMeta(Object materialMeta) { this.materialMeta = materialMeta; return this; }
    public AdSession setAdId(String adId) { this.adId = adId; return this; }
    public AdSession setExtInfo(String extInfo) { this.extInfo = extInfo; return this; }
    public AdSession setAdType(int adType) { this.adType = adType; return this; }
    public AdSession setSizeProvider(com.bytedance.sdk.openadsdk.core.listener.SizeProvider sizeProvider) { this.sizeProvider = sizeProvider; return this; }
    public AdSession setAdDesc(String adDesc) { this.adDesc = adDesc; return this; }
    public AdSession setInteractionType(int interactionType) { this.interactionType = interactionType; return this; }
    public AdSession setEventReporter(Object eventReporter) { this.eventReporter = eventReporter; return this; }
    public AdSession setEventTag(String eventTag) { this.eventTag = eventTag; return this; }
    public AdSession setExtraMap(java.util.Map<String, Object> extraMap) { this.extraMap = extraMap; return this; }
    public AdSession setPauseListener(com.bytedance.sdk.openadsdk.core.listener.WebPauseListener pauseListener) { this.pauseListener = pauseListener; return this; }
    public AdSession setCloseButton(android.view.View closeButton) { this.closeButton = closeButton; return this; }
    public AdSession setCloseCallback(com.bytedance.sdk.openadsdk.callback.CloseCallback closeCallback) { this.closeCallback = closeCallback; return this; }
    public void setLoadResultListener(com.bytedance.sdk.openadsdk.core.listener.LoadResultListener listener) { this.loadResultListener = listener; }

    // The page's ad state: whether the ad is ready for the bridge's delayed calls.
    public static class AdInfo {
        private boolean ready;
        public boolean isReady() { return ready; }
    }
    public static org.json.JSONObject buildSessionInfo(com.bytedance.sdk.openadsdk.core.settings.AdModel adModel, org.json.JSONObject extra) { return null; }
    public static void fillSessionInfo(org.json.JSONObject session) { }
}
