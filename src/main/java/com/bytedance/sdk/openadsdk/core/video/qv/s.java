/*
 * Preloads ad videos, optionally routing the work through a plugin runner first. The public entry
 * `vf(task, listener)` pulls the `AdModel` from the task's extras and may hand off to a runnable.
 * It then reaches `m`, which either calls the plugin or records a fallback status code. Every
 * branch ends in `qv`, which sets timeouts, reports stats and starts the real preload on one of
 * two lazily built preloaders. Plugin results, failure codes and durations are written into the
 * task's player-info JSON before `qv` runs, so reports built afterwards can include them.
 */
package com.bytedance.sdk.openadsdk.core.video.qv;

import app.codec.data.strings.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader;
import com.bytedance.sdk.component.thread.v;
import com.bytedance.sdk.component.utils.n;
import com.bytedance.sdk.openadsdk.ats.AutoService;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.j_2;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.pitaya.PitayaHelper;
import com.bytedance.sdk.openadsdk.core.pitaya.EventData;
import com.bytedance.sdk.openadsdk.core.pitaya.PluginRunner;
import com.bytedance.sdk.openadsdk.core.pitaya.AdDataReporter;
import com.bytedance.sdk.openadsdk.core.pitaya.PluginEventHandler;
import com.bytedance.sdk.openadsdk.plugin.PluginResult;
import com.bytedance.sdk.openadsdk.analytics.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.stats.ErrorEvent;
import com.bytedance.sdk.openadsdk.stats.ProgressStats;
import com.bytedance.sdk.openadsdk.stats.SessionEvent;
import com.bytedance.sdk.openadsdk.stats.SourceStats;
import com.bytedance.sdk.openadsdk.stats.StatsReport;
import com.alvotec.text.table.TextDecoder;

import org.json.JSONObject;

public class s {
    /**
     * Shared preloader for tasks whose engine type is 1, created once under the class lock and
     * read without it.
     */
    private static volatile IVideoPreloader s_3;
    /**
     * Shared preloader for every other engine type, created the same way as the field above.
     */
    private static volatile IVideoPreloader vf_4;

    /**
     * Decides whether a plugin call precedes the preload; any exception thrown here is only logged
     * with its message, and the listener then gets no callback.
     */
    private static void m(final DownloadTask2 downloadTask, final IVideoPreloader.PreloadCallback listener, final AdModel ad) {
        try {
            final long startTime = System.currentTimeMillis();
            // With no ad the type is 0, which fails the 7/8 check below, so the plugin is skipped.
            int adType = ad != null ? AdUtils.getAdType(ad) : 0;

            boolean pluginEnabled = PitayaHelper.isPitayaEnabled();
            // Only ad types 8 and 7 use the plugin path, and only when the plugin flag is on.
            if (s(adType) && pluginEnabled) {
                // A missing component 10003 falls back with cacheStatus -6, since pluginEnabled is
                // true on this branch.
                if (SdkContext.getComponent(10003) == null) {
                    vf(downloadTask, listener, ad, startTime, pluginEnabled);
                    return;
                }
                PluginRunner pluginService = AutoService.get(PluginRunner.class);
                // A runner that is absent or not ready leads to the -8 fallback below instead of a
                // call.
                if (pluginService != null && pluginService.isReady()) {
                    final JSONObject adInfo = new AdDataReporter().getAdInfoJson(downloadTask);
                    // The handler runs when the plugin answers; it reports the plugin event data
                    // with the ad info, then converts the answer and continues the preload.
                    pluginService.call(StringDecoder.decode(new byte[]{}, 111), adInfo, new PluginEventHandler() {
                        @Override
                        public PluginValueSet onEventCall(int type, EventData event) {
                            EventReporter.getInstance();
                            EventReporter.reportPluginInfo(event == null ? null : (SparseArray<Object>) event.getData(), adInfo);
                            // This always returns null, because the processing method it delegates
                            // to never returns anything else.
                            return com.bytedance.sdk.openadsdk.core.video.qv.s.vf(type, event, downloadTask, listener, startTime, ad);
                        }
                    });
                } else {
                    // Fills player info with resultCode -1000 and cacheStatus -8, timed from
                    // startTime, before preloading without the plugin.
                    vf(downloadTask, -1000, -8,
                            TextDecoder.decode(new byte[]{}, 30), null,
                            System.currentTimeMillis() - startTime);
                    qv(downloadTask, listener, ad);
                }
                return;
            }

            // Reached for every ad type other than 7 or 8; the status code is -6 if the plugin
            // flag is on and -9 if it is off.
            vf(downloadTask, listener, ad, startTime, pluginEnabled);

        } catch (Exception e) {
            // Logs the failure message; the listener is not called in this case.
            n.m(new StringBuilder(StringDecoder.decode(new byte[]{}, 223)).append(e.getMessage()).toString());
        }
    }



