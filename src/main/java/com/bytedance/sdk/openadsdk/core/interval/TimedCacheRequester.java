/*
 * Runs a timed check on the main looper. When the last primary or secondary request time is older
 * than the interval, it starts a monitor and posts message 1. Handling message 1 attaches a
 * listener and schedules message 2 as a timeout of getLimit milliseconds. An event records state 1
 * and cancels the timeout, while the timeout stops the monitor and records state 3. The cache
 * field carries the monitor from refreshIfStale to handleMessage and the listener.
 */
package com.bytedance.sdk.openadsdk.core.interval;

import android.os.Message;

import app.codec.strings.text.runtime.StringDecoder;

import com.bytedance.sdk.component.utils.CallbackHandler;
import com.bytedance.sdk.component.utils.EventMonitor;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.interval.AnimationConfig;
import com.shield.text.codec.StringCodec;

import org.json.JSONObject;

public class TimedCacheRequester extends RequestIntervalBase implements CallbackHandler.Callback {
    private EventMonitor cache;
    private final CallbackHandler handler;

    public TimedCacheRequester() {
        // Bound to the main looper, so handleMessage and the timeout run there.
        this.handler = new CallbackHandler(MainHandler.getInstance().getLooper(), this);
    }

    /**
     * Accessors the anonymous listener in handleMessage uses to reach this instance's cache and
     * handler.
     */
    public static EventMonitor getCache(TimedCacheRequester timedCacheRequester) {
        return timedCacheRequester.cache;
    }

    public static CallbackHandler getHandler(TimedCacheRequester timedCacheRequester) {
        return timedCacheRequester.handler;
    }

    public void requestIfExpired(JSONObject config, int type) {
        // Types outside 0 to 3 match neither branch, and nothing is requested.
        int interval = getInterval(type);
        if (isPrimaryType(type)) {
            refreshIfStale(config, AnimationConfig.getInstance().getPrimaryTime(), interval);
        } else if (isSecondaryType(type)) {
            refreshIfStale(config, AnimationConfig.getInstance().getSecondaryTime(), interval);
        }
    }

    private void refreshIfStale(JSONObject config, long lastTime, long interval) {
        if (System.currentTimeMillis() - lastTime > interval) {
            this.cache = loadCache();
            // Clears every pending message, including an earlier timeout, before posting 1, so
            // only the latest request's flow continues.
            this.handler.removeCallbacksAndMessages(null);
            this.handler.sendEmptyMessage(1);
        }
    }

    // Returns a started monitor, or null if it could not be started.
    private EventMonitor loadCache() {
        EventMonitor monitor = new EventMonitor(SdkContext.getContext(), 1, AdSdkManager.getSettings().getMonitorConfig());
        boolean started = monitor.start(0);
        String tag = StringDecoder.decode(new byte[]{}, 223);
        StringBuilder message = new StringBuilder();
        message.append(StringCodec.decode(new byte[]{}, 228));
        message.append(started);
        LogUtils2.debug(tag, message.toString());
        if (started) {
            return monitor;
        }
        // A failed start records state 0 with the primary time set to now, so the next attempt
        // waits a full interval.
        saveRequestState(0, System.currentTimeMillis(), 0L);
        monitor.stop(0);
        return null;
    }

    @Override
    public void handleMessage(Message message) {
        int what = message.what;
        if (what != 1) {
            if (what != 2) {
                return;
            }
            // timed out without an event
            EventMonitor monitor = this.cache;
            if (monitor != null) {
                monitor.stop(0);
            }
            saveRequestState(3, 0L, System.currentTimeMillis());
            return;
        }
        EventMonitor monitor = this.cache;
        // loadCache returned null because the start failed, so no timeout is scheduled.
        if (monitor == null) {
            return;
        }
        monitor.setListener(new EventMonitor.Listener() {
            @Override
            public void onEvent() {
                // Records success, then removes the pending message 2 so the timeout cannot
                // overwrite state 1 with state 3.
                TimedCacheRequester.this.saveRequestState(1, System.currentTimeMillis(), 0L);
                if (TimedCacheRequester.getHandler(TimedCacheRequester.this) != null) {
                    TimedCacheRequester.getHandler(TimedCacheRequester.this).removeCallbacksAndMessages(null);
                }
                if (TimedCacheRequester.getCache(TimedCacheRequester.this) != null) {
                    TimedCacheRequester.getCache(TimedCacheRequester.this).stop(0);
                }
            }
        });
        // Timeout in milliseconds: 200 unless the interval config gives another value.
        this.handler.sendEmptyMessageDelayed(2, getLimit(SdkContext.getSettings().getIntervalConfig()));
    }
}
