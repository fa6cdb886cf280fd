// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.s.vf.s.m, which this repository lacks:
// the check an ad's click runs before its download starts. The check service is not rebuilt: no ad needs it.
package com.bytedance.sdk.openadsdk.core.s.vf.s;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.settings.AdModel;

public class m {
    /** Told the check's result. */
    public interface s {
        void vf(boolean successful, String status);
    }

    /** Told when the check is closed. */
    public interface vf {
        void vf();
    }

    private s resultCallback;
    private vf closeCallback;

    public m(AdModel model, Context context) {
    }

    /** Whether the ad's click must pass the check first. */
    public static boolean vf(AdModel model, boolean click) { return false; }

    public void vf(s callback) { resultCallback = callback; }

    public void vf(vf callback) { closeCallback = callback; }
}