    /**
     * Performs the actual preload after any plugin step, wrapping the caller's listener so that
     * each outcome is also reported.
     */
    private static void qv(final DownloadTask2 downloadTask, final IVideoPreloader.PreloadCallback listener, final AdModel ad) {
        // Sets the connect, read and write timeouts to 6000 before any early return, so all three
        // are set even when no preload follows.
        downloadTask.setConnectTimeout(6000);
        downloadTask.setReadTimeout(6000);
        downloadTask.setWriteTimeout(6000);
        if (ad != null) {
            // When this check on the ad passes, nothing is preloaded and the listener is never
            // called.
            if (com.bytedance.sdk.openadsdk.core.video.m.vf.vf(ad)) {
                return;
            }
            // Scene 400 only sends a session report and returns; no preload starts and the
            // listener is not called.
            if (downloadTask.getScene() == 400) {
                m(downloadTask, ad);
                return;
            }
            // Sends a source report before the preload begins; with a null ad no report is sent,
            // but the preload still runs.
            s(downloadTask, ad);
        }
        // Uses the monotonic clock, so the elapsed times reported in the callbacks are not
        // affected if the wall clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        // Each callback first forwards to the listener when there is one, then reports for the ad
        // when there is one.
        final IVideoPreloader.PreloadCallback callback = new IVideoPreloader.PreloadCallback() {
            @Override
            public void onPreloadSuccess(DownloadTask2 task, int code) {
                // A success is reported as progress stats, with the elapsed time since preload
                // start as progress.
                if (listener != null) {
                    listener.onPreloadSuccess(task, code);
                }
                if (ad != null) {
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    com.bytedance.sdk.openadsdk.core.video.qv.s.vf(downloadTask, ad, elapsed);
                }
                n.vf(TextDecoder.decode(new byte[]{}, 99),
                        new Object[]{});
            }

            // A finish reaches the listener through its success method and is reported as a load
            // session event without timing.
            @Override
            public void onPreloadFinish(DownloadTask2 task, int code) {
                if (listener != null) {
                    listener.onPreloadSuccess(task, code);
                }
                if (ad != null) {
                    com.bytedance.sdk.openadsdk.core.video.qv.s.vf(downloadTask, ad);
                }
                n.vf(TextDecoder.decode(new byte[]{}, 231),
                        new Object[]{});
            }

            // An error is passed on with its code and message and is reported together with the
            // elapsed time.
            @Override
            public void onPreloadError(DownloadTask2 task, int code, String message) {
                if (listener != null) {
                    listener.onPreloadError(task, code, message);
                }
                if (ad != null) {
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    com.bytedance.sdk.openadsdk.core.video.qv.s.vf(downloadTask, ad, elapsed, code, message);
                }
                n.vf(TextDecoder.decode(new byte[]{}, 55),
                        new Object[]{});
            }
        };
        // The preloader is chosen by the task's engine type; if either the choice or the preload
        // throws, the catch below turns it into an error callback.
        try {
            downloadTask.getEngineType();
            IVideoPreloader player = s(downloadTask);
            player.preload(SdkContext.getContext(), downloadTask, callback);
        } catch (Exception e) {
            // Code -1 marks a preload that threw before or while starting, as opposed to an error
            // the preloader reported itself.
            if (listener != null) {
                n.vf(
                        TextDecoder.decode(new byte[]{}, 228),
                        new Object[]{});
                listener.onPreloadError(downloadTask, -1, e.getMessage());
            }
            if (ad != null) {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                s(downloadTask, ad, elapsed, -1, e.getMessage());
            }
            n.vf(e);
        }
    }

