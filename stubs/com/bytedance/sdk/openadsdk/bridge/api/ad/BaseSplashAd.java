// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.bridge.api.ad.BaseSplashAd, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.bridge.api.ad;

public class BaseSplashAd extends com.bytedance.sdk.openadsdk.api.host.ad.AdModel {
    public void onResume() { }
    public void hideSkipButton() { }
    public void onDestroy() { }
    public com.bytedance.sdk.openadsdk.mediation.manager.bridge.splash.api.MediationSplashManager getMediationManager() { return null; }
    public java.util.Map getMediaExtra() { return null; }
    public int getInteractionType() { return 0; }
    public com.bykv.vk.openvk.api.proto.PluginValueSet getValues() { return null; }
    public android.view.View getSplashCardView() { return null; }
    public android.view.View getCustomView() { return null; }
    public void onPause(boolean p0) { }
    public void handleMsg(android.os.Message p0) { }
    public void setDownloadListener(com.bytedance.sdk.openadsdk.bridge.api.listener.AppDownloadListener p0) { }
    public void showSplashCard(android.view.ViewGroup p0, android.app.Activity p1) { }
    public void setSplashAdListener(com.bytedance.sdk.openadsdk.splash.event.SplashAdEventSender p0) { }
    public void loss(Double p0, String p1, String p2) { }
    public void setCardListener(com.bytedance.sdk.openadsdk.splash.event.SplashCardEventSender p0) { }
    public void setPrice(Double p0) { }
    public void showSplashCard(android.view.ViewGroup p0) { }
    public void setEventListener(com.bytedance.sdk.openadsdk.bridge.api.listener.EventListener2 p0) { }
    public void win(Double p0) { }
}
