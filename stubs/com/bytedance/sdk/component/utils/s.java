// Stand-in for the ad SDK class com.bytedance.sdk.component.utils.s, which this repository lacks: starts an activity and tells the callback whether it started.
package com.bytedance.sdk.component.utils;

public class s {
    public interface vf {
        void vf();

        void vf(Throwable e);
    }

    public static void vf(android.content.Context context, android.content.Intent intent, vf callback) {
        try {
            context.startActivity(intent);
            if (callback != null) {
                callback.vf();
            }
        } catch (Throwable e) {
            if (callback != null) {
                callback.vf(e);
            }
        }
    }
}