    /**
     * 按任务类型懒加载并返回对应的实现
     */
    private static IVideoPreloader s(
            DownloadTask2 downloadTask) {
        // Double-checked locking: the volatile read skips the lock once the instance exists, and
        // the second check inside the lock makes sure only one instance is built.
        if (downloadTask.getEngineType() == 1) {
            if (s_3 == null) {
                synchronized (s.class) {
                    if (s_3 == null) {
                        s_3 = new com.bytedance.sdk.component.video.preload.VideoPreloader();
                    }
                }
            }
            return s_3;
        }
        if (vf_4 == null) {
            synchronized (s.class) {
                if (vf_4 == null) {
                    vf_4 = new com.bykv.vk.openvk.component.video.vf.vf.s.vf();
                }
            }
        }
        return vf_4;
    }

    /**
     * Public bridge used by the plugin event handler to reach the private result processing.
     */
    public static PluginValueSet vf(int type, EventData event,
                                    DownloadTask2 downloadTask,
                                    IVideoPreloader.PreloadCallback listener,
                                    long startTime, AdModel ad) {
        return s(type, event, downloadTask, listener, startTime, ad);
    }

    /**
     * Public entry to the plugin decision, used by the runnable that the main entry submits.
     */
    public static void vf(DownloadTask2 downloadTask, IVideoPreloader.PreloadCallback listener, AdModel ad) {
        m(downloadTask, listener, ad);
    }

    public static void vf(DownloadTask2 downloadTask, AdModel ad) {
        m(downloadTask, ad);
    }

    public static void vf(DownloadTask2 downloadTask, AdModel ad, long duration, int errorCode, String errorMsg) {
        s(downloadTask, ad, duration, errorCode, errorMsg);
    }

    /**
     * Main entry; it preloads only when there is something to fetch, and otherwise reports success
     * at once.
     */
    public static void vf(final DownloadTask2 downloadTask,
                          final IVideoPreloader.PreloadCallback listener) {
        // A null task still gets a success callback with code -100, so the caller is not left
        // waiting.
        if (downloadTask == null) {
            s(null, listener, null);
            return;
        }
        downloadTask.getPreloadSize();
        downloadTask.isPreloadAll();
        final AdModel ad = vf(downloadTask);
        // A preload size of 0 or less without preload-all means nothing to fetch: for example size
        // 0 with preload-all false returns success -100 at once.
        if (downloadTask.getPreloadSize() <= 0 && !downloadTask.isPreloadAll()) {
            s(downloadTask, listener, ad);
            return;
        }
        // When this check passes, the work runs inside a named runnable handed to the same class;
        // otherwise it runs on the calling thread.
        if (com.bytedance.sdk.openadsdk.pa.uv.vf()) {
            com.bytedance.sdk.openadsdk.pa.uv.vf(new v(StringDecoder.decode(new byte[]{}, 179)) {
                @Override
                public void run() {
                    com.bytedance.sdk.openadsdk.core.video.qv.s.vf(downloadTask, listener, ad);
                }
            });
        } else {
            m(downloadTask, listener, ad);
        }
    }

    /**
     * 处理插件加载异常，统一填充失败信息并尝试降级。
     */
    private static void vf(DownloadTask2 downloadTask, IVideoPreloader.PreloadCallback listener,
                           AdModel ad, long startTime, boolean pluginEnabled) {
        // resultCode -1000 marks that no plugin result exists; -6 means the plugin was enabled but
        // not used, and -9 means it was disabled.
        vf(downloadTask, -1000, pluginEnabled ? -6 : -9,
                TextDecoder.decode(new byte[]{}, 198), null,
                System.currentTimeMillis() - startTime);
        qv(downloadTask, listener, ad);
    }

    /**
     * Shortcut success with code -100; a progress report with zero duration is sent only for ad
     * types 7, 8, 3 or 4.
     */
    private static void s(DownloadTask2 downloadTask,
                          IVideoPreloader.PreloadCallback listener,
                          AdModel ad) {
        if (listener != null) {
            listener.onPreloadSuccess(downloadTask, -100);
        }
        if (ad != null && (s(AdUtils.getAdType(ad)) || vf(AdUtils.getAdType(ad)))) {
            vf(downloadTask, ad, 0L);
        }
    }

