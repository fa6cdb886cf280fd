/*
 * Builds ad analytics events and hands them to EventRecord.EventRequestBuilder. Most helpers wrap
 * their arguments in an anonymous JsonCallback and pass it to sendEvent, which takes the code id
 * and session id from the AdModel and sets the tag and label. The callback's fill method then
 * writes the payload, usually as a nested JSON object that is enriched by
 * AdCheckUtils.attachAdInfo and stored as a string. reportPlayEvent and reportFullAdEvent also
 * gather device, privacy, channel and live state, and may forward tracking URLs through
 * AdEventManager.sendBatch or sendListEvent. The static reportCount is shared state:
 * reportPlayEvent increments it and reads it again for sampling and inside its payload.
 */
package com.bytedance.sdk.openadsdk.core.report;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import app.strings.decode.text.TextDecoder;
import app.util3.AppUtils;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.AppInfoUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkStateHelper;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.ui.dislike.model.DislikeNode;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.check.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.AdAppInfo;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.AdWarmup;
import com.bytedance.sdk.openadsdk.core.PreloadManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.cache3.DeviceInfoCollector;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfoHelper;
import com.bytedance.sdk.openadsdk.core.device2.DeviceReporter;
import com.bytedance.sdk.openadsdk.core.device2.RomInfo;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.dislike.model.DislikeGroup;
import com.bytedance.sdk.openadsdk.core.dislike.model.DislikeItem;
import com.bytedance.sdk.openadsdk.core.feedback.ShowFeedback;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessHelper;
import com.bytedance.sdk.openadsdk.core.nativeexpress.TemplateUtils;
import com.bytedance.sdk.openadsdk.core.pitaya.ClickTracker;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMetrics;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdStatusInfo2;
import com.bytedance.sdk.openadsdk.core.settings.TrackingConfig;
import com.bytedance.sdk.openadsdk.core.settings.VideoPlayConfig;
import com.bytedance.sdk.openadsdk.core.report2.AdEventManager;
import com.bytedance.sdk.openadsdk.core.vendor.DeviceInfoHolder;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.bytedance.sdk.openadsdk.quality.QualityMonitor;
import com.bytedance.sdk.openadsdk.stats.upload.StatsUploader;
import com.strings.decode.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only static members and one static counter, so each call builds its own request and no instance
 * needs to be created.
 */
public class AdEventReporter {
    // Number of play events reported so far.
    public static int reportCount;

