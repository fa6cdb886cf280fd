// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.core.render.view.ViewTracker, which this repository lacks:
// remembers the view being tracked and when tracking started; the page and ad ids it would read from the SDK's page context are not known here.
package com.bytedance.sdk.openadsdk.core.render.view;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewTracker {
    private static WeakReference<View> current;
    private static long timestamp;

    public static synchronized void startTrack(View view) {
        current = new WeakReference<>(view);
        timestamp = System.currentTimeMillis();
    }

    public static synchronized void stopTrack(View view) {
        if (current != null && current.get() == view) {
            current = null;
        }
    }

    public static synchronized View getCurrentView() { return current == null ? null : current.get(); }
    public static long getTimestamp() { return timestamp; }
    public static String getSlotId() { return null; }
    public static String getAdId() { return null; }
    public static String getCreativeId() { return null; }
    public static String getMaterialId() { return null; }
    public static String getPageId() { return null; }
    public static String getSourceId() { return null; }
    public static String getPageUrl() { return null; }
}
