// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.AdRequester, which this repository lacks: a plain class with only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

public class AdRequester {
    public interface LoadListener {
        void onError(int code, String message, com.bytedance.sdk.openadsdk.core.settings.ReportData data);
        void onSuccess(com.bytedance.sdk.openadsdk.core.settings.AdResponse response, com.bytedance.sdk.openadsdk.core.settings.ReportData data);
    }
    public void loadAd(com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p0, Object p1, int p2, com.bytedance.sdk.openadsdk.core.component.loader.NativeLoadCallback p3) { }
    public void loadAd(com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p0, Object p1, int p2, com.bytedance.sdk.openadsdk.core.component.loader.ExpressLoadCallback p3) { }
    public void loadAd(com.bytedance.sdk.openadsdk.api.ad.request.AdRequest p0, Object p1, int p2, com.bytedance.sdk.openadsdk.core.component.loader.DrawLoadCallback p3) { }
}