    /**
     * Sends an event under a fixed label. When extra is non-null, its text form is stored under a
     * fixed key, so receivers get a JSON string rather than a nested object. With a null extra
     * only the builder fields are sent. sendListEvent and reportParsedEvent route through here.
     */
    public static void sendWithExtra(String event, String codeId, String sessionId, final JSONObject extra) {
        sendRequest(event, StringDecoder.decode(new byte[]{}, 74), codeId, sessionId, new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (extra != null) json.put(StringDecoder.decode(new byte[]{}, 123), extra.toString());
            }
        });
    }

    /**
     * Lowest-level sender with no AdModel: codeId becomes the builder's value, sessionId its extra
     * text, event its tag and label its label. sendEvent, sendJsonObjectEvent and
     * sendEventWithJson repeat this same mapping using fields from an AdModel, so a change to the
     * mapping has to be made in all of them to keep events consistent.
     */
    public static void sendRequest(String event, String label, String codeId, String sessionId, JsonCallback callback) {
        new EventRecord.EventRequestBuilder()
                .setValue(codeId)
                .setExtraText(sessionId)
                .setTag(event)
                .setLabel(label)
                .send(callback);
    }

    /**
     * Puts the single node into a new one-element list and registers it for the group with
     * SdkContext. Each call creates its own list, so two calls for the same group pass two
     * separate lists. The debug branch calls group.getKey(), so group must be non-null whenever
     * debug logging is on.
     */
    public static void addDislikeOption(DislikeGroup group, DislikeNode node) {
        ArrayList<DislikeNode> nodes = new ArrayList<>();
        nodes.add(node);
        SdkContext.getInstance().addDislikeGroup(group, nodes);
        if (LogUtils.isDebugEnabled()) {
            LogUtils.debug(TextDecoder.decode(new byte[]{}, 13), new StringBuilder(StringDecoder.decode(new byte[]{}, 251)).append(group.getKey()).toString());
        }
    }

    /**
     * Returns without sending when the model is null. value is wrapped in a nested object whose
     * text goes under one key, while elapsed, already formatted as text, goes at the top level.
     * markElapsedTime and reportElapsedIfStarted call this with elapsed milliseconds as a string,
     * for example "350".
     */
    public static void reportIntEvent(final String elapsed, AdModel model, String event, final int value) {
        if (model == null) return;
        sendEvent(model, event, TextDecoder.decode(new byte[]{}, 210), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extraJson = new JSONObject();
                // putOpt with a primitive int always adds the key, because the boxed value is
                // never null.
                extraJson.putOpt(StringDecoder.decode(new byte[]{}, 101), value);
                json.putOpt(StringDecoder.decode(new byte[]{}, 215), extraJson.toString());
                json.put(TextDecoder.decode(new byte[]{}, 254), elapsed);
            }
        });
    }

    /**
     * Has no null check of its own; a null model is dropped by sendEvent. Any exception while the
     * nested object is built, including one from attachAdInfo, is logged and swallowed inside
     * fill. The event is then still sent, only without the nested field.
     */
    public static void sendIntEvent(final AdModel model, String event, final int value) {
        sendEvent(model, event, TextDecoder.decode(new byte[]{}, 6), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                try {
                    JSONObject extraJson = new JSONObject();
                    extraJson.put(StringDecoder.decode(new byte[]{}, 82), value);
                    AdCheckUtils.attachAdInfo(extraJson, model);
                    json.putOpt(StringDecoder.decode(new byte[]{}, 124), extraJson.toString());
                } catch (Exception ignored) {
                    LogUtils.printStackTrace(ignored);
                }
            }
        });
    }

    /**
     * Same structure and error handling as sendIntEvent, with its own fixed label and keys. The
     * event argument is used only as the request tag.
     */
    public static void sendWrappedIntEvent(final AdModel model, final String event, final int value) {
        sendEvent(model, event, TextDecoder.decode(new byte[]{}, 7), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                try {
                    JSONObject extraJson = new JSONObject();
                    extraJson.put(TextDecoder.decode(new byte[]{}, 243), value);
                    AdCheckUtils.attachAdInfo(extraJson, model);
                    json.putOpt(StringDecoder.decode(new byte[]{}, 247), extraJson.toString());
                } catch (Exception ignored) {
                    LogUtils.printStackTrace(ignored);
                }
            }
        });
    }

    /**
     * Passes a null callback, so the request holds only the builder fields taken from the model,
     * event and label. sendBlankEvent behaves the same way.
     */
    public static void reportBlankEvent(AdModel model, String event, String label) {
        sendEvent(model, event, label, null);
    }

    /**
     * Returns without effect for a null model. Otherwise it builds a DislikeItem with a fixed
     * value and the reason as its label, then registers it for the model's dislike group through
     * addDislikeOption. Nothing goes through the event builder here.
     */
    public static void reportDislikeFeedback(AdModel model, String reason) {
        if (model == null) return;
        DislikeItem item = new DislikeItem();
        item.setValue(TextDecoder.decode(new byte[]{}, 251));
        item.setLabel(reason);
        addDislikeOption(model.getDislikeGroup(), item);
    }

    public static void reportElapsedEvent(final AdModel model, String event, final long elapsed) {
        // The event is tagged with the caller's event name under a fixed label. The extra carries
        // two fixed marker fields plus ad info.
        sendEvent(model, event, StringDecoder.decode(new byte[]{}, 96), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(TextDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 242));
                extra.putOpt(StringDecoder.decode(new byte[]{}, 14), 0);
                AdCheckUtils.attachAdInfo(extra, model);
                // Unlike most helpers here, the nested extra is stored as a JSONObject, not as its
                // string form.
                json.putOpt(StringDecoder.decode(new byte[]{}, 163), extra);
                // Elapsed time is capped at 600000 ms, which is ten minutes: 750000 is reported as
                // 600000, while 1200 stays 1200.
                json.put(StringDecoder.decode(new byte[]{}, 205), Math.min(elapsed, 600000L));
            }
        });
    }

    /**
     * Adds the retry count (only when the model has status info), the ROM version, the SDK status
     * and the ad scene, then sends through sendMapPayload. A null extra is replaced by a new
     * HashMap. A non-null map is changed in place, so the caller's map keeps these keys
     * afterwards. model must be non-null, because getStatusInfo is called before any check.
     */
    public static void sendMapWithDeviceInfo(AdModel model, String event, String label, Map<String, Object> extra) {
        AdStatusInfo2 statusInfo = model.getStatusInfo();
        if (extra == null) {
            extra = new HashMap<>();
        }
        if (statusInfo != null) {
            extra.put(StringDecoder.decode(new byte[]{}, 164), statusInfo.getRetryCount());
        }
        extra.put(StringDecoder.decode(new byte[]{}, 132), RomInfo.getRomVersion());
        extra.put(StringDecoder.decode(new byte[]{}, 29), AdSdkManager.getInstance().getStatus());
        extra.put(StringDecoder.decode(new byte[]{}, 222), model.getAdScene());
        sendMapPayload(model, event, label, extra);
    }

    /**
     * Main play report. It runs on the caller's thread; postPlayEvent and postMapEvent run it on a
     * pool thread. The order matters. The seconds value and reportTag are computed and reportCount
     * is incremented before sendEvent, so the callback reads the new count. Then tracking URLs are
     * forwarded, stats are sampled on every fifth call, live reporting is updated, and several
     * managers are notified.
     */
    public static void reportPlayEvent(final AdModel model, final String event, final Map<String, Object> extra, final Double value) {
        if (model == null) return;
        AdWarmup.warmUp();
        // Epoch milliseconds are integer-divided into seconds before the AdUtils.getRatio value is
        // subtracted. For example, 5000500 ms becomes 5000, and 5000 minus 4990 gives 10.0. A
        // negative result is written as 0 at the later putOpt.
        final float duration = Double.valueOf(System.currentTimeMillis() / 1000L - AdUtils.getRatio(model)).floatValue();
        // reportTag depends on the event, the stored device token, the play type and the process
        // name. When it is null, the device-state append further down is skipped.
        final String reportTag = DeviceReporter.reportWithParams(event, com.bytedance.sdk.openadsdk.core.cache3.SettingsStore.getInstance().getDeviceToken(), AdUtils.getPlayType(model), MultiProcessHelper.getProcessName());
        // Incremented once for each call that passes the null check. The same value feeds the
        // payload, the every-fifth-call sampling and DeviceReporter.reportWithSampling below.
        reportCount++;
        sendEvent(model, event, StringDecoder.decode(new byte[]{}, 6), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extraJson = new JSONObject();
                // Device info is collected for the template type derived from the event name and
                // stored as text.
                extraJson.put(TextDecoder.decode(new byte[]{}, 200), DeviceInfoCollector.getDeviceInfo(SdkContext.getContext(), TemplateUtils.toTemplateType(event)).toString());
                extraJson.put(StringDecoder.decode(new byte[]{}, 243), model.isMuted() ? 1 : 0);
                extraJson.put(TextDecoder.decode(new byte[]{}, 73), model.getPlayDuration());
                extraJson.put(StringDecoder.decode(new byte[]{}, 248), model.getPlayPosition());
                extraJson.put(StringDecoder.decode(new byte[]{}, 77), model.getCompletePercent());
                if (extra != null) {
                    // When the caller's map lacks one specific key, a zero entry is put into that
                    // same map before copying. This changes the caller's map as a side effect.
                    if (!extra.containsKey(StringDecoder.decode(new byte[]{}, 216))) {
                        extra.put(TextDecoder.decode(new byte[]{}, 106), 0);
                    }
                    // Caller entries are copied after the model play fields, so a caller key with
                    // the same name replaces them. The fixed puts that follow replace caller keys
                    // in turn.
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        extraJson.put(entry.getKey(), entry.getValue());
                    }
                }
                // Uses SystemClock.elapsedRealtime, which is monotonic since boot, so changes to
                // the wall clock do not affect this interval.
                extraJson.put(TextDecoder.decode(new byte[]{}, 205), SystemClock.elapsedRealtime() - AdRuntimeState.startRealtime);
                // Written as 1 when backgroundFlag is false and 0 when it is true.
                extraJson.put(TextDecoder.decode(new byte[]{}, 9), !AdRuntimeState.backgroundFlag.get() ? 1 : 0);
                extraJson.put(TextDecoder.decode(new byte[]{}, 218), AdEventReporter.reportCount);
                String uid = AdSdkManager.getInstance().getUid();
                // An empty or null uid leaves the key out altogether.
                if (!TextUtils.isEmpty(uid)) {
                    extraJson.put(StringDecoder.decode(new byte[]{}, 58), uid);
                }

                // These privacy and personalization markers are added only when the matching
                // AdSdkManager flag is off. When it is on, the key is missing rather than set to a
                // value.
                if (!AdSdkManager.getInstance().isPrivacyAllowed()) {
                    extraJson.put(StringDecoder.decode(new byte[]{}, 0), TextDecoder.decode(new byte[]{}, 144));
                }
                if (!AdSdkManager.getInstance().isPersonalized()) {
                    extraJson.put(StringDecoder.decode(new byte[]{}, 171), TextDecoder.decode(new byte[]{}, 168));
                }
                extraJson.put(StringDecoder.decode(new byte[]{}, 154), AdSdkManager.getInstance().getChannel());
                extraJson.put(TextDecoder.decode(new byte[]{}, 73), DeviceInfoHolder.getInstance().getStatus());
                // Adds the request id only when SdkVersion.isEnabled() and the model has a
                // non-empty AdRequest id.
                AdEventReporter.attachPlayableInfo(model, event, extraJson);
                if (reportTag != null) ScreenUtils2.appendDeviceState(extraJson, reportTag);
                extraJson.put(StringDecoder.decode(new byte[]{}, 227), LiveManager.getInstance().getLiveState());
                AdCheckUtils.attachAdInfo(extraJson, model);
                extraJson.put(StringDecoder.decode(new byte[]{}, 240), NetworkStateHelper.getInstance(SdkContext.getContext()).getNetworkType());
                // Nests the device identity fields from AdSdkManager stats under one key of
                // extraJson.
                AdEventReporter.reportDeviceInfo(extraJson);
                ClickTracker.track(model);
                // The finished extraJson is serialised to text here. Any field that should reach
                // the server has to be added to extraJson before this line.
                json.put(TextDecoder.decode(new byte[]{}, 72), extraJson.toString());
                // Written with putOpt and clamped at zero, so a start time in the future reports
                // 0.0 rather than a negative value.
                json.putOpt(StringDecoder.decode(new byte[]{}, 71), duration > 0.0F ? duration : 0.0F);
                // An empty or null ecpm skips price handling and goes straight to putPlayInfo.
                String ecpm = model.getEcpm();
                if (!TextUtils.isEmpty(ecpm)) {
                    try {
                        double price = Double.parseDouble(ecpm);
                        // A price of zero or less writes 0 and returns from fill early, which also
                        // skips putPlayInfo. For example, "-1" and "0" both end here.
                        if (price <= 0.0) {
                            json.put(StringDecoder.decode(new byte[]{}, 59), 0);
                            return;
                        }
                        // Below SDK versionCode 4400 the price is multiplied by 100000, so 0.015
                        // becomes 1500.0. From 4400 on, the parsed value is sent unchanged.
                        double throughput = SdkVersion.versionCode < 4400 ? price * 100000.0 : price;
                        json.put(StringDecoder.decode(new byte[]{}, 236), throughput);
                    } catch (Throwable ignored) {
                        json.put(TextDecoder.decode(new byte[]{}, 252), 0);
                        LogUtils.printStackTrace(ignored);
                    }
                }
                this.putPlayInfo(model, value, json);
            }

            // Adds a value only when the model extras hold a shop type whose text parses to 2. An
            // explicit value is written and takes priority. Without one, only interactive models
            // get a link type from the extras, parsed as a double. Any failure, such as a
            // non-numeric shop type, is swallowed and leaves json without these fields.
            public void putPlayInfo(AdModel model, Double value, JSONObject json) {
                try {
                    Map<String, Object> extra = model.getExtras();
                    if (extra != null) {
                        Object shopType = extra.get(StringDecoder.decode(new byte[]{}, 189));
                        if (shopType == null) return;
                        if (Integer.parseInt(shopType.toString()) != 2) return;
                        if (value != null) {
                            json.put(TextDecoder.decode(new byte[]{}, 45), value);
                            return;
                        }
                        if (!model.isInteractive()) return;
                        Object linkType = extra.get(StringDecoder.decode(new byte[]{}, 141));
                        if (linkType != null) {
                            json.put(TextDecoder.decode(new byte[]{}, 193), Double.parseDouble(linkType.toString()));
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        });
        // Tracking follows the event. With a non-empty app id, the start URLs go in a batch with
        // the product id, code id, placement, landing URL and a base JSON. With no app id but a
        // non-empty URL list, the list is reported as its own event through sendListEvent. With
        // neither, nothing more is sent.
        String appId = AdAppInfo.getAppId();
        List<String> startUrls = model.getStartUrls();
        if (!TextUtils.isEmpty(appId)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextDecoder.decode(new byte[]{}, 21), model.getProductId());
            map.put(TextDecoder.decode(new byte[]{}, 208), model.getCodeId());
            map.put(StringDecoder.decode(new byte[]{}, 112), model.getPlacement());
            map.put(TextDecoder.decode(new byte[]{}, 58), AdUtils.getLandingUrl(model));
            AdEventManager.sendBatch(appId, startUrls, true, map,
                    AdEventReporter.buildBaseJson(model, event, StringDecoder.decode(new byte[]{}, 176)));
        } else if (startUrls != null && startUrls.size() != 0) {
            sendListEvent(model, startUrls, event, StringDecoder.decode(new byte[]{}, 153), StringDecoder.decode(new byte[]{}, 106));
        }
        // reportCount has already been incremented, so the first record happens on the fifth call,
        // then on the 10th, 15th and so on. It is skipped when no StatsUploader instance exists.
        if (reportCount % 5 == 0 && StatsUploader.getInstance() != null) {
            StatsUploader.getInstance()
                    .record(new StringBuilder(StringDecoder.decode(new byte[]{}, 36))
                    .append(System.currentTimeMillis()).toString());
        }
        // A live ad goes only to LiveManager. Live metrics are reported only for ads that are not
        // live but have live metrics enabled.
        if (LiveManager.getInstance().isLiveAd(model)) {
            LiveManager.getInstance().reportEvent(StringDecoder.decode(new byte[]{}, 161), model, 0L);
        } else if (LiveMetricsHelper.isLiveEnabled(model)) {
            LiveMetricsHelper.reportLiveClick(StringDecoder.decode(new byte[]{}, 50), model, 0L);
        }
        AdUtils.resetState();
        QualityMonitor.check();
        LiveManager.getInstance().clearPending();
        AdSdkManager.getInstance().getScheduler().tick();
        // Receives the reportCount just incremented, with a fixed second argument of 1.
        // reportFullAdEvent passes fixed arguments instead.
        DeviceReporter.reportWithSampling(reportCount, 1);
        PreloadManager.getInstance().markShown(model.getPreloadKey());
        ShowFeedback.onShow(model);
    }

    /**
     * Forwards to sendMapPayload with no changes, so a null model or null extra is handled exactly
     * as there.
     */
    public static void sendLogMap(AdModel model, String event, String label, Map<String, Object> extra) {
        sendMapPayload(model, event, label, extra);
    }

    /**
     * Forwards to sendMapPayload with no changes; it differs from sendLogMap only in name.
     */
    public static void sendTrackMap(AdModel model, String event, String label, Map<String, Object> extra) {
        sendMapPayload(model, event, label, extra);
    }

    /**
     * Returns for a null model. json must be non-null, because fill calls attachAdInfo and
     * toString on it without a check. attachAdInfo changes the caller's object before it is
     * serialised, so the caller sees the added ad fields afterwards.
     */
    public static void sendLongJsonEvent(final AdModel model, String event, String label, final long duration, final JSONObject json) {
        if (model == null) return;
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject jsonObj) throws JSONException {
                jsonObj.put(StringDecoder.decode(new byte[]{}, 48), duration);
                AdCheckUtils.attachAdInfo(json, model);
                jsonObj.put(StringDecoder.decode(new byte[]{}, 234), json.toString());
            }
        });
    }

    /**
     * value goes at the top level. The nested field always holds the text of an empty JSON object,
     * "{}", so the key is present even though it carries no data.
     */
    public static void sendLongWithEmptyExtra(AdModel model, String event, final long value) {
        sendEvent(model, event, TextDecoder.decode(new byte[]{}, 80), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(TextDecoder.decode(new byte[]{}, 202), value);
                JSONObject extraJson = new JSONObject();
                json.putOpt(StringDecoder.decode(new byte[]{}, 29), extraJson.toString());
            }
        });
    }

    /**
     * Returns for a null model. type always goes into the nested extra. The tracking config code
     * is added only when the model has a TrackingConfig.
     */
    public static void reportPlayInfo(final int type, String event, final AdModel model) {
        if (model == null) return;
        sendEvent(model, event, TextDecoder.decode(new byte[]{}, 161), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(TextDecoder.decode(new byte[]{}, 119), type);
                TrackingConfig config = model.getTrackingConfig();
                if (config != null) {
                    extra.put(StringDecoder.decode(new byte[]{}, 165), config.getCode());
                }
                json.put(StringDecoder.decode(new byte[]{}, 191), extra.toString());
            }
        });
    }

    /**
     * Two-phase timer whose return value the caller stores as the new start. With isEnd true it
     * returns the current time. With isEnd false it reports now minus startTime through
     * reportIntEvent and returns 0. For example, with start 1000, now 1350 and isEnd false, it
     * sends "350" and returns 0.
     */
    public static long markElapsedTime(long startTime, boolean isEnd, AdModel model, String event, int value) {
        if (isEnd) {
            startTime = System.currentTimeMillis();
        } else {
            String elapsed = "" + (System.currentTimeMillis() - startTime);
            reportIntEvent(elapsed, model, event, value);
            startTime = 0L;
        }
        return startTime;
    }

    /**
     * Reports only when startTime is positive, then returns 0 so the caller does not report the
     * same start twice. With zero or a negative start, nothing is sent and startTime is returned
     * unchanged.
     */
    public static long reportElapsedIfStarted(long startTime, AdModel model, String event, int value) {
        if (startTime > 0L) {
            reportIntEvent("" + (System.currentTimeMillis() - startTime), model, event, value);
            startTime = 0L;
        }
        return startTime;
    }

    /**
     * jsonObject must be non-null, because its URL field is read at once. The seconds value uses
     * the same formula as reportPlayEvent, with AdUtils.getRatioFromUrl. Builder mapping differs
     * from sendEvent: sessionId goes into the type, startTime into the value, endTime into the
     * timestamp text, and jsonObject is attached as extra data.
     */
    public static void reportNetworkEvent(String sessionId, final String tag, final String path, long startTime, long endTime, JSONObject jsonObject) {
        String urlStr = jsonObject.optString(StringDecoder.decode(new byte[]{}, 95));
        final float duration = Double.valueOf(System.currentTimeMillis() / 1000L - AdUtils.getRatioFromUrl(urlStr)).floatValue();
        new EventRecord.EventRequestBuilder()
                .setTag(tag)
                .setLabel(path)
                .setType(sessionId)
                .setValue(String.valueOf(startTime))
                .setTimestampText(String.valueOf(endTime))
                .setExtraData(jsonObject)
                .send(new JsonCallback() {
                    @Override
                    public void fill(JSONObject mediaJson) throws JSONException {
                        JSONObject extra = new JSONObject();
                        // An existing extra string in the payload is parsed and extended rather
                        // than replaced. A malformed string makes the JSONObject constructor throw
                        // JSONException out of fill.
                        String extraRaw = mediaJson.optString(TextDecoder.decode(new byte[]{}, 158), null);
                        if (extraRaw != null) {
                            extra = new JSONObject(extraRaw);
                        }
                        // The template type comes from the tag, not from the path.
                        int templateType = TemplateUtils.toTemplateType(tag);
                        extra.put(TextDecoder.decode(new byte[]{}, 236), DeviceInfoCollector.getDeviceInfo(SdkContext.getContext(), templateType).toString());
                        extra.put(TextDecoder.decode(new byte[]{}, 200), 1);
                        mediaJson.put(TextDecoder.decode(new byte[]{}, 164), extra.toString());
                        mediaJson.put(TextDecoder.decode(new byte[]{}, 164), tag);
                        // The seconds field is added only when path equals one fixed value. It is
                        // clamped at zero like the other seconds fields.
                        if (TextDecoder.decode(new byte[]{}, 192).equals(path)) {
                            mediaJson.putOpt(StringDecoder.decode(new byte[]{}, 129), duration > 0.0F ? duration : 0.0F);
                        }
                    }
                });
        if (LogUtils.isDebugEnabled()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 19), TextDecoder.decode(new byte[]{}, 98));
        }
    }

    /**
     * Returns without sending when the model, the event or the ad type name is null. The request
     * tag is the ad type name from AdUtils. The caller's event becomes a field inside the nested
     * extra, which is stored as an object, not text.
     */
    public static void reportWithUrl(final AdModel model, final String event) {
        if (model == null || event == null) return;
        String adType = AdUtils.getAdTypeName(model);
        if (adType == null) return;
        sendEvent(model, adType, TextDecoder.decode(new byte[]{}, 243), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(TextDecoder.decode(new byte[]{}, 128), event);
                ScreenUtils2.appendDeviceState(extra, "");
                AdCheckUtils.attachAdInfo(extra, model);
                json.put(StringDecoder.decode(new byte[]{}, 8), extra);
            }
        });
    }

    /**
     * The nested extra holds device info for the event's template type, the given value and ad
     * info, stored as text. There is no null check; a null model is dropped by sendEvent.
     */
    public static void reportDeviceInfoEvent(final AdModel model, final String event, final long value) {
        sendEvent(model, event, StringDecoder.decode(new byte[]{}, 117), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringDecoder.decode(new byte[]{}, 78), DeviceInfoCollector.getDeviceInfo(SdkContext.getContext(), TemplateUtils.toTemplateType(event)).toString());
                extra.put(TextDecoder.decode(new byte[]{}, 111), value);
                AdCheckUtils.attachAdInfo(extra, model);
                json.put(StringDecoder.decode(new byte[]{}, 25), extra.toString());
            }
        });
    }

    /**
     * Same builder mapping as sendEvent, but json is attached as extra data and the callback is
     * null. json is not passed through attachAdInfo, so it is sent exactly as given.
     */
    public static void sendJsonObjectEvent(AdModel model, String event, String label, JSONObject json) {
        if (model == null) return;
        new EventRecord.EventRequestBuilder()
                .setValue(model.getCodeId())
                .setExtraText(model.getSessionId())
                .setTag(event)
                .setLabel(label)
                .setExtraData(json)
                .send(null);
    }

    /**
     * Any Throwable while parsing, including a null or malformed jsonStr, leaves model null and
     * the method returns without sending or touching the store. On success, startTime is sent, and
     * afterwards two AdStatsRecorder entries are reset to 0 and the empty string. The reset
     * happens only after an event has been handed to the builder.
     */
    public static void reportRawEvent(final long startTime, String event, String jsonStr) {
        AdModel model = null;
        try {
            model = AdParser.parse(new JSONObject(jsonStr));
        } catch (Throwable ignored) {
        }
        if (model == null) return;
        sendEvent(model, event, StringDecoder.decode(new byte[]{}, 25), new JsonCallback() {
            @Override
            public void fill(JSONObject ext) throws JSONException {
                ext.put(StringDecoder.decode(new byte[]{}, 32), startTime);
            }
        });
        PreferenceStore store = AdStatsRecorder.getStore();
        store.putLong(StringDecoder.decode(new byte[]{}, 45), 0L);
        store.putString(TextDecoder.decode(new byte[]{}, 105), "");
    }

    /**
     * model must be non-null, because getStatusInfo is called first. extra is created only when
     * there is something to add: the retry count, the throwable's message, or both. With neither,
     * sendJsonEvent gets null and sends no nested field. A throwable with a null message leaves
     * the object empty, because org.json's put with a null value removes the key.
     */
    public static void reportError(AdModel model, String event, String label, Throwable e) {
        AdStatusInfo2 statusInfo = model.getStatusInfo();
        JSONObject extra = null;
        if (statusInfo != null) {
            extra = new JSONObject();
            try {
                extra.put(TextDecoder.decode(new byte[]{}, 23), statusInfo.getRetryCount());
            } catch (Throwable ignored) {
            }
        }
        if (e != null) {
            if (extra == null) extra = new JSONObject();
            try {
                extra.put(TextDecoder.decode(new byte[]{}, 214), e.getMessage());
            } catch (Exception ignored) {
            }
        }
        sendJsonEvent(model, event, label, extra);
    }

    public static void sendEventMap(AdModel model, String event, String label, Map<String, Object> extra) {
        sendMapPayload(model, event, label, extra);
    }

    /**
     * Sends without any AdModel, using code and sessionId directly. The debug line puts event,
     * label and code together with fixed separators, and is built only when debug logging is on.
     */
    public static void sendSimpleTrack(String code, String sessionId, String event, String label) {
        new EventRecord.EventRequestBuilder()
                .setTag(event)
                .setLabel(label)
                .setValue(code)
                .setExtraText(sessionId)
                .send(null);
        if (LogUtils.isDebugEnabled()) {
            String tag = TextDecoder.decode(new byte[]{}, 168);
            StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 238));
            sb.append(event);
            AppUtils.appendDecodedString(new byte[]{}, 88, sb, label);
            LogUtils.debug(tag, sb.append(TextDecoder.decode(new byte[]{}, 221)).append(code).toString());
        }
    }

    public static void sendStatMap(AdModel model, String event, String label, Map<String, Object> extra) {
        sendMapPayload(model, event, label, extra);
    }

    /**
     * Writes nothing unless SdkVersion.isEnabled() returns true, the model has an AdRequest and
     * its request id is non-empty. The id is written with putOpt.
     */
    private static void putPlayableInfo(AdModel model, String event, JSONObject json) throws JSONException {
        if (!SdkVersion.isEnabled()) return;
        AdRequest request = model.getAdRequest();
        if (request != null) {
            String requestId = request.getRequestId();
            if (!TextUtils.isEmpty(requestId)) {
                json.putOpt(TextDecoder.decode(new byte[]{}, 207), requestId);
            }
        }
    }

    /**
     * Returns without sending when model is null or e is true. The argument order is crossed:
     * label becomes the request tag and tag becomes the request label. The nested extra is built
     * only when metrics is non-null; otherwise only the seconds field is written. After sending,
     * URL forwarding and live handling depend on tag matching fixed values.
     */
    public static void reportFullAdEvent(final String tag, final AdModel model, final AdMetrics metrics, final String label, final boolean muted, final Map<String, Object> extra, final int adCount, boolean e) {
        if (model == null) return;
        if (e) {
            return;
        }
        // Same seconds formula as reportPlayEvent, computed once before the callback is created.
        final float duration = Double.valueOf(System.currentTimeMillis() / 1000L - AdUtils.getRatio(model)).floatValue();
        sendEvent(model, label, tag, new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (metrics != null) {
                    JSONObject extraJson = metrics.toJson();
                    int template = TemplateUtils.toTemplateType(label);
                    extraJson.put(StringDecoder.decode(new byte[]{}, 18), DeviceInfoCollector.getDeviceInfo(SdkContext.getContext(), template).toString());
                    extraJson.put(StringDecoder.decode(new byte[]{}, 205), muted);
                    // The ad count is recorded only for 1 or 2. Zero, negative values and counts
                    // above two leave the key out.
                    if (adCount > 0 && adCount <= 2) extraJson.put(StringDecoder.decode(new byte[]{}, 216), adCount);
                    ScreenUtils2.appendDeviceState(extraJson, "");
                    // Caller entries are copied after the metrics and device fields. The fixed
                    // puts that follow replace any caller key with the same name.
                    if (extra != null) for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        extraJson.put(entry.getKey(), entry.getValue());
                    }
                    AdEventReporter.attachPlayableInfo(model, label, extraJson);
                    extraJson.putOpt(StringDecoder.decode(new byte[]{}, 155), AdConfig2.buildKey(model));
                    // Put without an empty check, unlike reportPlayEvent. A null uid leaves the
                    // key out, because org.json's put removes a key when the value is null.
                    extraJson.put(TextDecoder.decode(new byte[]{}, 182), AdSdkManager.getInstance().getUid());
                    if (!AdSdkManager.getInstance().isPrivacyAllowed()) {
                        extraJson.put(TextDecoder.decode(new byte[]{}, 58), StringDecoder.decode(new byte[]{}, 96));
                    }
                    if (!AdSdkManager.getInstance().isPersonalized()) {
                        extraJson.put(TextDecoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 66));
                    }
                    extraJson.put(TextDecoder.decode(new byte[]{}, 177), AdSdkManager.getInstance().getChannel());
                    extraJson.put(TextDecoder.decode(new byte[]{}, 245), LiveManager.getInstance().getSessionToken());
                    extraJson.put(TextDecoder.decode(new byte[]{}, 24), DeviceInfoHolder.getInstance().getStatus());
                    extraJson.put(TextDecoder.decode(new byte[]{}, 2), model.isMuted() ? 1 : 0);
                    extraJson.put(TextDecoder.decode(new byte[]{}, 216), model.getPlayDuration());
                    extraJson.put(TextDecoder.decode(new byte[]{}, 33), model.getPlayPosition());
                    extraJson.put(StringDecoder.decode(new byte[]{}, 196), model.getCompletePercent());
                    AdCheckUtils.attachAdInfo(extraJson, model);
                    AdEventReporter.reportDeviceInfo(extraJson);
                    json.put(StringDecoder.decode(new byte[]{}, 90), extraJson.toString());
                }
                json.putOpt(StringDecoder.decode(new byte[]{}, 151), duration > 0.0F ? duration : 0.0F);
            }
        });
        String appId = AdAppInfo.getAppId();
        List<String> eventUrls = model.getEventUrls();
        // A batch is sent only when the app id is non-empty and tag equals one fixed value.
        // Otherwise a list event is sent when the event URLs are non-empty and tag equals a
        // different fixed value. For other tags, neither is sent.
        if (!TextUtils.isEmpty(appId) && TextDecoder.decode(new byte[]{}, 80).equals(tag)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextDecoder.decode(new byte[]{}, 14), model.getProductId());
            map.put(StringDecoder.decode(new byte[]{}, 145), model.getCodeId());
            map.put(TextDecoder.decode(new byte[]{}, 221), model.getPlacement());
            map.put(TextDecoder.decode(new byte[]{}, 132), AdUtils.getLandingUrl(model));
            AdEventManager.sendBatch(appId, eventUrls, true, map,
                    AdEventReporter.buildBaseJson(model, label, StringDecoder.decode(new byte[]{}, 63)));
        } else if (eventUrls != null && eventUrls.size() != 0 && TextDecoder.decode(new byte[]{}, 247).equals(tag)) {
            sendListEvent(model, eventUrls, label, TextDecoder.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 141));
        }

        // For one fixed tag, live metrics are reported when enabled for the model, and
        // LiveManager.onPlayStart always runs.
        if (StringDecoder.decode(new byte[]{}, 112).equals(tag)) {
            if (LiveMetricsHelper.isLiveEnabled(model)) {
                LiveMetricsHelper.reportLiveClick(TextDecoder.decode(new byte[]{}, 171), model, 0L);
            }
            LiveManager.getInstance().onPlayStart(model);

        }

        DeviceReporter.reportWithSampling(1, 2);
        if (LogUtils.isDebugEnabled()) {
            LogUtils.debug(StringDecoder.decode(new byte[]{}, 12), AppUtils.newBuilderWithString(tag)
                    .append(TextDecoder.decode(new byte[]{}, 7))
                    .append(model.getCodeId())
                    .toString());
        }
    }

    /**
     * Public entry point to the private putPlayableInfo, called by reportPlayEvent and
     * reportFullAdEvent while they build their extra objects.
     */
    public static void attachPlayableInfo(AdModel model, String event, JSONObject json) throws JSONException {
        putPlayableInfo(model, event, json);
    }

    /**
     * Central map sender behind the alias methods. A null extra sends the event with no nested
     * field. Otherwise the entries present when fill runs are copied into a new JSONObject,
     * leaving the caller's map unchanged. The copy is enriched with attachAdInfo and stored as
     * text.
     */
    public static void sendMapPayload(final AdModel model, String event, String label, final Map<String, Object> extra) {
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                if (extra != null) {
                    JSONObject extraJson = new JSONObject();
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        extraJson.put(entry.getKey(), entry.getValue());
                    }
                    AdCheckUtils.attachAdInfo(extraJson, model);
                    json.put(StringDecoder.decode(new byte[]{}, 69), extraJson.toString());
                }
            }
        });
    }

    /**
     * Fixed event and label. The nested extra carries two fixed marker fields plus ad info, and is
     * stored as an object rather than text.
     */
    public static void reportPlayableStatus(final AdModel model) {
        sendEvent(model, StringDecoder.decode(new byte[]{}, 54), TextDecoder.decode(new byte[]{}, 69), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringDecoder.decode(new byte[]{}, 182), TextDecoder.decode(new byte[]{}, 12));
                extra.putOpt(TextDecoder.decode(new byte[]{}, 9), 0);
                AdCheckUtils.attachAdInfo(extra, model);
                json.putOpt(StringDecoder.decode(new byte[]{}, 227), extra);
            }
        });
    }

    /**
     * Collects the device identity fields from AdSdkManager stats into one object. Extras are
     * nested only when that map is non-empty. The object is put into json last, so a JSONException
     * at any earlier step is swallowed and json gets no device field at all.
     */
    public static void reportDeviceInfo(JSONObject json) {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 21), AdSdkManager.getInstance().getStats().getDeviceId());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 180), AdSdkManager.getInstance().getStats().getModel());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 78), AdSdkManager.getInstance().getStats().getOsVersion());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 22), AdSdkManager.getInstance().getStats().getBrand());
            deviceInfo.put(TextDecoder.decode(new byte[]{}, 214), AdSdkManager.getInstance().getStats().getSerial());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 99), AdSdkManager.getInstance().getStats().getAbi());
            deviceInfo.put(StringDecoder.decode(new byte[]{}, 53), AdSdkManager.getInstance().getStats().getBuild());
            if (AdSdkManager.getInstance().getStats().getExtras() != null && !AdSdkManager.getInstance().getStats().getExtras().isEmpty()) {
                JSONObject devicext = new JSONObject();
                for (Map.Entry<String, Object> entry : AdSdkManager.getInstance().getStats().getExtras().entrySet()) {
                    devicext.put(entry.getKey(), entry.getValue());
                }
                deviceInfo.put(TextDecoder.decode(new byte[]{}, 112), devicext);
            }
            json.put(StringDecoder.decode(new byte[]{}, 212), deviceInfo);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Core path for model-based events. A null model is dropped silently, which is why many
     * wrappers skip their own null check. The callback, null or not, is passed straight to the
     * builder.
     */
    public static void sendEvent(AdModel model, String event, String label, final JsonCallback callback) {
        if (model == null) return;
        new EventRecord.EventRequestBuilder()
                .setValue(model.getCodeId())
                .setExtraText(model.getSessionId())
                .setTag(event)
                .setLabel(label)
                .send(callback);
    }

    /**
     * Builds one text value: a fixed prefix, then each value followed by one fixed string, except
     * the last, which is followed by a different fixed string. For values a and b, the result is
     * prefix, a, separator, b, closing string. The list type, label and count go beside it. Errors
     * are swallowed and whatever was filled is still sent through sendWithExtra.
     */
    private static void sendListEvent(AdModel model, List<String> values, String event, String label, String listType) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, 24), listType);
            json.put(StringDecoder.decode(new byte[]{}, 196), label);
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, 124));
            // Both callers pass only non-empty lists, so the loop always runs at least once and
            // the closing string is always added.
            int len = values.size();
            for (int i = 0; i < len; i++) {
                sb.append(values.get(i));
                if (i == len - 1) sb.append(TextDecoder.decode(new byte[]{}, 86));
                else sb.append(StringDecoder.decode(new byte[]{}, 120));
            }
            json.put(TextDecoder.decode(new byte[]{}, 107), sb.toString());
            json.put(TextDecoder.decode(new byte[]{}, 191), len);
        } catch (Exception ignored) {
        }
        sendWithExtra(event, model.getCodeId(), model.getSessionId(), json);
    }

    /**
     * Forwards to sendMapPayload with no changes, so it behaves exactly like the other map
     * aliases.
     */
    public static void sendInfoMap(AdModel model, String event, String label, Map<String, Object> extra) {
        sendMapPayload(model, event, label, extra);
    }

    /**
     * Forwards to sendJsonEvent, so json receives the ad info fields and is stored as text.
     */
    public static void sendObjectEvent(AdModel model, String event, String label, JSONObject json) {
        sendJsonEvent(model, event, label, json);
    }

    /**
     * Returns for a null model. value goes at the top level with no nested extra.
     */
    public static void reportLongEvent(AdModel model, String event, String label, final long value) {
        if (model == null) return;
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(TextDecoder.decode(new byte[]{}, 83), value);
            }
        });
    }

    /**
     * Returns when either model or json is null. attachAdInfo changes the caller's json before it
     * is serialised.
     */
    public static void reportLongJsonEvent(final AdModel model, String event, String label, final long value, final JSONObject json) {
        if (model == null || json == null) return;
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject obj) throws JSONException {
                obj.put(TextDecoder.decode(new byte[]{}, 67), value);
                AdCheckUtils.attachAdInfo(json, model);
                obj.put(TextDecoder.decode(new byte[]{}, 46), json.toString());
            }
        });
    }

    /**
     * The request tag is the ad type name, not a caller value. A non-null json is enriched in
     * place and nested as an object. A null json sends the event with no payload field.
     */
    public static void sendJsonObject(final AdModel model, String label, final JSONObject json) {
        String tag = AdUtils.getAdTypeName(model);
        sendEvent(model, tag, label, new JsonCallback() {
            @Override
            public void fill(JSONObject payload) throws JSONException {
                if (json != null) {
                    AdCheckUtils.attachAdInfo(json, model);
                    payload.put(StringDecoder.decode(new byte[]{}, 218), json);
                }
            }
        });
    }

    /**
     * putOpt leaves out a null str, so the nested field is then the text "{}". value always goes
     * at the top level.
     */
    public static void sendLongStringEvent(AdModel model, String event, final long value, final String str) {
        sendEvent(model, event, StringDecoder.decode(new byte[]{}, 170), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(StringDecoder.decode(new byte[]{}, 68), value);
                JSONObject extra = new JSONObject();
                extra.putOpt(StringDecoder.decode(new byte[]{}, 135), str);
                json.putOpt(StringDecoder.decode(new byte[]{}, 137), extra.toString());
            }
        });
    }

    /**
     * optString returns an empty string for missing keys. The event is sent only when the event
     * name, code id and session id are all non-empty; a missing or empty one drops it silently.
     */
    public static void reportParsedEvent(JSONObject json, JSONObject extra) {
        if (json == null) return;
        String event = json.optString(StringDecoder.decode(new byte[]{}, 129));
        String codeId = json.optString(TextDecoder.decode(new byte[]{}, 212));
        String sessionId = json.optString(TextDecoder.decode(new byte[]{}, 106));
        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(codeId) && !TextUtils.isEmpty(event)) {
            sendWithExtra(event, codeId, sessionId, extra);
        }
    }

    /**
     * Returns when either model or json is null. json is stored as text and is not passed through
     * attachAdInfo.
     */
    public static void sendJsonField(AdModel model, String event, final JSONObject json) {
        if (model == null || json == null) return;
        sendEvent(model, event, TextDecoder.decode(new byte[]{}, 81), new JsonCallback() {
            @Override
            public void fill(JSONObject payload) throws JSONException {
                payload.put(StringDecoder.decode(new byte[]{}, 193), json.toString());
            }
        });
    }

    /**
     * A null value is dropped by org.json's put, which leaves the extra holding only the ad info.
     */
    public static void sendStringExtraEvent(final AdModel model, String event, String label, final String value) {
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(TextDecoder.decode(new byte[]{}, 231), value);
                AdCheckUtils.attachAdInfo(extra, model);
                json.put(TextDecoder.decode(new byte[]{}, 82), extra.toString());
            }
        });
    }

    /**
     * Runs only with a non-empty label, a non-null model and a non-null json. A code id or session
     * id already in json takes precedence over the model's. An empty source falls back to a fixed
     * value. App info, two fixed markers and the event name are written into the caller's json
     * before it is attached; a failure there is logged and sending continues.
     */
    public static void reportContextEvent(Context context, AdModel model, String event, String label, JSONObject json) {
        if (!TextUtils.isEmpty(label) && model != null && json != null) {
            Object codeId = json.opt(StringDecoder.decode(new byte[]{}, 140));
            if (codeId == null) {
                codeId = model.getCodeId();
            }
            String source = json.optString(TextDecoder.decode(new byte[]{}, 123));
            if (TextUtils.isEmpty(source)) {
                source = StringDecoder.decode(new byte[]{}, 47);
            }
            Object sessionId = json.opt(StringDecoder.decode(new byte[]{}, 182));
            if (sessionId == null) {
                sessionId = model.getSessionId();
            }
            try {
                json.putOpt(TextDecoder.decode(new byte[]{}, 69), AppInfoUtils.getAppInfo(context));
                json.putOpt(StringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 133));
                json.putOpt(StringDecoder.decode(new byte[]{}, 195), TextDecoder.decode(new byte[]{}, 230));
                json.putOpt(TextDecoder.decode(new byte[]{}, 64), event);
            } catch (Exception ex) {
                LogUtils.logMessage(ex.getMessage());
            }
            // Values read from json can be any type, so they are turned into text with toString. A
            // null value becomes an empty string.
            String codeIdText = codeId == null ? "" : codeId.toString();
            String sessionIdText = sessionId != null ? sessionId.toString() : "";
            new EventRecord.EventRequestBuilder()
                    .setValue(codeIdText)
                    .setType(source)
                    .setExtraText(sessionIdText)
                    .setTag(event)
                    .setExtraData(json)
                    .setLabel(label)
                    .send(new JsonCallback() {
                        @Override
                        public void fill(JSONObject payload) throws JSONException {
                            // Everything is already in the extra JSON.
                        }
                    });
        }
    }

    /**
     * Sends only for models that AdModel.isSpecialType accepts. A start of zero or less reports 0.
     * Otherwise the duration is now minus start: with start 2000 and now 2600, it reports 600.
     */
    public static void reportAdDuration(long startTime, final AdModel model) {
        if (model == null) return;
        if (AdModel.isSpecialType(model)) {
            final long duration = startTime > 0L ? System.currentTimeMillis() - startTime : 0L;
            sendEvent(model, StringDecoder.decode(new byte[]{}, 4), TextDecoder.decode(new byte[]{}, 17), new JsonCallback() {
                @Override
                public void fill(JSONObject json) throws JSONException {
                    JSONObject extra = new JSONObject();
                    extra.put(TextDecoder.decode(new byte[]{}, 63), duration);
                    AdCheckUtils.attachAdInfo(extra, model);
                    json.put(TextDecoder.decode(new byte[]{}, 23), extra.toString());
                }
            });
        }
    }

    /**
     * Returns for a null model. The duration is sent as given, with fixed event and label, inside
     * a nested text extra with ad info.
     */
    public static void reportLoadDuration(final long duration, final AdModel model) {
        if (model == null) return;
        sendEvent(model, TextDecoder.decode(new byte[]{}, 14), TextDecoder.decode(new byte[]{}, 213), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(StringDecoder.decode(new byte[]{}, 250), duration);
                AdCheckUtils.attachAdInfo(extra, model);
                json.put(StringDecoder.decode(new byte[]{}, 41), extra.toString());
            }
        });
    }

    /**
     * Hands reportPlayEvent to ThreadPoolHelper and returns at once. The report, the reportCount
     * update and all follow-up notifications then happen on a pool thread.
     */
    public static void postPlayEvent(final AdModel model, final String event, final Map<String, Object> extra, final Double value) {
        ThreadPoolHelper.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 202)) {
            @Override
            public void run() {
                AdEventReporter.reportPlayEvent(model, event, extra, value);
            }
        });
    }

    /**
     * Returns unless the model is non-null and its video type is 1. The reported result starts as
     * num2. It becomes 2 only when the model has link info whose URL starts with neither of two
     * fixed prefixes, the model type is 1 and num2 is non-zero. For example, num2 = 5 with a
     * non-matching URL gives 2, while num2 = 0 stays 0.
     */
    public static void reportVideoEvent(final AdModel model, final String event, final int quartile, final int num1, final int num2, final boolean flag) {
        if (model == null) return;
        if (model.getVideoType() != 1) return;
        sendEvent(model, event, StringDecoder.decode(new byte[]{}, 222), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                int result = num2;
                int modelType = model.getModelType();
                extra.put(TextDecoder.decode(new byte[]{}, 162), modelType);
                extra.put(StringDecoder.decode(new byte[]{}, 35), quartile);
                extra.put(StringDecoder.decode(new byte[]{}, 57), num1);
                extra.put(StringDecoder.decode(new byte[]{}, 166), VideoPlayConfig.getMode(model));
                extra.put(StringDecoder.decode(new byte[]{}, 203), flag);
                TrackingConfig config = model.getTrackingConfig();
                if (config != null) {
                    extra.putOpt(TextDecoder.decode(new byte[]{}, 78), config.toJson());
                }
                AdLinkInfo link = model.getLinkInfo();
                if (link != null) {
                    String url = link.getUrl();
                    // The URL is cut to 500 characters before it is both reported and checked for
                    // the prefixes.
                    if (url.length() > 500) url = url.substring(0, 500);
                    extra.put(TextDecoder.decode(new byte[]{}, 147), url);
                    boolean prefetch = url.startsWith(TextDecoder.decode(new byte[]{}, 158)) || url.startsWith(StringDecoder.decode(new byte[]{}, 70));
                    if (!prefetch && modelType == 1 && result != 0) {
                        result = 2;
                    }
                }
                extra.put(TextDecoder.decode(new byte[]{}, 253), result);
                json.putOpt(TextDecoder.decode(new byte[]{}, 168), extra.toString());
            }
        });
    }

    /**
     * The duration and count always go at the top level. A non-null extra is copied into a new
     * object with ad info and stored as text, leaving the caller's map unchanged.
     */
    public static void sendCountedEvent(final AdModel model, String event, String label, final long duration, final int count, final Map<String, Object> extra) {
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(StringDecoder.decode(new byte[]{}, 117), duration);
                json.put(StringDecoder.decode(new byte[]{}, 166), count);
                if (extra != null) {
                    JSONObject extraJson = new JSONObject();
                    for (Map.Entry<String, Object> entry : extra.entrySet()) {
                        extraJson.put(entry.getKey(), entry.getValue());
                    }
                    AdCheckUtils.attachAdInfo(extraJson, model);
                    json.put(StringDecoder.decode(new byte[]{}, 217), extraJson.toString());
                }
            }
        });
    }

    /**
     * Turns a duration into a start time, now minus duration. reportTypedDuration then computes
     * now minus start again, so the reported value is the duration plus the few milliseconds
     * between the two clock reads. For example, 300 is reported as about 300.
     */
    public static void reportPlayTimeEvent(AdModel model, String event, long duration) {
        reportTypedDuration(model, event, System.currentTimeMillis() - duration);
    }

    /**
     * Does nothing unless the settings enable the database. The duration is fixed on entry. event
     * must be non-null, because hashCode is called on it. An event that matches none of the cases
     * is still sent, with an empty label.
     */
    public static void reportTypedDuration(AdModel model, String event, long startTime) {
        if (!SdkContext.getSettings().isDbEnabled()) return;
        final long duration = System.currentTimeMillis() - startTime;
        // Map the event name to the label it is reported under.
        int index = -1;
        // A string switch split into two steps. The hash picks a case, equals confirms it, and the
        // index then picks the label. Each case constant must equal the hashCode of the string
        // compared beside it, or that case can never match.
        switch (event.hashCode()) {
            case -1695837674:
                if (event.equals(TextDecoder.decode(new byte[]{}, 15))) {
                    index = 0;
                }
                break;
            case -1364000502:
                if (event.equals(StringDecoder.decode(new byte[]{}, 243))) {
                    index = 4;
                }
                break;
            case -891990144:
                if (event.equals(StringDecoder.decode(new byte[]{}, 53))) {
                    index = 3;
                }
                break;
            case -764631662:
                if (event.equals(StringDecoder.decode(new byte[]{}, 199))) {
                    index = 5;
                }
                break;
            case -712491894:
                if (event.equals(StringDecoder.decode(new byte[]{}, 51))) {
                    index = 2;
                }
                break;
            case 1844104722:
                if (event.equals(TextDecoder.decode(new byte[]{}, 249))) {
                    index = 1;
                }
                break;
            case 1912999166:
                if (event.equals(StringDecoder.decode(new byte[]{}, 42))) {
                    index = 6;
                }
                break;
            default:
                break;
        }
        String label;
        // Turns the index into a label. Index -1, for an unmatched event, falls to the default
        // empty label.
        switch (index) {
            case 0:
                label = TextDecoder.decode(new byte[]{}, 238);
                break;
            case 1:
                label = StringDecoder.decode(new byte[]{}, 36);
                break;
            case 2:
                label = TextDecoder.decode(new byte[]{}, 168);
                break;
            case 3:
                label = TextDecoder.decode(new byte[]{}, 145);
                break;
            case 4:
                label = StringDecoder.decode(new byte[]{}, 113);
                break;
            case 5:
                label = StringDecoder.decode(new byte[]{}, 72);
                break;
            case 6:
                label = TextDecoder.decode(new byte[]{}, 57);
                break;
            default:
                label = "";
                break;
        }
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                json.put(TextDecoder.decode(new byte[]{}, 206), duration);
            }
        });
    }

    /**
     * The payload object is built at once, before sendEvent. An empty or null param leaves it
     * empty and skips attachAdInfo, but an empty object is still nested under the key. Errors
     * while building it are swallowed.
     */
    public static void sendStringParam(AdModel model, String event, String label, final String param) {
        final JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(param)) {
                json.put(TextDecoder.decode(new byte[]{}, 61), param);
                AdCheckUtils.attachAdInfo(json, model);
            }
        } catch (Throwable ignored) {
        }
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject payload) throws JSONException {
                payload.put(StringDecoder.decode(new byte[]{}, 161), json);
            }
        });
    }

    /**
     * Like sendJsonObjectEvent, but with a caller callback that may add more fields. A null model
     * returns early.
     */
    public static void sendEventWithJson(AdModel model, String event, String label, JSONObject json, JsonCallback callback) {
        if (model == null) return;
        new EventRecord.EventRequestBuilder()
                .setValue(model.getCodeId())
                .setExtraText(model.getSessionId())
                .setTag(event)
                .setLabel(label)
                .setExtraData(json)
                .send(callback);
    }

    /**
     * A non-null json gets the tag added in place, so the caller's object changes, and is stored
     * as text. value is always written, even when json is null.
     */
    public static void sendJsonWithTag(AdModel model, String event, final long value, final JSONObject json, final String tag) {
        sendEvent(model, event, StringDecoder.decode(new byte[]{}, 247), new JsonCallback() {
            @Override
            public void fill(JSONObject jsonObj) throws JSONException {
                if (json != null) {
                    json.putOpt(StringDecoder.decode(new byte[]{}, 116), tag);
                    jsonObj.putOpt(TextDecoder.decode(new byte[]{}, 205), json.toString());
                }
                jsonObj.put(TextDecoder.decode(new byte[]{}, 40), value);
            }
        });
    }

    /**
     * Sends nothing unless both model and json are non-null. json is stored as text without
     * attachAdInfo.
     */
    public static void sendJsonPayload(AdModel model, String event, final JSONObject json) {
        if (model != null && json != null) {
            sendEvent(model, event, StringDecoder.decode(new byte[]{}, 83), new JsonCallback() {
                @Override
                public void fill(JSONObject jsonObj) throws JSONException {
                    jsonObj.put(TextDecoder.decode(new byte[]{}, 51), json.toString());
                }
            });
        }
    }

    /**
     * Returns for a null model. The nested extra bundles the value with the ROM version, SDK
     * status and ad info, the same fields sendMapWithDeviceInfo adds, apart from scene and retry
     * count.
     */
    public static void sendLongEvent(final AdModel model, String event, String tag, final long value) {
        if (model == null) return;
        sendEvent(model, event, tag, new JsonCallback() {
            @Override
            public void fill(JSONObject jsonObj) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(TextDecoder.decode(new byte[]{}, 244), value);
                extra.put(TextDecoder.decode(new byte[]{}, 172), RomInfo.getRomVersion());
                extra.put(StringDecoder.decode(new byte[]{}, 54), AdSdkManager.getInstance().getStatus());
                AdCheckUtils.attachAdInfo(extra, model);
                jsonObj.put(TextDecoder.decode(new byte[]{}, 207), extra.toString());
            }
        });
    }

    /**
     * Forwards to sendMapPayload with no changes.
     */
    public static void sendAdMap(AdModel model, String event, String label, Map<String, Object> extra) {
        sendMapPayload(model, event, label, extra);
    }

    /**
     * Despite its name it sends at once through sendMapPayload; it does not store parameters for
     * later.
     */
    public static void putCommonParams(AdModel model, String event, String label, Map<String, Object> extra) {
        sendMapPayload(model, event, label, extra);
    }

    /**
     * Builds the five identifying fields as a standalone object. org.json's put removes a key for
     * a null value, so null arguments are simply left out. Errors are swallowed and the partly
     * filled object is returned.
     */
    public static JSONObject buildJson(String sessionId, String codeId, String placement, String event, String label) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, 254), sessionId);
            json.put(TextDecoder.decode(new byte[]{}, 151), codeId);
            json.put(StringDecoder.decode(new byte[]{}, 133), placement);
            json.put(TextDecoder.decode(new byte[]{}, 32), event);
            json.put(StringDecoder.decode(new byte[]{}, 92), label);
        } catch (Exception ignored) {
        }
        return json;
    }

    /**
     * Same as postPlayEvent with a null value, so putPlayInfo can only write the link-type field
     * for interactive models.
     */
    public static void postMapEvent(final AdModel model, final String event, final Map<String, Object> extra) {
        ThreadPoolHelper.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 162)) {
            @Override
            public void run() {
                AdEventReporter.reportPlayEvent(model, event, extra, null);
            }
        });
    }

    public static void sendIntStringEvent(AdModel model, String event, final int value, final String str) {
        // putOpt leaves out a null str, while the int value is always present.
        sendEvent(model, event, StringDecoder.decode(new byte[]{}, 103), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringDecoder.decode(new byte[]{}, 55), value);
                extra.putOpt(TextDecoder.decode(new byte[]{}, 44), str);
                json.putOpt(StringDecoder.decode(new byte[]{}, 117), extra.toString());
            }
        });
    }

    public static void sendTripleEvent(AdModel model, String event, final int value, final String str1, final String str2) {
        // Same pattern with two strings; each is left out when null.
        sendEvent(model, event, TextDecoder.decode(new byte[]{}, 49), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.putOpt(StringDecoder.decode(new byte[]{}, 130), value);
                extra.putOpt(TextDecoder.decode(new byte[]{}, 65), str1);
                extra.putOpt(StringDecoder.decode(new byte[]{}, 78), str2);
                json.putOpt(StringDecoder.decode(new byte[]{}, 103), extra.toString());
            }
        });
    }

    /**
     * A non-null json is enriched in place by attachAdInfo, so the caller's object gains the ad
     * fields, and is stored as text. A null json sends the event without the nested field.
     */
    public static void sendJsonEvent(final AdModel model, String event, String label, final JSONObject json) {
        sendEvent(model, event, label, new JsonCallback() {
            @Override
            public void fill(JSONObject jsonObj) throws JSONException {
                if (json != null) {
                    AdCheckUtils.attachAdInfo(json, model);
                    jsonObj.put(StringDecoder.decode(new byte[]{}, 162), json.toString());
                }
            }
        });
    }

    /**
     * Identical to reportBlankEvent: the null callback sends only the builder fields.
     */
    public static void sendBlankEvent(AdModel model, String event, String label) {
        sendEvent(model, event, label, null);
    }

    /**
     * Returns for a null model. It sends a fixed label and a nested extra with a single flag set
     * to 1.
     */
    public static void sendInitEvent(String event, AdModel model) {
        if (model == null) return;
        sendEvent(model, event, TextDecoder.decode(new byte[]{}, 76), new JsonCallback() {
            @Override
            public void fill(JSONObject json) throws JSONException {
                JSONObject extra = new JSONObject();
                extra.put(TextDecoder.decode(new byte[]{}, 158), 1);
                json.put(TextDecoder.decode(new byte[]{}, 146), extra.toString());
            }
        });
    }

    /**
     * Takes the session id, code id and placement from the model. reportPlayEvent and
     * reportFullAdEvent use it for the base JSON passed to AdEventManager.sendBatch.
     */
    public static JSONObject buildBaseJson(AdModel model, String event, String label) {
        return buildJson(model.getSessionId(), model.getCodeId(), model.getPlacement(), event, label);
    }

    public static void reportNoop(AdModel model) {
    }

    /**
     * Sends nothing unless both model and json are non-null. The time argument becomes the request
     * label. json is changed in place by attachAdInfo before it is stored as text.
     */
    public static void reportDurationEvent(final AdModel model, String event, final String time, final long duration, final JSONObject json) {
        if (model != null && json != null) {
            sendEvent(model, event, time, new JsonCallback() {
                @Override
                public void fill(JSONObject payload) throws JSONException {
                    payload.put(TextDecoder.decode(new byte[]{}, 144), duration);
                    AdCheckUtils.attachAdInfo(json, model);
                    payload.put(StringDecoder.decode(new byte[]{}, 87), json.toString());
                }
            });
        }
    }
}
