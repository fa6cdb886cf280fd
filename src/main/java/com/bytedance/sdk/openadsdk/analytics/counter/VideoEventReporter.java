/*
 * Builds and sends analytics events for ad video playback, keyed by the video controller that
 * plays each video. registerVideoSession must run first. It stores a VideoSession with a random
 * id, a creation time and a cache status in a shared map. Each later lifecycle report runs as a
 * task on ReportExecutor and follows the same path: it looks up the session, builds common fields
 * with buildReportJson, merges per-event extras and wraps a stats object in a StatsReport.
 * dispatchReport then may prefix the event name, counts the event and hands it to AdEventReporter.
 * The end, pause, details and extras reports drop the session, so any report that arrives after
 * that finds nothing and returns.
 */
package com.bytedance.sdk.openadsdk.analytics.counter;

import app.codec.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.cache.VideoCacheEngine;
import com.bykv.vk.openvk.component.video.api.controller.VideoController;
import com.bykv.vk.openvk.component.video.api.model.VideoInfo;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.core.pitaya.AdDataReporter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.RenderConfig;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.net.event.EventBodyProvider;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.playback.PlaybackFlags;
import com.bytedance.sdk.openadsdk.stats.BufferStats;
import com.bytedance.sdk.openadsdk.stats.ErrorEvent;
import com.bytedance.sdk.openadsdk.stats.ExtraEvent;
import com.bytedance.sdk.openadsdk.stats.FlagStats;
import com.bytedance.sdk.openadsdk.stats.PlaybackEvent;
import com.bytedance.sdk.openadsdk.stats.ProgressStats;
import com.bytedance.sdk.openadsdk.stats.ReportEvent;
import com.bytedance.sdk.openadsdk.stats.SessionEvent;
import com.bytedance.sdk.openadsdk.stats.SourceStats;
import com.bytedance.sdk.openadsdk.stats.StatsReport;
import com.bytedance.sdk.openadsdk.stats.TimeRangeEvent;
import com.bytedance.sdk.openadsdk.stats.TimeStats;
import com.bytedance.sdk.openadsdk.stats.TimestampStats;
import com.bytedance.sdk.openadsdk.stats.VideoPlayStats;
import com.bytedance.sdk.openadsdk.stats.VideoSession;
import com.bytedance.sdk.openadsdk.stats.ViewEvent;
import com.text.codec.TextDecoder;

import java.io.File;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static state and static methods, so every caller in the process shares one session
 * map and one set of reporting rules.
 */
public class VideoEventReporter {
    // Sessions keyed by their video controller; weak keys let released controllers be collected
    private static final Map<VideoController, VideoSession> playerSessions = Collections.synchronizedMap(new WeakHashMap());