    /**
     * Turns the plugin's answer into player-info fields, then always proceeds to the real preload;
     * any exception is swallowed and null is returned.
     */
    private static PluginValueSet s(int type, EventData event,
                                    DownloadTask2 downloadTask,
                                    IVideoPreloader.PreloadCallback listener,
                                    long startTime, AdModel ad) {
        try {
            // Missing event, result and value set are recorded as -2, -3 and -4 in turn, each with
            // resultCode -1000, and each then preloads anyway.
            if (event == null) {
                vf(downloadTask, -1000, -2,
                        StringDecoder.decode(new byte[]{}, 37), null,
                        System.currentTimeMillis() - startTime);
                qv(downloadTask, listener, ad);
                return null;
            }
            PluginResult config = event.getResult();
            if (config == null) {
                vf(downloadTask, -1000, -3,
                        StringDecoder.decode(new byte[]{}, 140), null,
                        System.currentTimeMillis() - startTime);
                qv(downloadTask, listener, ad);
                return null;
            }
            // Values are read by numeric key: 2 holds the success JSON, 3 the result JSON and 4
            // the error JSON.
            PluginValueSet valueSet = config.getValueSet();
            if (valueSet == null) {
                vf(downloadTask, -1000, -4,
                        StringDecoder.decode(new byte[]{}, 74), null,
                        System.currentTimeMillis() - startTime);
                qv(downloadTask, listener, ad);
                return null;
            }

            JSONObject successJson = valueSet.objectValue(2, JSONObject.class);
            valueSet.stringValue(5);
            JSONObject resultJson = valueSet.objectValue(3, JSONObject.class);
            JSONObject errorJson = valueSet.objectValue(4, JSONObject.class);

            // Defaults apply when the plugin fails or sends no success JSON: resultCode -1000 and
            // cacheStatus -5.
            int playerType = -1000;
            int cacheStatus = -5;
            String errMsg = null;
            // On success, missing fields default to playerType -1 and cacheStatus 200, and the
            // success JSON is cached on the task with those values.
            if (config.isSuccess()) {
                if (successJson != null) {
                    playerType = successJson.optInt(TextDecoder.decode(new byte[]{}, 180), -1);
                    cacheStatus = successJson.optInt(StringDecoder.decode(new byte[]{}, 0), 200);
                    errMsg = TextDecoder.decode(new byte[]{}, 149);
                    AdDataReporter.cacheJson(downloadTask, successJson, playerType, cacheStatus);
                }
            } else {
                cacheStatus = -5;
            }

            // A failed plugin call with an error JSON stores that JSON's text as the log message;
            // otherwise the message stays null.
            if (!config.isSuccess() && errorJson != null) {
                errMsg = errorJson.toString();
            }
            // The duration is wall-clock milliseconds from the start of the plugin decision to the
            // time the plugin answered.
            vf(downloadTask, playerType, cacheStatus, errMsg, resultJson,
                    System.currentTimeMillis() - startTime);
            qv(downloadTask, listener, ad);
        } catch (Exception e) {
            e.getMessage();
        }
        return null;
    }

