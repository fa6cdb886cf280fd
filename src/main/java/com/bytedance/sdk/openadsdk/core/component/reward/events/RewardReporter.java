/*
 * Sends analytics events for a video ad activity, covering clicks, play status, video start and
 * end, close, errors and load timing, each tagged with the bound ad model and session id. init
 * must run before any report, because every method reads the ad model, session id and content view
 * it stores; reportWithDuration dereferences the ad model directly, so it throws if init has not
 * run. Clicks flow from onViewClick to handleClick, which sends a named event for known view ids,
 * then to reportClickEvent, which adds a metrics event. Most senders pass a JsonCallback that,
 * when invoked, adds ad info and the activity's report-helper state to the extra JSON.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.events;

import android.os.Bundle;
import android.view.View;

import app.codec.text.strings.decode.StringDecoder;

import com.bytedance.component.sdk.annotation.DungeonFlag;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.check.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.EventRequestBuilder;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdMetrics;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.text.runtime.TextDecoder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardReporter  {

    /**
     * Source of the video manager, report helper, click extra and report-enabled flag used by the
     * reports.
     */
    private final TTBaseVideoActivity activity;

    private AdModel adModel;

    /**
     * Set by the first init call and never cleared, so the ad, session and view stay bound for
     * this reporter's lifetime.
     */
    private boolean reported = false;

    private String sessionId;

    /**
     * View whose on-screen location and size go into the click metrics.
     */
    private View contentView;

    public RewardReporter(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    /**
     * True when no ad is bound or the ad's source type from AdConfig2 is anything other than 1, so
     * click metrics are sent only for source type 1.
     */
    private boolean isAdInvalid() {
        return adModel == null || AdConfig2.getSourceType(adModel) != 1;
    }

    // Only the first call binds the ad; later calls are ignored.
    public void init(AdModel adModel , String sessionId , View contentView) {
        if (reported) {
            return;
        }
        reported = true;
        this.adModel = adModel;
        this.sessionId = sessionId;
        this.contentView = contentView;
    }
    @DungeonFlag
    private void reportClickEvent(View view , AdEventParams adEventParams) {
        if (isAdInvalid()) {
            return;
        }
        if (this.adModel == null) {
            return;
        }
        if (view == null) {
            return;
        }

        // Only clicks on these views are reported as click events.
        if (view.getId() != 2114387615
                && view.getId() != 2114387636
                && view.getId() != 2114387881
                && view.getId() != 2114387799
                && view.getId() != 2114387655
                && view.getId() != 2114387931
                && view.getId() != 2114387964
                && view.getId() != 2114387836
                && view.getId() != 2114387648
                && view.getId() != 2114387870) {
            return;
        }

        // Density and screen size come from the SDK context rather than the activity.
        int densityDpi = ScreenUtils2.getDensityDpi(SdkContext.getContext());
        float screenWidth = ScreenUtils2.getScreenWidth(SdkContext.getContext());
        float screenHeight = ScreenUtils2.getScreenHeight(SdkContext.getContext());

        // Fills the metrics from the touch-down and touch-up coordinates, the current time with a
        // zero duration, the content view's location and size, the tool type, device id, source
        // and touch points, and the screen values; the orientation field is 1 when AdSdkManager is
        // enabled, otherwise 2.
        AdMetrics adMetrics = new AdMetrics.Builder()
                .setRatio(adEventParams.getDownX())
                .setDensity(adEventParams.getDownY())
                .setHeightDp(adEventParams.getUpX())
                .setWidthDp(adEventParams.getUpY())
                .setStartTime(System.currentTimeMillis())
                .setDurationMs(0L)
                .setRawSizes(ScreenUtils2.getLocationOnScreen(this.contentView))
                .setBounds(ScreenUtils2.getLocationOnScreen((View) null))
                .setSizeRange(ScreenUtils2.getViewSize(this.contentView))
                .setMarginRange(ScreenUtils2.getViewSize((View) null))
                .setDuration(adEventParams.getToolType())
                .setSequence(adEventParams.getDeviceId())
                .setQuality(adEventParams.getSource())
                .setClickAreas(adEventParams.getTouchPoints())
                .setOrientation(AdSdkManager.getInstance().isEnabled() ? 1 : 2)
                .setAdTypeId(densityDpi)
                .setRate(screenWidth)
                .setScaleX(screenHeight)
                .build();
        // Sent with the bound session id and the activity's click extra; the remaining flag and
        // number arguments are fixed for every click.
        AdEventReporter.reportFullAdEvent(
                TextDecoder.decode(new byte[]{},240)
                , this.adModel
                , adMetrics
                ,sessionId
                ,true
                , activity.getClickExtra()
                ,-1, false);
    }

    /**
     * Maps a view id to a named event with reportEvent; three ids share one event, and the last
     * three branches attach video progress. An id matching no branch sends no named event.
     */
    @DungeonFlag
    private void handleClick(View view , AdEventParams adEventParams) {
        if (view == null) {
            return;
        }

        if (view.getId() == 2114387615) {
            reportEvent(
                    TextDecoder.decode(new byte[]{},120)
                    ,null);
        } else if (view.getId() == 2114387636) {
            reportEvent(
                   StringDecoder.decode(new byte[]{},122)
                    ,null);
        } else if (view.getId() == 2114387881) {
            reportEvent(
                    StringDecoder.decode(new byte[]{},254)
                    ,null);
        } else if (view.getId() == 2114387799) {
            reportEvent(
                    StringDecoder.decode(new byte[]{},94)
                    ,null);
        } else if (view.getId() == 2114387655
                || view.getId() == 2114387931
                || view.getId() == 2114387964) {
            reportEvent(
                    TextDecoder.decode(new byte[]{},210)
                    ,getProgressInfo());
        } else if (view.getId() == 2114387648) {
            reportEvent(
                    TextDecoder.decode(new byte[]{},79)
                    ,getProgressInfo());
        } else if (view.getId() == 2114387870) {
            reportEvent(
                    TextDecoder.decode(new byte[]{},139)
                    ,getProgressInfo());
        }
        // Runs after any named event, matched or not; reportClickEvent repeats the id filter and
        // also checks the ad, so unknown ids or an invalid ad add nothing here.
        reportClickEvent(view , adEventParams);
    }

    @DungeonFlag
    public JSONObject getProgressInfo() {
        JSONObject jsonObject = null;
        try {
            long duration = activity.getVideoManager().getDuration();
            int progress = activity.getVideoManager().getProgress();
            jsonObject = new JSONObject();
            jsonObject.put( TextDecoder.decode(new byte[]{},104), duration);
            jsonObject.put( StringDecoder.decode(new byte[]{},114), progress);
        } catch (Throwable ignored) { }
        return jsonObject;
    }

    /**
     * Mutates and returns the given object, adding the report helper's state and letting the
     * helper fill in further fields. A null input gives null, a missing helper leaves the object
     * unchanged, and exceptions are logged, keeping whatever was filled.
     */
    public JSONObject onResponse(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        try {
            if (activity.getReportHelper() != null) {
                jsonObject.put(
                        TextDecoder.decode(new byte[]{},102)
                        , activity.getReportHelper().getReportState());
                activity.getReportHelper().fillJson(jsonObject);
            }
        } catch (Exception e) {
            LogUtils2.logException(e);
        }
        return jsonObject;
    }

    /**
     * Map counterpart of onResponse; a null map or missing helper leaves nothing added.
     */
    public void fillCommonInfo(Map<String, Object> map) {
        if (map == null) {
            return;
        }
        if (activity.getReportHelper() != null) {
            map.put(
                    TextDecoder.decode(new byte[]{},224)
                    , activity.getReportHelper().getReportState());
            activity.getReportHelper().fillMap(map);
        }
    }

    /**
     * Missing bundle keys fall back to the Bundle defaults: 0 for the ints, false for the flags
     * and null for the title. The event label is chosen by the completion flag.
     */
    public void reportPlayStatus(Bundle bundle) {
        int currentPosition = bundle.getInt(
                TextDecoder.decode(new byte[]{},108));
        boolean complete = bundle.getBoolean(
                TextDecoder.decode(new byte[]{},164));
        int percent = bundle.getInt(TextDecoder.decode(new byte[]{},179));
        String title = bundle.getString(  StringDecoder.decode(new byte[]{},205));
        boolean isFirst = bundle.getBoolean(
                TextDecoder.decode(new byte[]{},152));

        String label = "";
        if (complete) {
            label = StringDecoder.decode(new byte[]{},253);
        } else {
            label = StringDecoder.decode(new byte[]{},33);
        }

        // The play details are nested under a single key of extra; if a put fails, it is logged
        // and the event still goes out with the fields already filled.
        JSONObject extra = new JSONObject();
        JSONObject playDetail = new JSONObject();
        try {
            playDetail.put(
                    TextDecoder.decode(new byte[]{95, 44, 124, 20, 107, 52, 84, -101, -19, -28, -92, 84, 122, 73},3)
                    , complete);
            playDetail.put(TextDecoder.decode(new byte[]{},212)
                    , isFirst);
            playDetail.put(  StringDecoder.decode(new byte[]{}
                    ,235), currentPosition);
            playDetail.put(TextDecoder.decode(new byte[]{},146)
                    , percent);
            playDetail.put(  StringDecoder.decode(new byte[]{}
                    ,67), title);
            extra.put(TextDecoder.decode(new byte[]{},217)
                    , playDetail);
        } catch (Exception e) {
            LogUtils2.logMessage(  StringDecoder.decode(new byte[]{}
                    ,43), e.getMessage());
        }

        // The callback adds ad info and then runs onResponse on extra, so the helper state is
        // taken at send time rather than when this method was called.
        AdEventReporter.sendEvent(this.adModel, sessionId, label,  new JsonCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                AdCheckUtils.fillAdInfo(extra, getAdModel(RewardReporter.this));
                jsonObject.put(
                        StringDecoder.decode(new byte[]{},243)
                        , RewardReporter.this.onResponse(extra));
            }
        });
    }

    /**
     * Static accessor used by the anonymous callbacks to read the bound ad model.
     */
    public static AdModel getAdModel(RewardReporter rewardReporter) {
        return rewardReporter.adModel;
    }

    /**
     * Unlike reportPlayStatus, the helper state is added now, at call time; only the ad info is
     * added later, inside the callback.
     */
    public void reportVideoStart() {
        JSONObject extra = new JSONObject();
        onResponse(extra);
        AdEventReporter.sendEvent(adModel, sessionId,
                StringDecoder.decode(new byte[]{},115)
                , new JsonCallback() {
                    @Override
                    public void onResponse(JSONObject jsonObject) throws JSONException {
                        AdCheckUtils.fillAdInfo(extra, getAdModel(RewardReporter.this));
                        jsonObject.put(
                                StringDecoder.decode(new byte[]{},174)
                                , extra);
                    }
                });
    }

    /**
     * Same flow as reportVideoStart, with a different label and decoded key.
     */
    public void reportVideoEnd() {
        JSONObject extra = new JSONObject();
        onResponse(extra);
        AdEventReporter.sendEvent(
                adModel, sessionId,
                TextDecoder.decode(new byte[]{},82)
                , new JsonCallback() {
                    @Override
                    public void onResponse(JSONObject jsonObject) throws JSONException {
                        AdCheckUtils.fillAdInfo(extra, getAdModel(RewardReporter.this));
                        jsonObject.put(
                                TextDecoder.decode(new byte[]{},174)
                                , extra);
                    }
                });
    }

    /**
     * Same flow as reportVideoStart, with its own label and key.
     */
    public void reportClose() {
        JSONObject extra = new JSONObject();
        onResponse(extra);
        AdEventReporter.sendEvent(
                adModel
                , sessionId
                , StringDecoder.decode(new byte[]{},174)
                , new JsonCallback() {
            @Override
            public void onResponse(JSONObject jsonObject) throws JSONException {
                AdCheckUtils.fillAdInfo(extra, getAdModel(RewardReporter.this));
                jsonObject.put(
                        StringDecoder.decode(new byte[]{},120)
                        , extra);
            }
        });
    }

    // The extra data is only sent when the activity allows it.
    public void reportEvent(String eventName , JSONObject extra) {
        // extra can be null here, for example from getProgressInfo or from handleClick's first
        // branches, and it is also dropped when reporting is disabled.
        AdEventReporter.sendObjectEvent(adModel, sessionId,
                eventName
                , !activity.isReportEnabled() ? null : extra);
    }

    /**
     * Helper state is filled first, then the error code and message are added. The callback adds
     * ad info and runs onResponse a second time, so the helper fills this object twice.
     */
    public void reportError(String eventTag, int errorCode, String errorMessage) {
        JSONObject extra = new JSONObject();
        onResponse(extra);
        try {
            extra.put(
                    TextDecoder.decode(new byte[]{},80)
                    , errorCode);
            extra.put(TextDecoder.decode(new byte[]{},76)
                    , errorMessage);
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        AdEventReporter.sendEvent(
                adModel, sessionId, eventTag, new JsonCallback() {
                    @Override
                    public void onResponse(JSONObject jsonObject) throws JSONException {
                        AdCheckUtils.fillAdInfo(extra, getAdModel(RewardReporter.this));
                        jsonObject.put(
                                StringDecoder.decode(new byte[]{},148)
                                , RewardReporter.this.onResponse(extra));
                    }
                });
    }

    /**
     * Needs init first, because adModel is dereferenced without a check. The label is chosen by
     * isMute, and the extra JSON is built now with the helper state, then handed to
     * ExtraDataCallback together with slotType and loadTime.
     */
    public void reportWithDuration(boolean isMute, int slotType, long loadTime) {
        new EventRequestBuilder().setAdId(adModel.getAdId()).setSessionId(sessionId)
                .setLabel(isMute ? StringDecoder.decode(new byte[]{},69)
                        : TextDecoder.decode(new byte[]{},227))
                .setLogExtra(adModel.getLogExtra())
                .send(new ExtraDataCallback(slotType, loadTime, onResponse(new JSONObject())));
    }

    /**
     * Public entry for clicks. Any Exception from handling or reporting is logged with its message
     * appended, so it never reaches the caller; Errors are not caught.
     */
    public void onViewClick(View view, AdEventParams adEventParams) {
        try {
            handleClick(view ,adEventParams);
        } catch (Exception e) {
            LogUtils2.logMessage(
                    TextDecoder.decode(new byte[]{},172)
                    , new StringBuilder(StringDecoder.decode(new byte[]{},215))
                            .append(e.getMessage()).toString());
        }
    }

    // Adds the type and duration to the extra data and stores it as a string.
    public static class ExtraDataCallback implements JsonCallback {

        /**
         * Value put into the extra data under the first key; reportWithDuration passes the slot
         * type.
         */
        private final int type;
        /**
         * Value put under the second key; reportWithDuration passes the load time.
         */
        private final long duration;
        /**
         * Extra data to extend; it may be null.
         */
        private final JSONObject extra;

        public ExtraDataCallback(int type, long duration, JSONObject extra) {
            this.type = type;
            this.duration = duration;
            this.extra = extra;
        }

        @Override
        public void onResponse(JSONObject json) throws JSONException {
            // A null extra is replaced by a fresh object so the type and duration are still sent;
            // a non-null extra is mutated in place.
            JSONObject extraData = this.extra;
            if (null == extraData) {
                extraData = new JSONObject();
            }
            extraData.put(
                    TextDecoder.decode(new byte[]{},155)
                    , this.type);
            extraData.put(StringDecoder.decode(new byte[]{},171)
                    , this.duration);
            // The extra data is stored as a JSON string, not as a nested object, unlike the other
            // senders in this class.
            json.put(TextDecoder.decode(new byte[]{},113)
                    , extraData.toString());
        }
    }
}
