/*
 * Sends one exposure report through whichever path is set up: an EmptyView if one was given,
 * otherwise a play event built from the accumulated params, the event tag and the duration.
 * process does nothing unless exposure reporting is enabled in settings and a ReadyCondition is
 * set and still reports not ready. Every path returns 0.
 */
package com.bytedance.sdk.openadsdk.core.visibility.event;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.EmptyView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.tracking.visibility.VisibilityCheck;
import com.protect.strings.codec.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class ExposureEventHandler extends BaseEventHandler {
    public ReadyCondition condition;
    private EmptyView emptyView;
    private Map<String, Object> params;
    private String eventTag;
    private Double duration;

    public ExposureEventHandler() {
    }

    public void setCondition(ReadyCondition condition) {
        this.condition = condition;
    }

    public ExposureEventHandler(AdModel adModel, Context context) {
        this.adModel = adModel;
        this.context = context;
        // Only this constructor creates the params map; with the no-arg constructor params stays
        // null until addParams adopts a caller's map.
        this.params = new HashMap<>();
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * Adopts the given map itself when none exists; otherwise merges it, with incoming keys
     * overwriting existing ones.
     */
    public void addParams(Map<String, Object> params) {
        Map<String, Object> map = this.params;
        if (map == null) {
            this.params = params;
        } else {
            map.putAll(params);
        }
    }

    public void setDuration(Double duration) {
        this.duration = duration;
    }

    @Override
    public int process(Map<String, Object> map, VisibilityCheck visibilityCheck) {
        if (!SdkContext.getSettings().isExposureReportEnabled() || this.condition == null || this.condition.isReady()) {
            return 0;
        }
        if (this.emptyView == null) {
            // A fixed flag entry with value 1 is added to params before posting.
            this.params.put(StringDecoder.decode(new byte[0], 40), 1);
            AdEventReporter.postPlayEvent(this.adModel, this.eventTag, this.params, this.duration);
            return 0;
        }
        this.emptyView.reportEvent(StringDecoder.decode(new byte[0], 238));
        return 0;
    }

    public interface ReadyCondition {
        boolean isReady();
    }
}
