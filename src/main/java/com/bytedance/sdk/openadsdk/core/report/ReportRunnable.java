/*
 * Runs one report on a pool thread for a ReportCallback, reading the callback's fields when it
 * runs. For async callbacks it sends a blank event whose action depends on visible. Otherwise it
 * builds a map of app focus, main window focus, the event name and the milliseconds elapsed since
 * callback.startTime. It sends that map and then stores the ad through StatsReporter.reportAdInfo.
 */
package com.bytedance.sdk.openadsdk.core.report;

import codec.strings.runtime.table.secondary.SecondaryStringDecoder;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.stringcodec.runtime.text.StringDecoder;

import java.util.HashMap;

public class ReportRunnable extends NamedRunnable {
    public final ReportCallback callback;

    public final boolean visible;

    public final String eventName;

    public ReportRunnable(ReportCallback callback, String name, boolean visible, String eventName) {
        super(name);
        this.callback = callback;
        this.visible = visible;
        this.eventName = eventName;
    }

    @Override
    public void run() {
        // Async callbacks send only the action, with no parameters and no stored ad info.
        if (callback.async) {
            final String action = visible ?
                    SecondaryStringDecoder.decode(new byte[]{}, 238)
                    : StringDecoder.decode(new byte[]{}, 181);
            AdEventReporter.reportBlankEvent(callback.ad, callback.eventTag,
                    action);
        } else {
            String action = visible ?
                    StringDecoder.decode(new byte[]{}, 198)
                    : StringDecoder.decode(new byte[]{}, 168);
            HashMap<String, Object> params = new HashMap<>();

            final boolean hasMainWindowFocus = AdSdkManager.getAppStateTracker().hasMainWindowFocus();
            final boolean hasAppFocus = AdSdkManager.getAppStateTracker().hasAppFocus(true);

            params.put(SecondaryStringDecoder.decode(new byte[]{}, 93), hasAppFocus);
            params.put(SecondaryStringDecoder.decode(new byte[]{}, 35), hasMainWindowFocus);
            params.put(SecondaryStringDecoder.decode(new byte[]{}, 91), eventName);
            // The elapsed time is measured when the task runs, so any time the task spends waiting
            // in the pool is included.
            params.put(SecondaryStringDecoder.decode(new byte[]{}, 151),
                    System.currentTimeMillis() - callback.startTime);

            AdEventReporter.sendEventMap(callback.ad, callback.eventTag, action,
                    params);

            // The null check guards only the stored ad info; sendEventMap has already been called
            // whether or not ad is null.
            if (callback.ad != null) {
                StatsReporter.reportAdInfo(callback.ad, callback.eventTag);
            }
        }
    }
}
