/*
 * Decides whether an event named by a config key should be kept, using a rate read from the remote
 * JSON config under that name. A missing config, an empty name, a rate outside [0, 1), a name
 * listed in s.vf or any thrown error all give true; otherwise the rate is passed to x.s.vf as a
 * float.
 */
package com.bytedance.sdk.openadsdk.core.tt;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.if__2;
import com.bytedance.sdk.openadsdk.core.report.s;
import com.alvotec.strings.secondary.SecondaryStringDecoder;

import org.json.JSONObject;

public class cy {

    public static boolean vf(final String configName, double configRate) {
        final JSONObject config = if__2.s().ap();
        if (config == null) {
            return true;
        }
        if (TextUtils.isEmpty(configName)) {
            return true;
        }
        try {
            // Example: a stored 0.3 for a name not in s.vf reaches x.s.vf as 0.3f; a name absent
            // from the config keeps the caller's rate.
            configRate = config.optDouble(configName, configRate);
            if (configRate >= 1 || configRate < 0) {
                return true;
            } else {
                if (s.vf.contains(configName)) {
                    return true;
                } else {
                    return com.bytedance.sdk.openadsdk.core.x.s.vf((float) configRate, false);
                }
            }
        } catch (Throwable e) {
            com.bytedance.sdk.component.utils.n.m(new StringBuilder(SecondaryStringDecoder.decode(new byte[]{}, 150)).append(e.getMessage()).toString());
        }
        return true;
    }

}
