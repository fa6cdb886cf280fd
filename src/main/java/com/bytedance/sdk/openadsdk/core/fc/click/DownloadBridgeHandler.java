/*
 * Bridges an ad's app-download lifecycle to a handler map and to status reporting. One
 * DownloadListener records each stage as a numeric status. In a multi-process setup it schedules a
 * report with the progress values; otherwise it calls the status tracker directly. onAdChanged
 * reports the click and creates the handler map, which onUpdateView fills and announces through
 * the event callback; onRelease and onReset undo or redo that registration. sendLoadRequest merges
 * handlers, cached parameters and fixed entries into one map for SettingsManager.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import com.bytedance.sdk.component.store.cache.ParamCache;
import com.bytedance.sdk.openadsdk.api.RequestBuilder;
import com.bytedance.sdk.openadsdk.api.util.AdSdkFlagUtils;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.feedback.tracking.AdStatsReporter;
import com.bytedance.sdk.openadsdk.core.download.listener.DownloadListener;
import com.bytedance.sdk.openadsdk.core.download.report.ReportInterceptor;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.reporting.ReportTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;
import com.bytedance.sdk.openadsdk.core.web.bridge.intercept.LinkInterceptor;
import com.bytedance.sdk.openadsdk.core.settings3.SettingsManager;
import com.strings.codec.primary.StringDecoder;
import lib.common.request.util.RequestUtils;
import lib.common.strings.codec.alt.AltStringDecoder;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class DownloadBridgeHandler extends BaseAdController {

    /**
     * Null until onAdChanged creates it, so every method that puts into it needs onAdChanged to
     * have run first; onAdChanged also replaces it, dropping earlier entries.
     */
    private Map<String, Object> jsHandlers;
    /**
     * The same listener instance is handed out by registerHandlers, onUpdateView and
     * sendLoadRequest, so every registration updates the same status field.
     */
    private final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart() {
            // Status codes set by this listener: 1 idle, 2 started, 3 active, 4 paused, 5 failed,
            // 6 finished, 7 installed.
            status.set(2);
            // A start carries no progress, so the multi-process report passes zeros and nulls; in
            // one process the tracker is called directly when present.
            if (MultiProcessHelper.isMultiProcess()) {
                scheduleReport(StringDecoder.decode(new byte[]{}, 82), 0, 0, null, null);
            } else {
                if (statusTracker != null) {
                    statusTracker.onDownloadStart();
                }
            }
        }

        @Override
        public void onDownloadActive(long total, long current, String path) {
            status.set(3);
            // Active and paused clear pendingFlag; only onInstalled sets it.
            pendingFlag.set(false);
            if (MultiProcessHelper.isMultiProcess()) {
                scheduleReport(StringDecoder.decode(new byte[]{}, 156), total, current, path, adMaterial.getMaterialInfo());
            } else {
                if (statusTracker != null) {
                    statusTracker.onDownloadActive(total, current, path, adMaterial.getMaterialInfo());
                }
                // Once progress arrives, if the tracker has not reported yet, the entry held under
                // the ad's unique key is reported and removed; a null adInfo skips this.
                if (statusTracker != null && !statusTracker.isReported() && adInfo != null) {
                    ReportTracker.reportAndRemove(adInfo.getUniqueKey());
                }
            }
        }

        @Override
        public void onDownloadFailed(long total, long current, String path) {
            status.set(5);
            if (MultiProcessHelper.isMultiProcess()) {
                scheduleReport(StringDecoder.decode(new byte[]{}, 88), total, current, path, adMaterial.getMaterialInfo());
            } else {
                if (statusTracker != null) {
                    statusTracker.onDownloadFailed(total, current, path, adMaterial.getMaterialInfo());
                }
            }
        }

        @Override
        public void onDownloadFinished(long total, long current, String path) {
            status.set(6);
            if (MultiProcessHelper.isMultiProcess()) {
                scheduleReport(StringDecoder.decode(new byte[]{}, 107), total, current, path, adMaterial.getMaterialInfo());
            } else {
                if (statusTracker != null) {
                    // The tracker's finish callback takes only the total size; current reaches
                    // only the multi-process report.
                    statusTracker.onDownloadFinished(total, path, adMaterial.getMaterialInfo());
                }
            }
        }

        @Override
        public void onDownloadPaused(long total, long current, String path) {
            status.set(4);
            pendingFlag.set(false);
            if (MultiProcessHelper.isMultiProcess()) {
                scheduleReport(StringDecoder.decode(new byte[]{}, 148), total, current, path, adMaterial.getMaterialInfo());
            } else {
                if (statusTracker != null) {
                    statusTracker.onDownloadPaused(total, current, path, adMaterial.getMaterialInfo());
                }
            }
        }

        @Override
        public void onIdle() {
            // Idle sets status 1 and, in one process, reuses the tracker's start callback.
            status.set(1);
            if (MultiProcessHelper.isMultiProcess()) {
                scheduleReport(AltStringDecoder.decode(new byte[]{}, 74), 0, 0, null, null);
            } else {
                if (statusTracker != null) {
                    statusTracker.onDownloadStart();
                }
            }
        }

        @Override
        public void onInstalled(long total, long current, String path) {
            status.set(7);
            pendingFlag.set(true);
            // A null or empty install path becomes an empty string, so neither report receives
            // null.
            if (TextUtils.isEmpty(path)) {
                path = "";
            }
            if (MultiProcessHelper.isMultiProcess()) {
                scheduleReport(AltStringDecoder.decode(new byte[]{}, 177), total, current, path, adMaterial.getMaterialInfo());
            } else {
                if (statusTracker != null) {
                    statusTracker.onInstalled(path, adMaterial.getMaterialInfo());
                }
            }
        }
    };

    public DownloadBridgeHandler(Context context, AdModel ad, String tag, boolean isVideo) {
        super(context, ad, tag, isVideo);
    }

    /**
     * Messages are ignored; all work goes through the listener and the lifecycle methods.
     */
    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * Adds the app description only when the ad has download info, then the listener, tag, a link
     * interceptor, the status sender and this instance's hash code; called from onUpdateView.
     */
    private void registerHandlers() {
        AppDownloadInfo info = adInfo.getAppDownloadInfo();
        if (info != null) {
            jsHandlers.put(AltStringDecoder.decode(new byte[]{}, 50), info.getDescription());
        }
        jsHandlers.put(StringDecoder.decode(new byte[]{}, 91), downloadListener);
        jsHandlers.put(StringDecoder.decode(new byte[]{}, 124), adTag);
        jsHandlers.put(StringDecoder.decode(new byte[]{}, 32), new LinkInterceptor() {
            @Override
            public boolean intercept(Map<String, Object> map) {
                // The map passed in is not read; the decision rests only on the context, ad and
                // tag.
                return interceptLink(getContext(), adInfo, adTag);
            }
        });
        jsHandlers.put(AltStringDecoder.decode(new byte[]{}, 229), getStatusSender());
        jsHandlers.put(StringDecoder.decode(new byte[]{}, 179), hashCode());
    }

    @Override
    public Map<String, Object> getJsHandlers() {
        return jsHandlers;
    }

    @Override
    public void onAdChanged(boolean isVideo) {
        // Reports the click and video state before replacing the handler map.
        AdStatsReporter.reportAdClick(adTag, adInfo, null, getCallbackId());
        AdStatsReporter.reportVideoState(adInfo, getCallbackId(), isVideo);
        jsHandlers = new HashMap<>();
    }

    @Override
    public synchronized void onRelease() {
        // Nothing is released when no ad material is attached.
        if (adMaterial == null) {
            return;
        }
        // The splash event is reported only with an event callback, a version code of at least
        // 6400 and the feature unsupported.
        if (eventCallback != null && SdkVersion.VERSION_CODE >= 6400 && !SdkVersion.isFeatureSupported()) {
            AdStatsReporter.reportSplashEvent((ReportInterceptor) null, getCallbackId());
        }
        // The type-4 request goes out only while destroyed is still true from onUpdateView;
        // clearing it first means a second release sends nothing.
        if (destroyed != null && destroyed.get()) {
            destroyed.set(false);
            if (eventCallback != null) {
                ParamMap map = new ParamMap().put(AltStringDecoder.decode(new byte[]{}, 209),
                        getCallbackId());
                eventCallback.apply(RequestBuilder.builder()
                        .setType(4)
                        .setResultClass(Void.class)
                        .putParam(0, map)
                        .build());
            }
        }
        // handleClick runs on every release that has material, whether or not the request was
        // sent.
        handleClick();
    }

    @Override
    public boolean isDownloadActive() {
        // True only when an event callback exists and the value it returns for this callback id is
        // 2.
        return eventCallback != null
                && AdStatsReporter.queryIntValue(eventCallback, getCallbackId()) == 2;
    }

    @Override
    public boolean isDownloadable() {
        return false;
    }

    @Override
    public boolean isSilentMode() {
        return false;
    }

    @Override
    public synchronized void onUpdateView() {
        // Handlers are registered before the type-5 request, and destroyed then marks that
        // onRelease or onReset has a registration to undo.
        registerHandlers();
        destroyed.set(true);
        if (eventCallback != null) {
            // The request carries the callback id and the download listener wrapped by
            // AdSdkFlagUtils.
            ParamMap map = new ParamMap().put(StringDecoder.decode(new byte[]{}, 64),
                    getCallbackId()).put(StringDecoder.decode(new byte[]{}, 135),
                    AdSdkFlagUtils.wrapListener(downloadListener));
            eventCallback.apply(RequestBuilder.builder()
                    .setType(5)
                    .setResultClass(Void.class)
                    .putParam(0, map)
                    .build());
        }
    }

    @Override
    public boolean dispatchAction(JSONObject object, boolean valid) {
        return false;
    }

    @Override
    public boolean openAdLink() {
        return false;
    }

    @Override
    public void onReset() {
        if (adMaterial == null) {
            return;
        }
        // Clears destroyed and sends a type-8 request with a true flag and the callback id, then
        // onUpdateView registers again and sets destroyed back to true.
        destroyed.set(false);
        if (eventCallback != null) {
            eventCallback.apply(
                    RequestUtils.createRequest(8, Void.class)
                            .putParam(0, new ParamMap()
                                    .put(StringDecoder.decode(new byte[]{}, 30), Boolean.TRUE)
                                    .put(AltStringDecoder.decode(new byte[]{}, 110), getCallbackId())
                            )
                            .build()
            );
        }
        onUpdateView();
    }

    @Override
    public void sendLoadRequest(AdModel ad, boolean addCommonParams) {
        // Without a context nothing is sent; otherwise the ad is converted to JSON and passed on.
        if (getContext() == null) {
            return;
        }
        JSONObject json = AdUtils.getJson(ad);
        sendLoadRequest(json, addCommonParams);
    }

    @Override
    public void setAppAd(boolean appAd) {
        // Writes straight into jsHandlers, so onAdChanged must already have created the map.
        jsHandlers.put(AltStringDecoder.decode(new byte[]{}, 166), appAd);
    }

    @Override
    public void setFlagEnabled(boolean flag) {
        // Same precondition as setAppAd: the map must exist.
        jsHandlers.put(StringDecoder.decode(new byte[]{}, 117), flag);
    }

    @Override
    public void setIntFlag(int flag) {
        // Same precondition as setAppAd: the map must exist.
        jsHandlers.put(AltStringDecoder.decode(new byte[]{}, 11), flag);
    }

    @Override
    public void sendLoadRequest(JSONObject json, boolean addCommonParams) {
        AdUtils.registerJsHandlers();
        // Later puts win on equal keys: base entries, then all jsHandlers, then listener, tag, ad
        // type, interceptor and status sender, then cached parameters, then the final flag and
        // callback entries.
        HashMap<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(new byte[]{}, 254), adInfo);
        params.put(AltStringDecoder.decode(new byte[]{}, 154), getContext());
        params.put(AltStringDecoder.decode(new byte[]{}, 80), isDownloadActive());
        AppDownloadInfo info = adInfo.getAppDownloadInfo();
        if (info != null) {
            params.put(StringDecoder.decode(new byte[]{}, 198), info.getDescription());
        }
        if (jsHandlers != null) {
            params.putAll(jsHandlers);
        }
        params.put(AltStringDecoder.decode(new byte[]{}, 2), downloadListener);
        params.put(StringDecoder.decode(new byte[]{}, 32), adTag);
        // The ad type is derived from the tag by AdUtils.parseAdType.
        params.put(StringDecoder.decode(new byte[]{}, 18), AdUtils.parseAdType(adTag));
        params.put(AltStringDecoder.decode(new byte[]{}, 208), new LinkInterceptor() {
            @Override
            public boolean intercept(Map<String, Object> map) {
                return interceptLink(getContext(), adInfo, adTag);
            }
        });
        params.put(StringDecoder.decode(new byte[]{}, 242), getStatusSender());
        // Cached parameters are looked up by a key built from the ad's hash code and suffix, and
        // can replace any entry put above.
        params.putAll(ParamCache.getInstance().get(adInfo.hashCode() + adInfo.getSuffix()));
        // Put after the cache, so no cached value can replace these last entries.
        params.put(StringDecoder.decode(new byte[]{}, 108), Boolean.TRUE);
        params.put(AltStringDecoder.decode(new byte[]{}, 155), getCallbackId());
        params.put(StringDecoder.decode(new byte[]{}, 246), addCommonParams);
        Map<String, Object> config = new HashMap<>();
        params.put(AltStringDecoder.decode(new byte[]{}, 243), getCallbackId());

        HashMap<String, Object> block = new HashMap<>();
        // The ad, a config map, the parameters, the tag and a block map are passed on to
        // SettingsManager.sendRequest.
        SettingsManager.sendRequest(adInfo, config, StringDecoder.decode(new byte[]{}, 198), params, adTag, block);
    }

    @Override
    public void setAdPaused(boolean adPaused) {
        // Stores the paused state and mirrors it into jsHandlers, which therefore must already
        // exist.
        this.adPaused = adPaused;
        jsHandlers.put(AltStringDecoder.decode(new byte[]{}, 251), adPaused);
    }
}