    /**
     * Reports one playback interval: its start, its end and the count from the PlaybackInfo. The
     * work is done inside an executor task, so this returns at once and a report may be dropped
     * silently.
     */
    public static void reportPlayProgress(final VideoController controller, final VideoSession.PlaybackInfo info) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Null inputs end the task quietly, because nothing can be logged or sent without
                // a controller key and an info source.
                if (controller == null || info == null) {
                    return;
                }
                // A count of zero or less logs an error and sends nothing, so an empty interval is
                // never reported.
                if (info.getCount() <= 0) {
                    LogUtils2.logError(StringDecoder.decode(new byte[]{}, 211), TextDecoder.decode(new byte[]{}, 62));
                    return;
                }
                // The lookup only succeeds after registerVideoSession has stored a session for
                // this controller and before a terminal report removes it.
                VideoSession session = (VideoSession) VideoEventReporter.getPlayerSessions().get(controller);
                if (session == null) {
                    return;
                }
                DownloadTask2 videoModel = session.getVideoModel();
                AdModel adModel = session.getAdModel();
                if (videoModel == null || adModel == null) {
                    return;
                }
                long endTime = info.getEndTime();
                // An end time of zero or less means there is no usable interval, so the event is
                // skipped.
                if (endTime <= 0) {
                    return;
                }
                TimeRangeEvent timeRangeEvent = new TimeRangeEvent();
                timeRangeEvent.setStartTime(info.getStartTime());
                timeRangeEvent.setEndTime(endTime);
                timeRangeEvent.setCount(info.getCount());
                int cacheStatus = session.getCacheStatus();
                // The elapsed time is measured from the session's creation time on the monotonic
                // clock. For example, a session created at 10000 ms and reported at 13500 ms gives
                // 3500.
                long elapsedRealtime = SystemClock.elapsedRealtime() - session.getCreateTime();
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, session.getSessionId(), cacheStatus, videoModel.getScene(), adModel, elapsedRealtime);
                // Extras stored on the video model under this event's key are copied over the
                // common fields. A key that appears in both keeps the extras value.
                VideoEventReporter.mergeMapIntoJson(params, videoModel.getExtra(StringDecoder.decode(new byte[]{}, 23)));
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<TimeRangeEvent> report = new StatsReport<>(adModel, adTypeName, params, timeRangeEvent);
                report.setAutoPlay(info.isAutoPlay());
                // Goes through sendReport without extras, so the dispatcher supplies an empty
                // extras object.
                VideoEventReporter.sendReport(report, StringDecoder.decode(new byte[]{}, 205));
            }
        });
    }

    /**
     * Forwards the caller's prebuilt report under a fixed event name. No session lookup or
     * executor task is involved.
     */
    public static void reportVideoStart(ReportEvent<ErrorEvent> report) {
        sendReportDefault(report, StringDecoder.decode(new byte[]{}, 245));
    }

    /**
     * Same direct path as reportVideoStart, with its own fixed event name.
     */
    public static void reportVideoLoad(ReportEvent<SessionEvent> report) {
        sendReportDefault(report, StringDecoder.decode(new byte[]{}, 93));
    }

    /**
     * Public alias for getVideoFilePath. It is used when building the request report.
     */
    public static String getLocalPath(DownloadTask2 videoModel) {
        return getVideoFilePath(videoModel);
    }

    /**
     * Public alias for readVideoDuration. It returns 0 when the model or its chosen info is
     * missing.
     */
    public static long getVideoDuration(DownloadTask2 videoModel) {
        return readVideoDuration(videoModel);
    }

    /**
     * Returns true only when the report is reportable and its ad request carries a components JSON
     * array. That array must contain entries whose name field matches each of three fixed names,
     * ignoring case. Any missing link in the chain, or malformed JSON, yields false.
     */
    private static boolean hasRequiredFields(ReportEvent report) {
        if (report != null && report.isReportable()) {
            AdModel adModel = report.getAdModel();
            if (adModel == null) {
                return false;
            }
            AdRequest adRequest = adModel.getAdRequest();
            if (adRequest == null) {
                return false;
            }
            String componentsJson = adRequest.getComponentsJson();
            if (TextUtils.isEmpty(componentsJson)) {
                return false;
            }
            boolean foundFirst = false;
            boolean foundSecond = false;
            boolean foundThird = false;
            try {
                // Each element is read as an object. A non-object element throws JSONException,
                // which makes the whole check false.
                JSONArray components = new JSONArray(componentsJson);
                int length = components.length();
                for (int i = 0; i < length; i++) {
                    String name = components.getJSONObject(i).optString(StringDecoder.decode(new byte[]{}, 212));
                    if (TextDecoder.decode(new byte[]{}, 51).equalsIgnoreCase(name)) {
                        foundFirst = true;
                    } else if (StringDecoder.decode(new byte[]{}, 190).equalsIgnoreCase(name)) {
                        foundSecond = true;
                    } else if (StringDecoder.decode(new byte[]{}, 13).equalsIgnoreCase(name)) {
                        foundThird = true;
                    }
                }
            } catch (JSONException e) {
                e.getMessage();
                return false;
            }
            // All three flags must be set. A duplicate of one name never makes up for a missing
            // one.
            if (foundFirst && foundSecond && foundThird) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Reports the end of playback with position, pause and stall counts, cached size, total
     * duration and play index. It then schedules the session's removal, so this is a terminal
     * event for the controller.
     */
    public static void reportPlayEnd(final VideoController controller, final VideoSession.PlaybackInfo info) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (controller == null || info == null) {
                    return;
                }
                VideoSession session = (VideoSession) VideoEventReporter.getPlayerSessions().get(controller);
                if (session == null) {
                    return;
                }
                DownloadTask2 videoModel = session.getVideoModel();
                AdModel adModel = session.getAdModel();
                if (videoModel == null || adModel == null) {
                    return;
                }
                long totalTime = info.getTotalTime();
                long endTime = info.getEndTime();
                VideoPlayStats videoPlayStats = new VideoPlayStats();
                videoPlayStats.setPlayStartTime(info.getStartTime());
                videoPlayStats.setLastPosition(endTime);
                videoPlayStats.setPauseCount(info.getStallCount());
                videoPlayStats.setStallDuration(info.getStallDuration());
                // The cached size comes from the cache engine chosen by the ad's engine type, at
                // the moment the task runs.
                videoPlayStats.setCachedSize(MediaCacheManager.getEngine(adModel.getCacheEngineType()).getCachedSize(videoModel));
                videoPlayStats.setDuration(totalTime);
                videoPlayStats.setPlayCount(info.getIndex());
                int cacheStatus = session.getCacheStatus();
                long elapsedRealtime = SystemClock.elapsedRealtime() - session.getCreateTime();
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, session.getSessionId(), cacheStatus, videoModel.getScene(), adModel, elapsedRealtime);
                VideoEventReporter.mergeMapIntoJson(params, videoModel.getExtra(StringDecoder.decode(new byte[]{}, 144)));
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<VideoPlayStats> report = new StatsReport<>(adModel, adTypeName, params, videoPlayStats);
                report.setAutoPlay(info.isAutoPlay());
                // The extras repeat the total time and the play index at the top level of the
                // event. A JSONException here is only logged, and the removal below still runs.
                try {
                    JSONObject extras = new JSONObject();
                    extras.put(TextDecoder.decode(new byte[]{}, 250), totalTime);
                    extras.put(StringDecoder.decode(new byte[]{}, 41), info.getIndex());
                    VideoEventReporter.sendReportWithExtras(report, StringDecoder.decode(new byte[]{}, 76), extras);
                } catch (JSONException e) {
                    LogUtils2.logError(e);
                }
                // The removal is submitted as a separate task with a 1000 ms argument rather than
                // done inline. Until it runs, other reports for this controller still find the
                // session.
                ReportExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        VideoEventReporter.getPlayerSessions().remove(controller);
                    }
                }, 1000L);
            }
        });
    }

    /**
     * Reports a buffering or pause interval. First it queues a progress report for the same
     * interval, then it builds a BufferStats report and schedules removal of the session.
     */
    public static void reportPlayPause(final VideoController controller, final VideoSession.PlaybackInfo info) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (controller == null || info == null) {
                    return;
                }
                // This only queues another task. The progress report looks the session up on its
                // own, so it is sent only if the session still exists when that task runs.
                VideoEventReporter.reportPlayProgress(controller, info);
                VideoSession session = (VideoSession) VideoEventReporter.getPlayerSessions().get(controller);
                if (session == null) {
                    return;
                }
                DownloadTask2 videoModel = session.getVideoModel();
                AdModel adModel = session.getAdModel();
                if (videoModel == null || adModel == null) {
                    return;
                }
                long totalTime = info.getTotalTime();
                long endTime = info.getEndTime();
                // Unlike reportPlayEnd, a non-positive end time skips both this report and the
                // scheduled removal, so the session stays registered.
                if (endTime <= 0) {
                    return;
                }
                BufferStats bufferStats = new BufferStats();
                bufferStats.setBufferTime(info.getStartTime());
                bufferStats.setStartTime(endTime);
                bufferStats.setBufferCount(info.getBufferCount());
                int cacheStatus = session.getCacheStatus();
                long elapsedRealtime = SystemClock.elapsedRealtime() - session.getCreateTime();
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, session.getSessionId(), cacheStatus, videoModel.getScene(), adModel, elapsedRealtime);
                VideoEventReporter.mergeMapIntoJson(params, videoModel.getExtra(TextDecoder.decode(new byte[]{}, 62)));
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<BufferStats> report = new StatsReport<>(adModel, adTypeName, params, bufferStats);
                report.setAutoPlay(info.isAutoPlay());
                try {
                    JSONObject extras = new JSONObject();
                    extras.put(StringDecoder.decode(new byte[]{}, 233), totalTime);
                    int index = info.getIndex();
                    extras.put(StringDecoder.decode(new byte[]{}, 87), index);
                    // The cache timing is recorded before sending. If adding an extras field
                    // fails, this call is skipped as well.
                    AdDataReporter.recordCacheTime(totalTime, adModel, videoModel);
                    VideoEventReporter.sendReportWithExtras(report, VideoEventReporter.getEventName(adModel, TextDecoder.decode(new byte[]{}, 138)), extras);
                } catch (JSONException e) {
                    LogUtils2.logError(e);
                }
                // This delayed removal is the same as in reportPlayEnd, so a pause is also treated
                // as terminal for the session.
                ReportExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        VideoEventReporter.getPlayerSessions().remove(controller);
                    }
                }, 1000L);
            }
        });
    }

    /**
     * Sends the caller's report directly under a fixed event name, like reportVideoStart.
     */
    public static void reportPlayError(ReportEvent<ProgressStats> report) {
        sendReportDefault(report, StringDecoder.decode(new byte[]{}, 41));
    }

    /**
     * Public entry point to mapEventName, used by reports whose event name depends on the ad type.
     */
    public static String getEventName(AdModel adModel, String str) {
        return mapEventName(adModel, str);
    }

    /**
     * Picks the backup video info when the model says to use it, and the primary info otherwise.
     */
    private static long readVideoDuration(DownloadTask2 videoModel) {
        VideoInfo videoInfo;
        if (videoModel == null) {
            return 0L;
        }
        if (!videoModel.useBackupInfo()) {
            videoInfo = videoModel.getVideoInfo();
        } else {
            videoInfo = videoModel.getBackupInfo();
        }
        if (videoInfo != null) {
            // Scales the duration by 1000 and truncates. For example, 12.3456 becomes 12345.6 and
            // then 12345.
            return Double.valueOf(videoInfo.getDuration() * 1000.0d).longValue();
        }
        return 0L;
    }

    /**
     * Joins the model's cache directory and file name into an absolute path. It does not check
     * whether the file exists.
     */
    private static String getVideoFilePath(DownloadTask2 videoModel) {
        return new File(videoModel.getCacheDir(), videoModel.getFileName()).getAbsolutePath();
    }

    /**
     * Leaves the name unchanged unless the ad is both a web type and an app-download type.
     */
    private static String mapEventName(AdModel adModel, String str) {
        if (adModel == null) {
            return str;
        }
        if (!AdUtils.isWebType(adModel)) {
            return str;
        }
        // Three fixed event names are each matched by hash code and then by equality, which sets
        // an index from 0 to 2. Any other name keeps index -1.
        if (AdUtils.isAppDownloadType(adModel)) {
            int index = -1;
            int hashCode = str.hashCode();
            if (hashCode != -1643892427) {
                if (hashCode != -1643912491) {
                    if (hashCode == 566194974 && str.equals(TextDecoder.decode(new byte[]{}, 60))) {
                        index = 2;
                    }
                } else {
                    if (str.equals(StringDecoder.decode(new byte[]{}, 103))) {
                        index = 1;
                    }
                }
            } else {
                if (str.equals(StringDecoder.decode(new byte[]{}, 248))) {
                    index = 0;
                }
            }
            // Index 0, 1 and 2 each map to a different replacement name. Index -1 returns the
            // input unchanged.
            if (index != 0) {
                if (index != 1) {
                    return index != 2 ? str : TextDecoder.decode(new byte[]{}, 76);
                }
                return StringDecoder.decode(new byte[]{}, 65);
            }
            return TextDecoder.decode(new byte[]{}, 117);
        }
        return str;
    }

    /**
     * Exposes the live shared map itself rather than a copy. Callers that put or remove entries
     * change what every report sees.
     */
    public static Map getPlayerSessions() {
        return playerSessions;
    }

    /**
     * Public entry for the request report. It is called from reportVideoStatus only when playback
     * is not automatic.
     */
    public static void reportVideoPrepare(AdModel adModel, DownloadTask2 videoModel, VideoSession.PlaybackInfo info) {
        reportAdRequest(adModel, videoModel, info);
    }

    public static void sendReport(ReportEvent report, String str) {
        sendReportDefault(report, str);
    }

    /**
     * Like sendReport, but the caller's extras object is sent in place of an empty one.
     */
    public static void sendReportWithExtras(ReportEvent report, String str, JSONObject extras) {
        dispatchReport(report, str, extras);
    }

    /**
     * Builds the fields shared by every video event. Each field is added only when its source is
     * present: the session id, the cache status, a flag marker, video info details when a model
     * and info exist, and the ad's extra info. A JSONException stops filling but still returns the
     * partial object.
     */
    public static JSONObject buildReportJson(DownloadTask2 videoModel, String str, int i, int i2, AdModel adModel, long j) {
        VideoInfo videoInfo;
        JSONObject json = new JSONObject();
        try {
            // An empty or null session id leaves its key out rather than writing an empty value.
            if (!TextUtils.isEmpty(str)) {
                json.put(StringDecoder.decode(new byte[]{}, 46), str);
            }
            // Only positive cache statuses are written, and they are written as strings. For
            // example, registerVideoSession passes 1 or 2, which appear as "1" or "2".
            if (i > 0) {
                json.put(StringDecoder.decode(new byte[]{}, 206), String.valueOf(i));
            }
            if (PlaybackFlags.isFlagged(adModel)) {
                json.put(TextDecoder.decode(new byte[]{}, 163), 1);
            }
            if (videoModel != null) {
                // When the backup info is used, a marker field is also written, so the event shows
                // which info source produced the details below.
                if (!videoModel.useBackupInfo()) {
                    videoInfo = videoModel.getVideoInfo();
                } else {
                    videoInfo = videoModel.getBackupInfo();
                    json.put(TextDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 32));
                }
                if (videoInfo != null) {
                    json.put(StringDecoder.decode(new byte[]{}, 27), videoInfo.getResolution());
                    json.put(TextDecoder.decode(new byte[]{}, 8), Long.valueOf(videoInfo.getSize()));
                    String url = videoInfo.getUrl();
                    json.put(StringDecoder.decode(new byte[]{}, 100), url);
                    boolean isExpired = AdUtils.isExpired(url);
                    json.put(StringDecoder.decode(new byte[]{}, 214), isExpired);
                    double ratio = AdUtils.getRatio(adModel);
                    double currentTimeMillis = System.currentTimeMillis();
                    // The value is the current wall-clock time minus the ad's ratio scaled by
                    // 1000, rounded down. For example, a ratio of 2.5 gives now minus 2500 ms.
                    json.put(TextDecoder.decode(new byte[]{}, 138), Math.floor(currentTimeMillis - (ratio * 1000.0d)));
                    json.put(TextDecoder.decode(new byte[]{}, 202), j);
                    json.put(TextDecoder.decode(new byte[]{}, 251), i2);
                    json.put(TextDecoder.decode(new byte[]{}, 123), videoInfo.getCodec());
                    // The bitrate is written only when it is positive, so a zero or unknown
                    // bitrate is absent rather than reported as zero.
                    if (videoInfo.getBitrate() > 0.0d) {
                        json.put(StringDecoder.decode(new byte[]{}, 127), videoInfo.getBitrate());
                    }
                }
            }
            if (adModel != null) {
                json.put(TextDecoder.decode(new byte[]{}, 81), adModel.getExtraInfo());
            }
        } catch (JSONException e) {
        }
        // Never returns null. Callers can merge into the result and pass it on without checking.
        return json;
    }

    /**
     * Reports a resume interval with its start and end timestamps, plus extras for total time and
     * index. It does not remove the session.
     */
    public static void reportPlayResume(final VideoController controller, final VideoSession.PlaybackInfo info) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (controller == null || info == null) {
                    return;
                }
                VideoSession session = (VideoSession) VideoEventReporter.getPlayerSessions().get(controller);
                if (session == null) {
                    return;
                }
                DownloadTask2 videoModel = session.getVideoModel();
                AdModel adModel = session.getAdModel();
                if (videoModel == null || adModel == null) {
                    return;
                }
                long totalTime = info.getTotalTime();
                long endTime = info.getEndTime();
                // Both the end time and the total time must be positive. A zero total time, for
                // example before the duration is known, drops the event.
                if (endTime <= 0 || totalTime <= 0) {
                    return;
                }
                TimestampStats timestampStats = new TimestampStats();
                timestampStats.setStartTime(info.getStartTime());
                timestampStats.setEndTime(endTime);
                int cacheStatus = session.getCacheStatus();
                long elapsedRealtime = SystemClock.elapsedRealtime() - session.getCreateTime();
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, session.getSessionId(), cacheStatus, videoModel.getScene(), adModel, elapsedRealtime);
                VideoEventReporter.mergeMapIntoJson(params, videoModel.getExtra(TextDecoder.decode(new byte[]{}, 238)));
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<TimestampStats> report = new StatsReport<>(adModel, adTypeName, params, timestampStats);
                report.setAutoPlay(info.isAutoPlay());
                try {
                    JSONObject extras = new JSONObject();
                    extras.put(TextDecoder.decode(new byte[]{}, 110), totalTime);
                    extras.put(TextDecoder.decode(new byte[]{}, 235), info.getIndex());
                    VideoEventReporter.sendReportWithExtras(report, TextDecoder.decode(new byte[]{}, 212), extras);
                } catch (JSONException e) {
                    LogUtils2.logError(e);
                }
            }
        });
    }

    /**
     * The shared path for every report sent without extras.
     */
    private static void sendReportDefault(ReportEvent report, String str) {
        dispatchReport(report, str, null);
    }

    /**
     * Every outgoing event passes through here. A null report is ignored, null extras become an
     * empty object, and the event name may be rewritten before the event is counted and sent.
     */
    private static void dispatchReport(final ReportEvent report, String str, JSONObject extras) {
        if (report == null) {
            return;
        }
        if (extras == null) {
            extras = new JSONObject();
        }
        // Certain ad types get a prefixed event name when the required components are missing
        if (report.isReportable() && !TextUtils.isEmpty(report.getAdTypeName()) && !hasRequiredFields(report)) {
            String adTypeName = report.getAdTypeName();
            int index = -1;
            // The ad type name is compared against three fixed names, by hash code and then by
            // equality. Only a match sets an index.
            int hashCode = adTypeName.hashCode();
            if (hashCode != -891990144) {
                if (hashCode != -712491894) {
                    if (hashCode == 1912999166 && adTypeName.equals(StringDecoder.decode(new byte[]{}, 58))) {
                        index = 2;
                    }
                } else {
                    if (adTypeName.equals(TextDecoder.decode(new byte[]{}, 205))) {
                        index = 0;
                    }
                }
            } else {
                if (adTypeName.equals(StringDecoder.decode(new byte[]{}, 183))) {
                    index = 1;
                }
            }
            // For any of the three matching types, a fixed prefix goes in front of the event name.
            // The prefixed name is then used for both counting and sending.
            if (index == 0 || index == 1 || index == 2) {
                str = TextDecoder.decode(new byte[]{}, 231) + str;
            }
        }
        // The counter records the final, possibly prefixed, name, so the counts match what is
        // sent.
        EventCounter.recordEvent(str, report.getAdModel());
        // The body is filled only when the sender invokes the callback, so the params are read at
        // build time, not at dispatch time.
        AdEventReporter.sendEventWithJson(report.getAdModel(), report.getAdTypeName(), str, extras, new JsonCallback() {
            @Override
            public void onBuild(JSONObject body) throws JSONException {
                JSONObject params = report.getParams();
                if (report.getStats() != null) {
                    report.getStats().writeTo(params);
                }
                body.put(StringDecoder.decode(new byte[]{}, 222), params.toString());
            }
        });
    }

    /**
     * Submits a request-level report to EventReporter. Its message is a JSON string holding the
     * duration, the end time, the cache mode, the remote URL, the local cache path and the scene.
     */
    private static void reportAdRequest(final AdModel adModel, final DownloadTask2 videoModel, final VideoSession.PlaybackInfo info) {
        EventReporter.getInstance().submit(new EventBodyProvider() {
            @Override
            public JsonSerializable build() throws Exception {
                JSONObject json = new JSONObject();
                json.put(TextDecoder.decode(new byte[]{}, 241), VideoEventReporter.getVideoDuration(videoModel));
                json.put(StringDecoder.decode(new byte[]{}, 51), info.getEndTime());
                json.put(StringDecoder.decode(new byte[]{}, 135), MediaCacheManager.getCacheMode());
                json.put(StringDecoder.decode(new byte[]{}, 240), videoModel.getVideoUrl());
                json.put(TextDecoder.decode(new byte[]{}, 156), VideoEventReporter.getLocalPath(videoModel));
                json.put(TextDecoder.decode(new byte[]{}, 201), videoModel.getScene());
                return AdReportBuilder.create().setType(TextDecoder.decode(new byte[]{}, 60)).setType(AdUtils.getAdType(adModel)).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{}, 12));
    }

    /**
     * Returns the video model of the registered session, or null when there is no controller or no
     * session. Synchronized on the class, separately from the map's own lock.
     */
    public static synchronized DownloadTask2 getVideoPlayer(VideoController controller) {
        if (controller == null) {
            return null;
        }
        VideoSession session = playerSessions.get(controller);
        if (session == null) {
            return null;
        }
        return session.getVideoModel();
    }

    public static void reportClickEvent(ReportEvent<SourceStats> report) {
        sendReportDefault(report, StringDecoder.decode(new byte[]{}, 215));
    }

    /**
     * Decides whether enough of the video is cached to count as playable. The answer depends on
     * the cache engine type, and any type other than 0 or 1 is never playable.
     */
    public static boolean isPlayable(AdModel adModel, VideoController controller, DownloadTask2 videoModel) {
        boolean playable = false;
        int engineType = adModel.getCacheEngineType();
        VideoCacheEngine engine = MediaCacheManager.getEngine(engineType);
        // Engine type 0 compares the cached size in bytes against a required size.
        if (engineType == 0) {
            long cachedSize = engine.getCachedSize(videoModel);
            boolean hasPreloadSize = videoModel.hasPreloadSize();
            int defaultPreloadSize = videoModel.getDefaultPreloadSize();
            // The model's preload size is used when one is set, and the default preload size
            // otherwise. The preload value is cast to int.
            int requiredSize = hasPreloadSize ? (int) videoModel.getPreloadSize() : defaultPreloadSize;
            int minCacheSize = videoModel.getMinCacheSize();
            // A positive minimum cache size overrides both. For example, with a preload size of
            // 800000, a minimum of 300000 and 350000 cached, the result is playable.
            if (minCacheSize > 0) {
                requiredSize = minCacheSize;
            }
            if (cachedSize >= requiredSize) {
                playable = true;
            }
            return playable;
        } else if (engineType != 1) {
            return false;
        } else {
            return engine.isCached(videoModel);
        }
    }

    /**
     * Creates the session that every later report for this controller depends on, then sends a
     * first report with a flag stats object. Null inputs skip registration entirely.
     */
    public static void registerVideoSession(final AdModel adModel, final VideoController controller, final DownloadTask2 videoModel, final boolean enabled) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (adModel == null || controller == null || videoModel == null) {
                    return;
                }
                String uuid = UUID.randomUUID().toString();
                VideoCacheEngine engine = MediaCacheManager.getEngine(adModel.getCacheEngineType());
                // A cache status of 1 means the video was playable at registration time, and 2
                // means it was not. The status is kept on the session and reused by later reports.
                int cacheStatus = 1;
                if (!VideoEventReporter.isPlayable(adModel, controller, videoModel)) {
                    cacheStatus = 2;
                }
                // Putting a session for a controller that is already registered replaces it,
                // including a new id and a new creation time.
                VideoEventReporter.getPlayerSessions().put(controller, new VideoSession(SystemClock.elapsedRealtime(), uuid, cacheStatus, videoModel, adModel));
                // The cached size is read after the playable check, so it may differ slightly from
                // the size that check saw.
                long cachedSize = engine.getCachedSize(videoModel);
                FlagStats flagStats = new FlagStats();
                if (cachedSize > 0) {
                    flagStats.setTimestamp(cachedSize);
                }
                flagStats.setEnabled(enabled);
                AdDataReporter.recordCacheResult(cacheStatus, cachedSize, adModel, videoModel);
                // An elapsed time of 0 is passed, because the session was only just created.
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, uuid, cacheStatus, videoModel.getScene(), adModel, 0L);
                VideoEventReporter.mergeMapIntoJson(params, videoModel.getExtra(StringDecoder.decode(new byte[]{}, 230)));
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<FlagStats> report = new StatsReport<>(adModel, adTypeName, params, flagStats);
                boolean autoPlay = false;
                // A scene of -1 marks this first report as auto-play. Every other scene is
                // reported as not auto-play.
                if (videoModel.getScene() == -1) {
                    autoPlay = true;
                }
                report.setAutoPlay(autoPlay);
                VideoEventReporter.sendReport(report, TextDecoder.decode(new byte[]{}, 182));
            }
        });
    }

    /**
     * Reports the startup state: whether a first frame was shown, whether the video was preloaded,
     * the cached size and the time since registration. For non-automatic playback it also sends a
     * request report.
     */
    public static void reportVideoStatus(final VideoController controller, final VideoSession.PlaybackInfo info) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (controller == null || info == null) {
                    return;
                }
                VideoSession session = (VideoSession) VideoEventReporter.getPlayerSessions().get(controller);
                if (session == null) {
                    return;
                }
                DownloadTask2 videoModel = session.getVideoModel();
                AdModel adModel = session.getAdModel();
                // Flagged ads are skipped unless their render config is enabled and valid, so the
                // status report is tied to that config.
                if (videoModel == null || adModel == null || PlaybackFlags.isFlagged(adModel) && !RenderConfig.isEnabledAndValid(adModel)) {
                    return;
                }
                // The request report is submitted before the status report is built. The two are
                // separate events.
                if (!info.isAutoPlay()) {
                    VideoEventReporter.reportVideoPrepare(adModel, videoModel, info);
                }
                TimeStats timeStats = new TimeStats();
                // A first frame is recorded as count 1, and none as 0. Preloaded is recorded as
                // level 1, and not preloaded as 0.
                timeStats.setCount(info.hasFirstFrame() ? 1 : 0);
                timeStats.setLevel(info.isPreloaded() ? 1 : 0);
                timeStats.setElapsed(MediaCacheManager.getEngine(adModel.getCacheEngineType()).getCachedSize(videoModel));
                long elapsedRealtime = SystemClock.elapsedRealtime() - session.getCreateTime();
                // The same elapsed value is used as the stats start time and also passed to
                // buildReportJson.
                timeStats.setStartTime(elapsedRealtime);
                int cacheStatus = session.getCacheStatus();
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, session.getSessionId(), cacheStatus, videoModel.getScene(), adModel, elapsedRealtime);
                VideoEventReporter.mergeMapIntoJson(params, videoModel.getExtra(TextDecoder.decode(new byte[]{}, 223)));
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<TimeStats> report = new StatsReport<>(adModel, adTypeName, params, timeStats);
                report.setAutoPlay(info.isAutoPlay());
                VideoEventReporter.sendReport(report, VideoEventReporter.getEventName(adModel, StringDecoder.decode(new byte[]{}, 216)));
            }
        });
    }

    /**
     * Never returns null or empty. When there is no controller, no session or no stored id, a
     * fixed default id is returned.
     */
    public static String getSessionId(VideoController controller) {
        String defaultId = TextDecoder.decode(new byte[]{}, 148);
        if (controller == null) {
            return defaultId;
        }
        VideoSession session = playerSessions.get(controller);
        if (session == null) {
            return defaultId;
        }
        String sessionId = session.getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            return defaultId;
        }
        return sessionId;
    }

    /**
     * Reports the end of a video with a caller-supplied status and the info's extras. It does not
     * remove the session.
     */
    public static void reportVideoEnd(final VideoController controller, final VideoSession.PlaybackInfo info, final int status) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (controller == null || info == null) {
                    return;
                }
                VideoSession session = (VideoSession) VideoEventReporter.getPlayerSessions().get(controller);
                if (session == null) {
                    return;
                }
                DownloadTask2 videoModel = session.getVideoModel();
                AdModel adModel = session.getAdModel();
                if (videoModel == null || adModel == null) {
                    return;
                }
                long totalTime = info.getTotalTime();
                long endTime = info.getEndTime();
                // Like the resume report, this needs both a positive end time and a positive total
                // time.
                if (endTime <= 0 || totalTime <= 0) {
                    return;
                }
                ExtraEvent extraEvent = new ExtraEvent();
                extraEvent.setStartTime(info.getStartTime());
                extraEvent.setEndTime(endTime);
                extraEvent.setStatus(status);
                extraEvent.setExtras(info.getExtras());
                long elapsedRealtime = SystemClock.elapsedRealtime() - session.getCreateTime();
                int cacheStatus = session.getCacheStatus();
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, session.getSessionId(), cacheStatus, videoModel.getScene(), adModel, elapsedRealtime);
                VideoEventReporter.mergeMapIntoJson(params, videoModel.getExtra(StringDecoder.decode(new byte[]{}, 171)));
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<ExtraEvent> report = new StatsReport<>(adModel, adTypeName, params, extraEvent);
                report.setAutoPlay(info.isAutoPlay());
                try {
                    JSONObject extras = new JSONObject();
                    extras.put(StringDecoder.decode(new byte[]{}, 145), totalTime);
                    extras.put(StringDecoder.decode(new byte[]{}, 45), info.getIndex());
                    VideoEventReporter.sendReportWithExtras(report, StringDecoder.decode(new byte[]{}, 118), extras);
                } catch (JSONException e) {
                    LogUtils2.logError(e);
                }
            }
        });
    }

    /**
     * Reports detailed playback data: the error code, the retry count, the network type, the URL,
     * the success flag and any detail array. It then schedules removal of the session.
     */
    public static void reportVideoDetails(final VideoController controller, final VideoSession.PlaybackInfo info, final String url, final int networkType, final boolean success) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (controller == null || info == null) {
                    return;
                }
                VideoSession session = (VideoSession) VideoEventReporter.getPlayerSessions().get(controller);
                if (session == null) {
                    return;
                }
                DownloadTask2 videoModel = session.getVideoModel();
                AdModel adModel = session.getAdModel();
                if (videoModel == null || adModel == null) {
                    return;
                }
                long totalTime = info.getTotalTime();
                long endTime = info.getEndTime();
                // Only a negative end time is rejected here, so an end time of zero is still
                // reported, unlike the other interval reports.
                if (endTime < 0) {
                    return;
                }
                PlaybackEvent playbackEvent = new PlaybackEvent();
                playbackEvent.setStartTime(info.getStartTime());
                playbackEvent.setTimestamp(endTime);
                playbackEvent.setErrorCode(info.getErrorCode());
                playbackEvent.setRetryCount(info.getRetryCount());
                playbackEvent.setNetworkType(networkType);
                // The cost-time field is filled with the cache engine's cached size for the video
                // model.
                playbackEvent.setCostTime(MediaCacheManager.getEngine(adModel.getCacheEngineType()).getCachedSize(videoModel));
                playbackEvent.setUrl(url);
                JSONArray details = info.getDetails();
                if (details != null) {
                    playbackEvent.setDetails(details);
                }
                playbackEvent.setTotalTime(totalTime);
                playbackEvent.setIndex(info.getIndex());
                playbackEvent.setSuccess(success);
                long elapsedRealtime = SystemClock.elapsedRealtime() - session.getCreateTime();
                int cacheStatus = session.getCacheStatus();
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, session.getSessionId(), cacheStatus, videoModel.getScene(), adModel, elapsedRealtime);
                VideoEventReporter.mergeMapIntoJson(params, videoModel.getExtra(TextDecoder.decode(new byte[]{}, 67)));
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<PlaybackEvent> report = new StatsReport<>(adModel, adTypeName, params, playbackEvent);
                report.setAutoPlay(info.isAutoPlay());
                try {
                    JSONObject extras = new JSONObject();
                    extras.put(StringDecoder.decode(new byte[]{}, 248), totalTime);
                    extras.put(StringDecoder.decode(new byte[]{}, 136), info.getIndex());
                    VideoEventReporter.sendReportWithExtras(report, TextDecoder.decode(new byte[]{}, 186), extras);
                } catch (JSONException e) {
                    LogUtils2.logError(e);
                }
                // This delayed removal matches reportPlayEnd, so a details report also ends the
                // session.
                ReportExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        VideoEventReporter.getPlayerSessions().remove(controller);
                    }
                }, 1000L);
            }
        });
    }

    /**
     * Reports a view interval with caller-supplied extras and a type. The extras come from the
     * caller's map rather than from the video model. The session is removed at once, within the
     * same task.
     */
    public static void reportVideoExtras(final VideoController controller, final VideoSession.PlaybackInfo info, final Map<String, Object> map, final int type) {
        ReportExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (controller == null || info == null) {
                    return;
                }
                VideoSession session = (VideoSession) VideoEventReporter.getPlayerSessions().get(controller);
                if (session == null) {
                    return;
                }
                DownloadTask2 videoModel = session.getVideoModel();
                AdModel adModel = session.getAdModel();
                if (videoModel == null || adModel == null) {
                    return;
                }
                long totalTime = info.getTotalTime();
                long endTime = info.getEndTime();
                if (endTime <= 0) {
                    return;
                }
                ViewEvent viewEvent = new ViewEvent();
                viewEvent.setStartTime(info.getStartTime());
                viewEvent.setEndTime(endTime);
                viewEvent.setStatus(info.getStatus());
                viewEvent.setRetryCount(info.getBufferCount());
                viewEvent.setType(type);
                int cacheStatus = session.getCacheStatus();
                long elapsedRealtime = SystemClock.elapsedRealtime() - session.getCreateTime();
                JSONObject params = VideoEventReporter.buildReportJson(videoModel, session.getSessionId(), cacheStatus, videoModel.getScene(), adModel, elapsedRealtime);
                // The caller's map is merged over the common fields, so its keys replace any
                // matching keys built above.
                VideoEventReporter.mergeMapIntoJson(params, map);
                String adTypeName = AdUtils.getAdTypeName(adModel);
                ReportEvent<ViewEvent> report = new StatsReport<>(adModel, adTypeName, params, viewEvent);
                report.setAutoPlay(info.isAutoPlay());
                try {
                    JSONObject extras = new JSONObject();
                    extras.put(TextDecoder.decode(new byte[]{}, 0), totalTime);
                    int index = info.getIndex();
                    extras.put(StringDecoder.decode(new byte[]{}, 250), index);
                    AdDataReporter.recordCacheTime(totalTime, adModel, videoModel);
                    VideoEventReporter.sendReportWithExtras(report, VideoEventReporter.getEventName(adModel, StringDecoder.decode(new byte[]{}, 114)), extras);
                } catch (JSONException e) {
                    LogUtils2.logError(e);
                }
                // Unlike the other terminal reports, the removal happens immediately, even if
                // sending the report failed.
                VideoEventReporter.getPlayerSessions().remove(controller);
            }
        });
    }

    /**
     * Copies every entry of a Map into the JSON object, replacing existing keys. A null target or
     * a non-Map source does nothing.
     */
    public static void mergeMapIntoJson(JSONObject json, Object obj) {
        if (json == null) {
            return;
        }
        Map map = null;
        try {
            // A non-Map value, including null, leaves the map null, so nothing is merged.
            if (obj instanceof Map) {
                map = (Map) obj;
            }
        } catch (Exception e) {
        }
        if (map != null) {
            try {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // Keys are cast to String. If one put throws JSONException, the loop stops and
                    // only the entries before it remain in the JSON object.
                    json.put((String) entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                LogUtils2.logError(e);
            }
        }
    }
}
