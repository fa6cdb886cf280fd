// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.fc.qv.v, which this repository lacks: the download module's checks and its report task; only the members its callers use.
package com.bytedance.sdk.openadsdk.core.fc.qv;

public class v {
    public static boolean vf(String value) {
        return false;
    }

    public static class vf {
        /** The task that reports the model's download event; the stand-in reports nothing. */
        public static Runnable vf(ei model, boolean flag) {
            return new Runnable() {
                @Override
                public void run() {
                }
            };
        }
    }
}
