/*
 * Builds and sends a single full ad event for a video ad. process keeps running until it has sent
 * once, guarded by the reported flag, and waits while the attached player reports play state 1. On
 * its first pass it snapshots screen metrics and event params into an AdMetrics through
 * buildAdEvent. It then copies selected flags and values from the incoming map into params and
 * reports them with the page type and a touch state. markStarted and markCompleted set the play
 * and completion states that the snapshot carries.
 */
package com.bytedance.sdk.openadsdk.core.visibility.event;

import app.protect.strings.codec.runtime.StringDecoder;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.component.store.prefs.PreferenceStore;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.frequency.AdFilter;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdEventParams;
import com.bytedance.sdk.openadsdk.core.settings.AdMetrics;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.CacheState;
import com.bytedance.sdk.openadsdk.core.tracking.visibility.VisibilityCheck;
import com.bytedance.sdk.openadsdk.core.video.playback.VideoController;

import java.util.HashMap;
import java.util.Map;

public class VideoEventTracker extends BaseEventHandler {
    public boolean autoPlay;
    /**
     * Stays -1 until markCompleted sets it to 1, is never reset, and is sent as the index of the
     * metrics.
     */
    private int completeState = -1;
    public AdMetrics adEvent;
    private VideoController player;
    public String pageType;
    private boolean reported = false;
    private String sceneName;
    public Map<String, Object> params;
    /**
     * -1 means none; markStarted sets 1, process sets 0 for some page types, and buildAdEvent
     * resets it to -1 after reading it.
     */
    private int playState = -1;

    public VideoEventTracker() {
    }

