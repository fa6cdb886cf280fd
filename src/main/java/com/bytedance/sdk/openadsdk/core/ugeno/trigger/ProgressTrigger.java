/*
 * Fires the node's action once when playback progress reaches a configured threshold, either an
 * absolute position or a percentage of the duration. execute takes progress and duration as its
 * first two arguments and compares them against values from the action's string parameter map. The
 * fired flag keeps the action from repeating until progress drops back to zero or below.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.trigger;

import app.codec.text.strings.runtime.StringDecoder;

import android.content.Context;

import com.bytedance.adsdk.ugeno.action.BaseAction;
import com.bytedance.adsdk.ugeno.util.ValueParser;
import com.guard.text.codec.TextDecoder;

import java.util.Map;

public class ProgressTrigger extends BaseAction {

    /**
     * Set on the first crossing and cleared when progress is zero or less, so a replay from the
     * start re-arms the trigger.
     */
    private boolean fired;

    public ProgressTrigger(Context context) {
        super(context);
    }

    @Override
    public boolean execute(Object... params) {
        // The string map field holds the configured thresholds, while the varargs named params
        // carry live progress and duration. This local config shadows the config field, which is
        // why the event data below uses this.config.
        Map<String, String> config = this.params;
        if (config == null || config.isEmpty()) {
            return false;
        }
        // -1 marks an absent or non-Integer argument, for progress here and for duration below.
        int progress = -1;
        if (params.length > 0 && params[0] instanceof Integer) {
            progress = (int) params[0];
        }
        int duration = -1;
        if (params.length > 1 && params[1] instanceof Integer) {
            duration = (int) params[1];
        }
        if (progress <= 0) {
            fired = false;
        }
        if (this.params.containsKey(StringDecoder.decode(new byte[]{},
                225))) {
            // threshold given as a percentage of the duration
            float thresholdPercent = ValueParser.parseFloat(this.params.get(TextDecoder.decode(new byte[]{},
                    198)), -1.0F);
            // With a threshold of 50 and a duration of 10000, the action fires once progress
            // reaches 5000; a negative parsed threshold never fires.
            if (thresholdPercent >= 0 && progress >= (thresholdPercent / 100) * duration) {
                if (!fired) {
                    fired = true;
                    if (listener != null) {
                        listener.onAction(rootView, nodeName, this.config.getEventData());
                    }
                }
            }
        } else {
            int threshold = ValueParser.parseInt(this.params.get(TextDecoder.decode(new byte[]{},
                    17)), -1);
            // Compares progress directly against the configured value; a threshold of 3000 fires
            // at progress 3000 or beyond.
            if (progress >= threshold) {
                if (!fired) {
                    fired = true;
                    if (listener != null) {
                        listener.onAction(rootView, nodeName, this.config.getEventData());
                    }
                }
            }
        }
        // Returns true whenever the parameter map is non-empty, whether or not the action fired.
        return true;
    }
}
