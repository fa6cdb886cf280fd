// Stands in for the ad SDK interface com.bytedance.sdk.openadsdk.n.vf.vf (hands out an event body), which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.n.vf;

import org.json.JSONObject;

public interface vf {
    Body vf();

    interface Body {
        JSONObject vf();
    }
}
