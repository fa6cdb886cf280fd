// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.core.AdLoader, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.core;

import android.app.Activity;
import android.content.Context;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.openadsdk.api.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.download.callback.ItemClickListener;
import com.bytedance.sdk.openadsdk.core.download.callback.ReportCallback;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import java.util.Map;
import org.json.JSONObject;

public class AdLoader {
    public Object AdEventReporter;
    public Object AdModel;
    public Object AdSdkFlagUtils;
    public Object AdSdkManager;
    public Object AdVideoInfo;
    public Object ContextUtils;
    public Object ErrorMessages;
    public Object LogUtils;
    public Object PlaybackUtils;
    public Object ReportData;
    public Object RequestBuilder;
    public Object SdkContext;
    public Object SdkVersion;
    public Object SettingsManager;
    public Object ShowUtils;
    public Object ThreadPool;
    public Object ThreadPoolHelper;
    public Object VideoLoader;
    public com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest ad;
    public Object resultCallback;
    public String slotId;
    public String url;
    public com.bytedance.sdk.openadsdk.core.download.callback.ReportCallback buildCallback(Map p0) { return null; }
    public ItemClickListener createLoadStrategy(Map p0, ParamMap p1) { return null; }
    public Object loadAd(Object p0, Object p1, int p2, Object p3) { return null; }
    public static class ActionCallback {
    }
    public static interface AdCallback {
    }
    public static class AdConfig2 {
    }
    public static class AdDetail {
        public String getData() { return null; }
    }
    public static class AdModel {
    }
    public static class AdRenderCallback {
    }
    public static class AdRenderer {
    }
    public static class AdRequest {
    }
    public static class AdRequester {
    }
    public static class AdResponse {
    }
    public static class CacheCheckListener {
        public void onChecked(boolean p0, long p1, long p2) { }
    }
    public interface Callback<T> {
        void onError(int code, String message);
        void onSuccess(T result);
    }
    public static class CloseButtonPresenter {
    }
    public static class DefaultAdInteraction {
    }
    public static class DefaultHandlerConfig {
    }
    public static class DownloadTask2 {
    }
    public static class DrawAdRender {
    }
    public static class DrawLoadCallback {
    }
    public static class DrawRenderCallback {
    }
    public static class ExpressLoadCallback {
    }
    public static class LandingAdInteraction {
    }
    public static class LinkInterceptor {
    }
    public static class LoadCallback {
    }
    public static class LoadListener {
        public void onError(int code, String message, com.bytedance.sdk.openadsdk.core.settings.ReportData reportData) { }
        public void onSuccess(com.bytedance.sdk.openadsdk.core.settings.AdResponse response, com.bytedance.sdk.openadsdk.core.settings.ReportData reportData) { }
    }
    public static class LoadStrategy {
    }
    public static abstract class NamedRunnable implements Runnable {
    }
    public static class NativeLoadCallback {
    }
    public static class ParamMap {
    }
    public static class PlayCallback {
    }
    public static class ReportCallback {
    }
    public static class ReportData {
    }
    public static class SlotConfig {
    }
    public com.bytedance.sdk.openadsdk.core.settings.AdDetail loadAdDetail(com.bytedance.sdk.openadsdk.core.settings.AdModel p0, String p1) { return null; }
    // nothing is cached in the stand-in: the check answers "not cached"
    public void checkCache(String key, String url, CacheCheckListener listener) { if (listener != null) listener.onChecked(false, 0L, 0L); }
}
