/*
 * Shared helpers for interval-based refreshes: they read per-type intervals and a timeout limit
 * from the SDK interval settings, sort request types into two groups, and write state and
 * timestamps to the AnimationConfig singleton that subclasses read back.
 */
package com.bytedance.sdk.openadsdk.core.interval;

import app.codec.strings.text.runtime.StringDecoder;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.interval.AnimationConfig;
import com.shield.text.codec.StringCodec;

import org.json.JSONObject;

public abstract class RequestIntervalBase {
    public int getInterval(int type) {
        JSONObject config = SdkContext.getSettings().getIntervalConfig();
        // Stays -1 when the config is missing or the type is in neither group, while optInt yields
        // 0 for an absent key; a configured 100000000 is cut to 86400000.
        int interval = -1;
        if (config != null) {
            if (isPrimaryType(type)) {
                interval = config.optInt(StringDecoder.decode(new byte[]{}, 55), 0);
            } else if (isSecondaryType(type)) {
                interval = config.optInt(StringDecoder.decode(new byte[]{}, 82), 0);
            }
        }
        // capped at one day
        return interval > 86400000 ? 86400000 : interval;
    }

    public void saveRequestState(int state, long primaryTime, long secondaryTime) {
        AnimationConfig config = AnimationConfig.getInstance();
        config.setState(state);
        config.setTimes(primaryTime, secondaryTime);
    }

    public int getLimit(JSONObject config) {
        // Falls back to 200 both for a null config and for a missing key.
        return config != null ? config.optInt(StringCodec.decode(new byte[]{}, 64), 200) : 200;
    }

    public boolean isSecondaryType(int type) {
        return type == 2 || type == 3;
    }

    public boolean isPrimaryType(int type) {
        return type == 0 || type == 1;
    }
}