    private static void vf(DownloadTask2 downloadTask, int resultCode, int cacheStatus,
                           String logStr, JSONObject resultJson, long duration) {
        // Writes into the task's own player-info object, so later reports that read the task can
        // see these values; a JSON put with a null value removes that key instead of storing it.
        JSONObject json = downloadTask.getPlayerInfo();
        try {
            json.put(TextDecoder.decode(new byte[]{}, 88), resultCode);
            json.put(StringDecoder.decode(new byte[]{}, 59), cacheStatus);
            json.put(StringDecoder.decode(new byte[]{}, 16), logStr);
            json.put(TextDecoder.decode(new byte[]{}, 191),
                    j_2.s());
            json.put(StringDecoder.decode(new byte[]{}, 186),
                    resultJson);
            json.put(TextDecoder.decode(new byte[]{}, 225), duration);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Builds a load-session report from the task URL, preload size and player.
     */
    private static void m(DownloadTask2 downloadTask, AdModel ad) {
        if (!m(downloadTask)) {
            return;
        }
        String adType = AdUtils.getAdTypeName(ad);
        JSONObject extJson = VideoEventReporter.buildReportJson(downloadTask, null, -1,
                downloadTask.getEngineType(), ad, -1L);
        SessionEvent sessionEvent = new SessionEvent(downloadTask.getUrl(),
                downloadTask.getPreloadSize());
        sessionEvent.setPlayer(downloadTask.getPlayer());
        VideoEventReporter.reportVideoLoad(new StatsReport<SessionEvent>(ad,
                adType, extJson, sessionEvent));
    }

    /**
     * Returns the AdModel stored in the task's extras, or null if the task is null or the extra
     * holds some other type.
     */
    public static AdModel vf(DownloadTask2 downloadTask) {
        if (downloadTask == null) {
            return null;
        }
        Object adObj = downloadTask.getExtra(StringDecoder.decode(new byte[]{}, 214));
        return adObj instanceof AdModel ? (AdModel) adObj : null;
    }

    /**
     * Builds a progress report in which start time holds the preload size and progress holds the
     * duration.
     */
    public static void vf(DownloadTask2 downloadTask, AdModel ad, long duration) {
        if (!m(downloadTask)) {
            return;
        }
        String adType = AdUtils.getAdTypeName(ad);
        JSONObject extJson = VideoEventReporter.buildReportJson(downloadTask, null, -1,
                downloadTask.getEngineType(), ad, -1L);
        ProgressStats progressStats = new ProgressStats();
        progressStats.setScene(downloadTask.getUrl());
        progressStats.setStartTime(downloadTask.getPreloadSize());
        progressStats.setProgressMs(duration);
        progressStats.setPlayer(downloadTask.getPlayer());
        // End time becomes a flag: 1 when the cache state is 1, otherwise 0.
        if (downloadTask.getCacheState() == 1) {
            progressStats.setEndTime(1L);
        } else {
            progressStats.setEndTime(0L);
        }
        VideoEventReporter.reportPlayError(new StatsReport<ProgressStats>(ad,
                adType, extJson, progressStats));
    }

    /**
     * Builds a source report before the preload starts.
     */
    private static void s(DownloadTask2 downloadTask, AdModel ad) {
        if (!m(downloadTask)) {
            return;
        }
        // Uses the full file size when the whole file is preloaded, and otherwise the requested
        // preload size.
        long startTime = downloadTask.isPreloadAll()
                ? downloadTask.getFileSize()
                : downloadTask.getPreloadSize();
        String adType = AdUtils.getAdTypeName(ad);
        JSONObject extJson = VideoEventReporter.buildReportJson(downloadTask, null, -1,
                downloadTask.getEngineType(), ad, -1L);
        SourceStats sourceStats = new SourceStats(downloadTask.getUrl(), startTime);
        sourceStats.setPlayer(downloadTask.getPlayer());
        VideoEventReporter.reportClickEvent(new StatsReport<SourceStats>(ad,
                adType, extJson, sourceStats));
    }

    /**
     * Builds an error report with the duration, code and message, using the preload size as
     * timestamp.
     */
    private static void s(DownloadTask2 downloadTask, AdModel ad, long duration,
                          int errorCode, String errorMsg) {
        if (!m(downloadTask)) return;
        String adType = AdUtils.getAdTypeName(ad);
        JSONObject extJson = VideoEventReporter.buildReportJson(downloadTask, null, -1,
                downloadTask.getEngineType(), ad, -1L);

        ErrorEvent errorEvent = new ErrorEvent();
        errorEvent.setEventName(downloadTask.getUrl());
        errorEvent.setTimestamp((long) downloadTask.getPreloadSize());
        errorEvent.setDuration(duration);
        errorEvent.setErrorCode(errorCode);
        // A null or empty message becomes "", so the report never carries a null message.
        errorEvent.setMessage(TextUtils.isEmpty(errorMsg) ? "" : errorMsg);
        errorEvent.setDetails("");
        errorEvent.setPlayer(downloadTask.getPlayer());

        VideoEventReporter.reportVideoStart(new StatsReport<ErrorEvent>(ad, adType, extJson, errorEvent));
    }

    /**
     * Gate checked by every report method; it returns true for every task, so reports are never
     * skipped.
     */
    private static boolean m(DownloadTask2 downloadTask) {
        return true;
    }

    /**
     * True only for ad types 8 and 7, the only types allowed on the plugin path.
     */
    private static boolean s(int adType) {
        return adType == 8 || adType == 7;
    }

    /**
     * True for ad types 3 and 4, which, along with types 7 and 8, get a report on the shortcut
     * success path.
     */
    private static boolean vf(int adType) {
        return adType == 3 || adType == 4;
    }
}