    /**
     * Uses a start time from the stored preferences. With none stored (0) it drops one key from
     * params; otherwise it adds the elapsed milliseconds, e.g. start 1000 and now 4500 give 3500.
     */
    private void reportPlayDuration() {
        PreferenceStore preferences = AdStatsRecorder.getPreferences();
        long startTime = preferences.getLong(StringDecoder.decode(new byte[0], 168), 0L);
        if (startTime == 0) {
            Map<String, Object> map = this.params;
            if (map != null) {
                map.remove(StringDecoder.decode(new byte[0], 163));
                return;
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        HashMap<String, Object> durationParams = new HashMap<>();
        durationParams.put(com.protect.strings.codec.StringDecoder.decode(new byte[0], 84), Long.valueOf(elapsed));
        addParams(durationParams);
        preferences.getLong(StringDecoder.decode(new byte[0], 79), 0L);
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public String getSceneName() {
        return this.sceneName;
    }

    public AdMetrics buildAdEvent() {
        // The play state is consumed here, so a value set by markStarted appears in only one
        // snapshot.
        int state = this.playState;
        if (state != -1) {
            this.playState = -1;
        } else {
            state = -1;
        }
        float density = ScreenUtils2.getDensity(this.context);
        int densityDpi = ScreenUtils2.getDensityDpi(this.context);
        float scaledDensity = ScreenUtils2.getScaledDensity(this.context);
        View targetView = this.eventParams.getTargetView();
        View containerView = this.eventParams.getContainerView();
        // Quality, sequence, duration and ad type id are each set more than once in this chain, so
        // reordering calls can change which value the builder keeps. Orientation is 1 in portrait,
        // 2 otherwise.
        return new AdMetrics.Builder().setRatio(this.eventParams.getRatio()).setQuality(this.eventParams.getQuality()).setSequence(this.eventParams.getSequence()).setDuration(this.eventParams.getDuration()).setTitle(this.eventParams.getTitle()).setAdTypeId(this.eventParams.getAdTypeId()).setRawSizes(ScreenUtils2.getVisibleLocationOnScreen(targetView)).setBounds(ScreenUtils2.getVisibleLocationOnScreen(containerView)).setSizeRange(ScreenUtils2.getViewSize(targetView)).setMarginRange(ScreenUtils2.getViewSize(containerView)).setDuration(this.eventParams.getLastDuration()).setSequence(this.eventParams.getLastSequence()).setQuality(this.eventParams.getLastQuality()).setSkippable(this.eventParams.isSkippable()).setOrientation(AdSdkManager.getInstance().isPortrait() ? 1 : 2).setDescription(this.sceneName).setRate(density).setAdTypeId(densityDpi).setScaleX(scaledDensity).setStyle(state).setIndex(this.completeState).setPosition(this.eventParams.getPosition()).setQuality(this.eventParams.getFinalQuality()).setStartTime(this.eventParams.getStartTime()).build();
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public void markCompleted() {
        this.completeState = 1;
    }

    public void setAdEvent(AdMetrics adMetrics) {
        this.adEvent = adMetrics;
    }

    public VideoEventTracker(AdModel adModel, Context context) {
        this.adModel = adModel;
        this.context = context;
        this.params = new HashMap<>();
    }

    @Override
    public int process(Map<String, Object> map, VisibilityCheck visibilityCheck) {
        if (this.reported) {
            return 0;
        }
        VideoController videoController = this.player;
        // Returning here leaves reported false, so a later call can still send once the player
        // leaves state 1.
        if (videoController != null && videoController.getPlayState() == 1) {
            return 0;
        }
        // buildAdEvent and the touch check below both read eventParams.
        if (this.eventParams == null) {
            this.eventParams = new AdEventParams();
        }
        if (com.protect.strings.codec.StringDecoder.decode(new byte[0], 216).equals(this.pageType) || com.protect.strings.codec.StringDecoder.decode(new byte[0], 255).equals(this.pageType) || StringDecoder.decode(new byte[0], 218).equals(this.pageType)) {
            // For three page types the state becomes 0 unless markStarted already set it to 1.
            this.playState = this.playState == 1 ? 1 : 0;
        }
        Object flagValue = map.get(StringDecoder.decode(new byte[0], 46));
        // A missing or non-Boolean value counts as false.
        boolean flag = flagValue instanceof Boolean ? ((Boolean) flagValue).booleanValue() : false;
        // Built only once; a metrics object passed to setAdEvent is used as is.
        if (this.adEvent == null) {
            this.adEvent = buildAdEvent();
        }
        Object durationFlag = map.get(com.protect.strings.codec.StringDecoder.decode(new byte[0], 83));
        if (durationFlag instanceof Boolean ? ((Boolean) durationFlag).booleanValue() : false) {
            reportPlayDuration();
        }
        // Only the key's presence matters; its value is ignored.
        if (map.containsKey(StringDecoder.decode(new byte[0], 31))) {
            this.params.put(StringDecoder.decode(new byte[0], 17), StringDecoder.decode(new byte[0], 183));
        }
        // The video id goes into params only when the ad can be preloaded, its play type is under
        // the filter limit and it has video info.
        if (CacheState.isPreloadable(this.adModel) && !AdFilter.isOverLimit(String.valueOf(AdUtils.getPlayType(this.adModel))) && this.adModel.getVideoInfo() != null) {
            this.params.put(StringDecoder.decode(new byte[0], 219), this.adModel.getVideoInfo().getId());
        }
        Object firstValue = map.get(StringDecoder.decode(new byte[0], 34));
        // Only Integer values are copied; values of other types are dropped.
        if (firstValue != null && (firstValue instanceof Integer)) {
            this.params.put(StringDecoder.decode(new byte[0], 104), firstValue);
        }
        Object secondValue = map.get(com.protect.strings.codec.StringDecoder.decode(new byte[0], 153));
        if (secondValue != null && (secondValue instanceof Integer)) {
            this.params.put(com.protect.strings.codec.StringDecoder.decode(new byte[0], 80), secondValue);
        }
        // Set before sending, so even if the report call throws, process will not send again.
        setReported(true);
        // 1 for a valid touch, 2 otherwise.
        int touchState = !this.eventParams.isValidTouch() ? 2 : 1;
        AdEventReporter.reportFullAdEvent(StringDecoder.decode(new byte[0], 224), this.adModel, this.adEvent, this.pageType, flag, this.params, touchState, this.autoPlay);
        return 0;
    }

    /**
     * Adopts the given map itself when params is null; otherwise merges it, with incoming keys
     * overwriting existing ones.
     */
    public void addParams(Map<String, Object> map) {
        Map<String, Object> current = this.params;
        if (current == null) {
            this.params = map;
        } else {
            current.putAll(map);
        }
    }

    public void setPlayer(VideoController videoController) {
        this.player = videoController;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void markStarted() {
        this.playState = 1;
    }
}
