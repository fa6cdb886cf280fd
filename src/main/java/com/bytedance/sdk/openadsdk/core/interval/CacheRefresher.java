/*
 * Starts a background monitor check when the stored primary request time is older than the
 * configured interval, and records the outcome in the shared AnimationConfig singleton.
 * fetchIfExpired decides on the calling thread, and ThreadPoolHelper runs the check through
 * createCacheFor.
 */
package com.bytedance.sdk.openadsdk.core.interval;

import app.codec.strings.text.runtime.StringDecoder;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.EventMonitor;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.interval.AnimationConfig;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;

import org.json.JSONObject;

public class CacheRefresher extends RequestIntervalBase {
    public static EventMonitor createCacheFor(CacheRefresher cacheRefresher) {
        return cacheRefresher.createCache();
    }

    // Records whether the monitor could be started, then stops it again.
    private EventMonitor createCache() {
        EventMonitor monitor = new EventMonitor(SdkContext.getContext(), 1, AdSdkManager.getSettings().getMonitorConfig());
        // Saves state 1 if start succeeded or 0 if not, sets the primary time to now and the
        // secondary time to 0, so the next fetchIfExpired counts from this attempt.
        saveRequestState(monitor.start(0) ? 1 : 0, System.currentTimeMillis(), 0L);
        try {
            monitor.stop(0);
            return null;
        } catch (Exception ignored) {
            return null;
        }
    }

    public void fetchIfExpired(JSONObject config, int type) {
        // getInterval gives -1 for types outside 0 to 3 or when no interval config exists, so any
        // non-negative elapsed time passes the check below; the primary time is used whatever the
        // type.
        int interval = getInterval(type);
        long lastTime = AnimationConfig.getInstance().getPrimaryTime();
        if (System.currentTimeMillis() - lastTime > interval) {
            ThreadPoolHelper.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 218)) {
                @Override
                public void run() {
                    CacheRefresher.createCacheFor(CacheRefresher.this);
                }
            });
        }
    }
}
