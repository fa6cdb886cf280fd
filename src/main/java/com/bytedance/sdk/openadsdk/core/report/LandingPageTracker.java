/*
 * Tracks one ad landing page shown in a WebView and reports its load lifecycle as ad events. The
 * WebView callbacks update shared timing fields and a loadState of 0, 1, 2 or 3. Each report path
 * then builds a JSON extra, which reportWithDuration wraps and sends under the current pageTag,
 * but only while the tracker is enabled. A JavaScript bridge registered in the constructor writes
 * the page's reported percent into an AtomicInteger that reportLoad later reads. sendEvent reads
 * the values given to the with* setters, so they have to be set before the page completes. release
 * detaches the bridge and flushes the collected per-path statistics.
 */
package com.bytedance.sdk.openadsdk.core.report;

import app.codec.text.decoder.StringDecoder;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.JsLoadUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.web.WebViewHolder;
import com.bytedance.sdk.openadsdk.adcheck.AdCheckUtils;
import com.bytedance.sdk.openadsdk.analytics.AnimationConfig;
import com.bytedance.sdk.openadsdk.analytics.page.PageLoadListener;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.ResourceCache;
import com.bytedance.sdk.openadsdk.core.event.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.core.preload.HtmlPreloader;
import com.bytedance.sdk.openadsdk.core.preload.screenshot.WhiteScreenDetector;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.stats.event.EventBodyProvider;
import com.strings.table.lookup.StringTable;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LandingPageTracker {

    /**
     * Callback for the raw percent string the page passes to JsBridge.readPercent, delivered
     * before any clamping.
     */
    public interface ProgressListener {
        void onProgress(String js);
    }

    private final AdModel adModel;

    private JSONObject extraInfo;

    private AnimationConfig pageListener;

    // 2 = finished, 3 = error; 1 仅表示开始
    private int loadState = 0;
    // onPageStarted 标识
    private volatile boolean pageFinished = false;
    /**
     * Stays -1 until onError runs; sendEvent and the failure branch of onPageFinished copy this
     * field and the next two into their reports.
     */
    private int errorCode = -1;
    private String errorDescription;
    private String failingUrl;
    private String pageTag = StringDecoder.decode(new byte[]{}, 45);
    /**
     * Set by markActive and onPageFinished; reportLoad measures from the later of this and
     * visibleStartTime.
     */
    private long lastActiveTime = 0;
    private long lastCheckTime = 0;
    private long createTime;
    private long visibleStartTime = 0;
    /**
     * Set on the first positive progress; finishTime is set at progress 100, or in onPageFinished
     * if it is still unset, and sendEvent reports the difference.
     */
    private long startTime = 0;
    private long finishTime = 0;
    private boolean progressComplete = false;
    private long firstShowTime = 0;
    private long interactionTime = 0;
    private long renderTime = 0;
    /**
     * -1 means unset; sendEvent includes it only when it is >= 0, so a delay of 0 is still
     * reported.
     */
    private long clickDelay = -1;
    private WebViewHolder webWrapper;
    private boolean jsInjected = false;
    private WeakReference<ProgressListener> progressListener;
    /**
     * Shared with JsBridge and always clamped there to 0..100.
     */
    private AtomicInteger progressValue = new AtomicInteger(0);
    /**
     * False by default, so sendEvent and reportWithDuration send nothing until withEnabled(true)
     * is called.
     */
    private boolean enabled = false;
    // 防止 loadComplete 事件重复触发
    private AtomicBoolean reportedFinish = new AtomicBoolean(false);
    private boolean pageReady = false;
    /**
     * HtmlPreloader receives this task wrapped in a WeakRunnable; this field is the tracker's own
     * reference to it, and release drops it.
     */
    private Runnable delayedTask;
    /**
     * Makes the first block of reportLoad run on the first call only.
     */
    private boolean firstRun = true;
    /**
     * Callers fill this map through getPendingEvents; release turns its values into a single
     * report.
     */
    private final Map<String, ResourceCache.PathStats> pendingEvents = new ConcurrentHashMap<>();

    /**
     * createTime is recorded here and sent in the first reportLoad event. The bridge is registered
     * only when a wrapper is given.
     */
    public LandingPageTracker(AdModel adModel, WebViewHolder wrapper) {
        this.adModel = adModel;
        this.webWrapper = wrapper;
        if (wrapper != null) {
            wrapper.addJavascriptInterface(
                    new JsBridge(progressValue, progressListener),
                    StringTable.decode(new byte[]{}, 68)
            );
        }
        this.createTime = System.currentTimeMillis();
    }

    public Map<String, ResourceCache.PathStats> getPendingEvents() {
        return pendingEvents;
    }

    /**
     * The first call sends one event holding createTime, the current time and the ad info. On that
     * call and every later one, the method also reports the active duration, but only once the
     * page has finished (loadState 2) and either a visible start time is known or the page is not
     * marked ready.
     */
    public void reportLoad() {
        if (firstRun) {
            firstRun = false;
            JSONObject info = new JSONObject();
            try {
                info.put(StringDecoder.decode(new byte[]{}, 146), this.createTime);
                info.put(StringDecoder.decode(new byte[]{}, 63), System.currentTimeMillis());
                AdCheckUtils.appendAdInfo(info, adModel);
            } catch (JSONException e) {
                LogUtils2.logException(e);
            }
            AdEventReporter.sendEvent(adModel, StringDecoder.decode(new byte[]{}, 41),
                    StringTable.decode(new byte[]{}, 212), new JsonCallback() {
                @Override
                public void fill(JSONObject json) throws JSONException {
                    // info is captured by the callback and inserted when the reporter asks for the
                    // event body.
                    json.put(StringTable.decode(new byte[]{}, 22), info);
                }
            });
        }
        boolean f = this.loadState == 2;
        if (f && (this.visibleStartTime > 0 || !isPageReady())) {
            this.lastCheckTime = System.currentTimeMillis();
            // Example: lastActiveTime 1000, visibleStartTime 4000, now 10000 gives dur = 10000 -
            // 4000 = 6000. If both times are still 0, dur is the whole epoch time, and the cap
            // below reduces it to 600000.
            long dur = this.lastCheckTime - Math.max(this.lastActiveTime, this.visibleStartTime);
            JSONObject extra = new JSONObject();
            try {
                extra.put(StringTable.decode(new byte[]{}, 155), this.loadState);
                extra.put(StringDecoder.decode(new byte[]{}, 176), progressValue.get());
                extra.putOpt(StringDecoder.decode(new byte[]{}, 17), StringTable.decode(new byte[]{}, 244));
                extra.putOpt(StringTable.decode(new byte[]{}, 101), 0);
            } catch (JSONException ignored) {
            }
            reportWithDuration(StringTable.decode(new byte[]{}, 119), extra, Math.min(dur, 10 * 60 * 1000 /* max 10min */));
        }
    }

    public LandingPageTracker withClickDelay(long clickDelay) {
        this.clickDelay = clickDelay;
        return this;
    }

    public void runPageHook() {
        // The white-screen check needs both a finished state and a progress callback of 100,
        // because either can arrive first.
        if (this.loadState != 2 || !this.progressComplete) {
            return;
        }
        WhiteScreenDetector detector = SdkContext.get().getWhiteScreenDetector();
        if (detector != null && this.webWrapper != null) {
            detector.checkWebView(this.webWrapper.getWebView(), this.adModel);
        }
    }

    /**
     * Detaches the bridge before dropping the wrapper. An elapsed event is sent, measured from
     * firstShowTime, only if the page started but no finish was reported.
     */
    public void release() {
        if (this.webWrapper != null) {
            this.webWrapper.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, 180));
        }
        this.webWrapper = null;
        if (!reportedFinish.get() && pageFinished) {
            AdEventReporter.reportElapsedEvent(adModel, pageTag, System.currentTimeMillis() - this.firstShowTime);
        }
        // 断开任务链引用
        this.delayedTask = null;

        // An empty map sends nothing. The map is not cleared here, and its values are read when
        // the provider builds the event, not when it is submitted.
        if (!pendingEvents.isEmpty()) {
            EventReporter.getInstance().submit(new EventBodyProvider() {
                @Override
                public JsonSerializable createEvent() {
                    AdReportBuilder builder = AdReportBuilder.create()
                            .setType(StringTable.decode(new byte[]{}, 11));
                    if (adModel != null) {
                        builder.setAdId(adModel.getAdId());
                    }
                    JSONObject body = new JSONObject();
                    JSONArray array = new JSONArray();
                    // Iterating a ConcurrentHashMap does not throw if entries change meanwhile.
                    // Each entry becomes one object with its path, hit count and miss count.
                    for (ResourceCache.PathStats stats : pendingEvents.values()) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put(StringDecoder.decode(new byte[]{}, 144), stats.getPath());
                            obj.put(StringDecoder.decode(new byte[]{}, 55), stats.getHitCount());
                            obj.put(StringTable.decode(new byte[]{}, 131), stats.getMissCount());
                            array.put(obj);
                        } catch (JSONException ignored) {
                        }
                    }
                    try {
                        body.put(StringTable.decode(new byte[]{}, 219), array);
                    } catch (JSONException ignored) {
                    }
                    builder.setMessage(body.toString());
                    return builder;
                }
            }, StringTable.decode(new byte[]{}, 68));
        }
    }


    public AnimationConfig getPageListener() {
        return pageListener;
    }

    /**
     * firstShowTime is set here only if onPageStarted has not already set it.
     */
    public void markActive() {
        this.lastActiveTime = System.currentTimeMillis();
        if (this.firstShowTime == 0) {
            this.firstShowTime = System.currentTimeMillis();
        }
    }

    public boolean isPageReady() {
        return pageReady;
    }

    public void setProgressListener(ProgressListener progressListener) {
        // WeakRef
        this.progressListener = new WeakReference<>(progressListener);
    }

    public LandingPageTracker withRenderTime(long renderTime) {
        this.renderTime = renderTime;
        return this;
    }

    public LandingPageTracker withEnabled(boolean enable) {
        this.enabled = enable;
        return this;
    }

    public void setPageTag(String page) {
        // A null or empty tag is ignored, so the previous tag stays in effect.
        if (TextUtils.isEmpty(page)) {
            return;
        }
        this.pageTag = page;
    }

    public LandingPageTracker withInteractionTime(long interactionTime) {
        this.interactionTime = interactionTime;
        return this;
    }


    /**
     * Does nothing while disabled. For one specific pair of event tag and page tag, it first
     * schedules injectStats through HtmlPreloader. It then reports finishTime - startTime, capped
     * at 600000 ms, together with the latest error details. Example: startTime 2000 and finishTime
     * 5000 give 3000. A duration of zero or less is dropped by reportWithDuration.
     */
    public void sendEvent(String eventTag) {
        if (!this.enabled) {
            return;
        }

        if (StringDecoder.decode(new byte[]{}, 180).equals(eventTag)
                && StringTable.decode(new byte[]{}, 135).equals(this.pageTag)) {
            this.delayedTask = new Runnable() {
                @Override
                public void run() {
                    injectStats();
                }
            };
            HtmlPreloader.preload(new HtmlPreloader.WeakRunnable(this.delayedTask));
        }

        long duration = this.finishTime - this.startTime;
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringTable.decode(new byte[]{}, 141), this.errorCode);
            extra.put(StringDecoder.decode(new byte[]{}, 27), this.errorDescription);
            extra.put(StringDecoder.decode(new byte[]{}, 108), this.failingUrl);
            extra.putOpt(StringDecoder.decode(new byte[]{}, 160), StringTable.decode(new byte[]{}, 23));
            extra.putOpt(StringTable.decode(new byte[]{}, 23), 0);
            // Both offsets are measured back from finishTime and are added only when the source
            // time is positive. Example: finishTime 9000 and renderTime 7000 give 2000.
            if (interactionTime > 0) {
                extra.put(StringTable.decode(new byte[]{}, 235), this.finishTime - this.interactionTime);
            }
            if (renderTime > 0) {
                extra.put(StringTable.decode(new byte[]{}, 51), this.finishTime - this.renderTime);
            }
            if (clickDelay >= 0) {
                extra.put(StringTable.decode(new byte[]{}, 10), this.clickDelay);
            }
        } catch (Exception ignored) {
        }
        reportWithDuration(eventTag, extra, Math.min(duration, 10 * 60 * 1000 /* max 10min */));
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setVisibleStartTime(long visibleStartTime) {
        this.visibleStartTime = visibleStartTime;
    }

    public void setPageReady(boolean pageReady) {
        this.pageReady = pageReady;
    }

    public void setPageListener(AnimationConfig pageListener) {
        this.pageListener = pageListener;
    }

    public void setExtraInfo(JSONObject info) {
        this.extraInfo = info;
    }

    public void onProgressChanged(WebView webView, int progress) {
        // The first positive progress only starts the timer and returns. A first callback of 100
        // therefore does not count as completion, and a later callback of 100 is needed to set
        // finishTime.
        if (startTime == 0 && progress > 0) {
            loadState = 1; // 开始
            this.startTime = System.currentTimeMillis();
            return;
        }
        if (progress == 100 && !progressComplete) {
            progressComplete = true;
            this.finishTime = System.currentTimeMillis();
            // For one specific page tag, progress 100 also sends an event, unless an error page
            // was recorded.
            if (StringTable.decode(new byte[]{}, 28).equals(pageTag) && loadState != 3/* error page */) {
                sendEvent(StringTable.decode(new byte[]{}, 42));
            }
        }
    }

    /**
     * The page listener is told about every start. Only the first start records firstShowTime and
     * sends the start event.
     */
    public void onPageStarted(WebView view, String url, Bitmap faviconSync) {
        PageLoadListener pageListener = this.pageListener;
        if (pageListener != null) {
            pageListener.onPageStarted();
        }

        if (!pageFinished) {
            this.firstShowTime = System.currentTimeMillis();
            pageFinished = true;
            JSONObject extra = new JSONObject();
            try {
                extra.putOpt(StringDecoder.decode(new byte[]{}, 41), StringDecoder.decode(new byte[]{}, 186));
                extra.putOpt(StringDecoder.decode(new byte[]{}, 40), 0);
            } catch (Exception ignored) {
            }
            reportWithExtras(StringTable.decode(new byte[]{}, 61), extra);
        }
    }

    /**
     * The listener is notified on every call. The finish report below is guarded by
     * reportedFinish, so it is sent at most once.
     */
    public void onPageFinished(WebView view) {
        PageLoadListener pageListener = this.pageListener;
        if (pageListener != null) {
            pageListener.onPageFinished();
        }
        if (finishTime <= 0) {
            // 开始时不满100，页面加载完成后调遣
            finishTime = System.currentTimeMillis();
        }
        if (view != null) {
            // The script is loaded at most once, and only when the tracker is enabled and a view
            // is given.
            if (!jsInjected && enabled) {
                jsInjected = true;
                JsLoadUtils.loadJs(view, StringDecoder.decode(new byte[]{}, 16));
            }
        }
        // 已上报，避免重复
        if (reportedFinish.get()) {
            return;
        }
        // An earlier error (state 3) is kept; otherwise the page counts as finished.
        if (loadState != 3) {
            loadState = 2;
        }
        // Set before reporting, so later calls return early and release skips its elapsed event.
        reportedFinish.set(true);
        this.lastActiveTime = System.currentTimeMillis();
        boolean isValidUrl = loadState == 2;
        if (isValidUrl) {
            // On success, reporting goes through sendEvent with its duration; on failure, the
            // error fields are reported without a duration.
            sendEvent(StringDecoder.decode(new byte[]{}, 110));
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(new byte[]{}, 141), this.errorCode);
            extra.put(StringDecoder.decode(new byte[]{}, 237), this.errorDescription);
            extra.put(StringDecoder.decode(new byte[]{}, 116), this.failingUrl);
            extra.putOpt(StringDecoder.decode(new byte[]{}, 193), StringDecoder.decode(new byte[]{}, 224));
            extra.putOpt(StringTable.decode(new byte[]{}, 246), 0);
        } catch (Exception ignored) {
        }
        reportWithExtras(StringTable.decode(new byte[]{}, 173), extra);
    }

    public void onError(int errorCode, String description, String failingUrl, String url) {
        PageLoadListener pageListener = this.pageListener;
        if (pageListener != null) {
            pageListener.onPageError();
        }
        // An error marks the load as failed only when the url does not start with the checked
        // prefix and the page has not already finished. The error details are overwritten on every
        // call either way.
        boolean urlValid = url != null && url.startsWith(StringTable.decode(new byte[]{}, 88));
        if (!urlValid && loadState != 2 /* 已经完成 */) {
            loadState = 3;
        }
        this.errorCode = errorCode;
        this.errorDescription = description;
        this.failingUrl = failingUrl;
    }

    private void reportWithExtras(String tag, JSONObject extra) {
        reportWithDuration(tag, extra, -1);
    }

    /**
     * Drops the report when the tracker is disabled, the ad model is null or the tag is empty. The
     * extra is sent as its string form under a single key, and the duration is added only when it
     * is positive. A null extra sends a null ext value, and a JSON failure is swallowed.
     */
    private void reportWithDuration(String tag, JSONObject extra, long duration) {

        if (!enabled) {
            return;
        }

        if (adModel == null || TextUtils.isEmpty(tag)) {
            return;
        }

        JSONObject extValue = null;
        try {
            if (extra != null) {
                extValue = new JSONObject();
                extValue.put(StringDecoder.decode(new byte[]{}, 40), extra.toString());

                if (duration > 0) {
                    extValue.put(StringDecoder.decode(new byte[]{}, 152), duration);
                }
            }
        } catch (JSONException e) {
        }
        AdEventReporter.sendJsonObjectEvent(adModel, pageTag, tag, extValue);
    }

    /**
     * Static, so it holds no reference to the tracker; it shares only the progress counter and the
     * listener reference it is given.
     */
    public static class JsBridge {
        private final AtomicInteger progress;
        private final WeakReference<ProgressListener> listener;

        public JsBridge(AtomicInteger p, WeakReference<ProgressListener> l) {
            this.progress = p;
            this.listener = l;
        }

        /**
         * The string is parsed as a float and truncated. Examples: "42.7" gives 42, "150" gives
         * 100, "-3" gives 0, and an unparseable string stays 0. The listener still receives the
         * original string.
         */
        @JavascriptInterface
        public void readPercent(String p) {
            int p2 = 0;
            try {
                int p1 = Float.valueOf(p).intValue();
                if (p1 > 100) {
                    p2 = 100;
                } else if (p1 >= 0) {
                    p2 = p1;
                }
            } catch (Throwable ignore) {
            }
            if (progress != null) {
                progress.set(p2);
            }
            if (listener != null && listener.get() != null) {
                listener.get().onProgress(p);
            }
        }

        @JavascriptInterface
        public String getUrl() {
            return "";
        }

        @JavascriptInterface
        public void readHtml(String h, String u) {

        }

    }

    /**
     * Runs only when the preloader holds cached content and an ad model is present. It builds a
     * JSON of the ad's name, link and link type plus the render, interaction and load timings,
     * then substitutes it into a copy of the cached content with HtmlPreloader.replaceOnce. The
     * result is loaded into the holder only while one is still attached, since release clears it.
     * Any failure is logged by its message.
     */
    private void injectStats() {
        try {
            if (!TextUtils.isEmpty(HtmlPreloader.cachedContent) && this.adModel != null) {
                StringBuilder builder = new StringBuilder(HtmlPreloader.cachedContent);
                JSONObject sdkStatsData = new JSONObject();
                sdkStatsData.putOpt(StringTable.decode(new byte[]{}, 151), this.adModel.getDisplayName());
                sdkStatsData.putOpt(StringTable.decode(new byte[]{}, 101), this.adModel.getLink());
                sdkStatsData.put(StringDecoder.decode(new byte[]{}, 88), this.adModel.getLinkType());

                JSONObject phaseInfo = new JSONObject();
                phaseInfo.put(StringTable.decode(new byte[]{}, 42), this.renderTime);
                phaseInfo.put(StringDecoder.decode(new byte[]{}, 45), this.interactionTime);
                phaseInfo.put(StringDecoder.decode(new byte[]{}, 166), this.adModel.getLoadDuration());
                sdkStatsData.put(StringTable.decode(new byte[]{}, 169), phaseInfo);

                HtmlPreloader.replaceOnce(builder, StringTable.decode(new byte[]{}, 173), sdkStatsData.toString());

                String html = builder.toString();
                if (!TextUtils.isEmpty(html)) {
                    html = StringDecoder.decode(new byte[]{}, 87) + html;
                    if (this.webWrapper != null) {
                        JsLoadUtils.loadJsInHolder(this.webWrapper, html);
                    }
                }
            }
        } catch (Throwable throwable) {
            LogUtils2.log(throwable.getMessage());
        }
    }
}
